/*
 * Declares the complaint endpoints: label lookup, complaint creation, a paged history list, detail
 * by id and a latest-plate query. Each returns a Call that runs only when executed or enqueued.
 */
package com.rentenix.park.http.service;

import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.ComplainEntity;
import com.rentenix.park.http.entity.ComplainLabelEntity;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In createComplain the text fields travel as URL query parameters, with null strings omitted, and
 * only the attachments form the multipart body. Each MultipartBody.Part is added as the caller
 * built it. OkHttp refuses to build a multipart body with no parts, so an empty list fails.
 */
public interface ComplainApiService {

    /**
     * 投诉问题类型
     */
    @GET("advise/getLabel")
    Call<CommonResponse<List<ComplainLabelEntity>>> getComplainLabelList();

    /**
     * 创建投诉反馈
     */
    @Multipart
    @POST("advise/create")
    Call<CommonResponse<String>> createComplain(@Query("labelId") int labelId,
                                                @Query("label") String label,
                                                @Query("plate") String plate,
                                                @Query("mobile") String mobile,
                                                @Query("name") String name,
                                                @Query("content") String content,
                                                @Part List<MultipartBody.Part> parts);

    /**
     * 投诉建议列表
     */
    @GET("advise/list")
    Call<CommonResponse<List<ComplainEntity>>> getComplainList(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 投诉建议详情
     */
    @GET("advise/detail/{id}")
    Call<CommonResponse<ComplainEntity>> getComplainDetail(@Path("id") String id);

    /**
     * 自动获取最近车牌号
     */
    @POST("advise/queryLatelyPlate")
    Call<CommonResponse<String>> getComplainPlateNum();
}
