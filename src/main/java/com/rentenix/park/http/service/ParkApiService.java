package com.rentenix.park.http.service;

import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.AfterwardNotify;
import com.rentenix.park.http.entity.MerchantCouponEntity;
import com.rentenix.park.http.entity.MonthCardParkEntity;
import com.rentenix.park.http.entity.ParkDetailEntity;
import com.rentenix.park.http.entity.ParkEntity;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.http.entity.ParkRecordRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Overloads that share a path differ only in their query parameters. getInnerParkRecordById and
 * getInnerParkRecordDetail call the same innerRecord/detail endpoint. The three
 * getInnerParkRecordList overloads filter by plate, by page, or by both. plateColor is a String in
 * some overloads and an int in others, and a null String is omitted from the query. The two
 * searchParks overloads both call park/find but parse the result into different entity types. Only
 * the first one sends coordinates. Longitude and latitude are doubles and are sent as decimal
 * text. getNearParks also takes an int distance. findParks calls monthCard/parkList, the same
 * endpoint as MonthCardApiService.getParkList. getCCBSupportParks parses its results as
 * ParkRecordEntity.
 */
public interface ParkApiService {

    /**
     * 道闸停车订单详情
     */
    @GET("innerRecord/detail/{parkRecordId}")
    Call<CommonResponse<ParkRecordEntity>> getInnerParkRecordById(@Path("parkRecordId") String parkRecordId);

    /**
     * 内部停车订单详情
     */
    @GET("innerRecord/detail/{parkRecordId}")
    Call<CommonResponse<ParkRecordEntity>> getInnerParkRecordDetail(@Path("parkRecordId") String recordId);

    /**
     * 说明：内部停车订单列表
     */
    @GET("innerRecord/list")
    Call<CommonResponse<List<ParkRecordEntity>>> getInnerParkRecordList(@Query("plate") String plate,
                                                                        @Query("plateColor") String plateColor);

    /**
     * 说明：内部停车订单列表
     */
    @GET("innerRecord/list")
    Call<CommonResponse<List<ParkRecordEntity>>> getInnerParkRecordList(@Query("pageNo") int pageNo,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 说明：内部停车订单列表
     */
    @GET("innerRecord/list")
    Call<CommonResponse<List<ParkRecordEntity>>> getInnerParkRecordList(@Query("plate") String plate,
                                                                        @Query("plateColor") int plateColor,
                                                                        @Query("pageNo") int pageNo,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 说明：停车订单列表
     */
    @GET("parkRecord/list")
    Call<CommonResponse<List<ParkRecordEntity>>> getParkRecordList(@Query("plate") String plate,
                                                                   @Query("plateColor") int plateColor,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 说明：停车订单列表
     */
    @GET("parkRecord/list")
    Call<CommonResponse<List<ParkRecordEntity>>> getParkRecordList(@Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 说明：停车订单详情~
     */
    @GET("parkRecord/detail/{parkRecordId}")
    Call<CommonResponse<ParkRecordEntity>> getParkRecordDetail(@Path("parkRecordId") String parkRecordId);

    /**
     * 预支付订单查询
     */
    @GET("innerRecord/getOrderByPlate")
    Call<CommonResponse<ParkRecordRes>> getOrderByPlate(@Query("plate") String plate,
                                                        @Query("plateColor") String plateColor);

    /**
     * 车场列表
     */
    @GET("park/near")
    Call<CommonResponse<List<ParkEntity>>> getNearParks(@Query("longitude") double longitude,
                                                        @Query("latitude") double latitude,
                                                        @Query("distance") int distance);

    /**
     * 搜索车场
     */
    @GET("park/find")
    Call<CommonResponse<List<ParkEntity>>> searchParks(@Query("name") String name,
                                                       @Query("longitude") double longitude,
                                                       @Query("latitude") double latitude);

    /**
     * 车场详情
     */
    @GET("park/detailV2")
    Call<CommonResponse<ParkDetailEntity>> getParkDetail(@Query("parkId") String parkId,
                                                         @Query("longitude") double longitude,
                                                         @Query("latitude") double latitude);

    /**
     * 欠费提醒
     */
    @GET("arrearage/notifyMsg")
    Call<CommonResponse<AfterwardNotify>> getArrearageReminder();

    /**
     * 车场专属优惠
     */
    @GET("merchant/list")
    Call<CommonResponse<List<MerchantCouponEntity>>> getMerchantCoupons(@Query("parkId") String parkId);

    /**
     * 支持建行无感付车场列表
     */
    @GET("park/noFeelPark")
    Call<CommonResponse<List<ParkRecordEntity>>> getCCBSupportParks(@Query("parkName") String parkName);

    /**
     * 月卡车场列表
     */
    @GET("monthCard/parkList")
    Call<CommonResponse<List<MonthCardParkEntity>>> findParks(@Query("name") String name);

    /**
     * 搜索车场
     */
    @GET("park/find")
    Call<CommonResponse<List<MonthCardParkEntity>>> searchParks(@Query("name") String name);
}
