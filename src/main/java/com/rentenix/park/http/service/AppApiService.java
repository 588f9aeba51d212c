/*
 * Declares the general app endpoints as Retrofit calls: banners by type, an image captcha for an
 * authId, a PDF-to-image conversion and a raw file download.
 */
package com.rentenix.park.http.service;

import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.BannerEntity;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppApiService {

    /**
     * banner列表
     */
    @GET("banner/getByType/{type}")
    Call<CommonResponse<List<BannerEntity>>> getBanners(@Path("type") int type);

    /**
     * 图形验证码
     */
    @GET("captcha/getImgCaptcha")
    Call<CommonResponse<String>> getVerifyCode(@Query("authId") String authId);

    /**
     * 根据url pdf转图片
     */
    @GET("pdf/getImage")
    Call<CommonResponse<String>> pdfToImage(@Query("url") String url);

    /**
     * 下载文件
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

}
