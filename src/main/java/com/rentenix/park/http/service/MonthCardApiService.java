/*
 * Declares the month-card endpoints. These cover finding parks that sell cards, the packages a
 * park offers, and each package's area, segments and recommended spaces, followed by buying,
 * renewing and listing cards and their bills. Lookups take park and package ids as strings, and
 * cardBuy posts the same packageId and parkId field names. cardBuy and cardRenew both return a
 * PayEntity. Renewal names the existing card by cardId and sends no plateColor or parkId.
 * Available cards come back unpaged, while bills and expired cards take pageNo and pageSize.
 */
package com.rentenix.park.http.service;

import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.MonthCardBillEntity;
import com.rentenix.park.http.entity.MonthCardBuyEntity;
import com.rentenix.park.http.entity.MonthCardDetailEntity;
import com.rentenix.park.http.entity.MonthCardEntity;
import com.rentenix.park.http.entity.MonthCardParkEntity;
import com.rentenix.park.http.entity.MonthCardScopeEntity;
import com.rentenix.park.http.entity.MonthCardSegmentEntity;
import com.rentenix.park.http.entity.ParkBerthEntity;
import com.rentenix.park.http.entity.PayEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several Java parameter names differ from the wire names in the annotations. plateNum or plateNo
 * is sent as plate, phone as mobile, begin and end as startDate and endDate, payWay as payType and
 * price as amount, so rename by the annotation, not the parameter. int fields such as plateColor,
 * carType, amount and source are always sent, while a null String such as spaceId is left out of
 * the form. getRentParkSpace sends its isFixed flag under the name fixed.
 */
public interface MonthCardApiService {

    /**
     * 可购买月卡车场列表
     */
    @GET("monthCard/parkList")
    Call<CommonResponse<List<MonthCardParkEntity>>> getParkList(@Query("name") String name);

    /**
     * 获取车场可售月卡
     */
    @GET("monthCard/canApply")
    Call<CommonResponse<List<MonthCardBuyEntity>>> getCanApplyList(@Query("parkId") String parkId);

    /**
     * 月卡适用范围
     */
    @GET("monthCard/getParkArea")
    Call<CommonResponse<List<MonthCardScopeEntity>>> getParkArea(@Query("packageId") String packageId);

    /**
     * 月卡分段列表
     */
    @GET("monthCard/getSegment")
    Call<CommonResponse<List<MonthCardSegmentEntity>>> getSegment(@Query("packageId") String packageId,
                                                                  @Query("parkId") String parkId);

    /**
     * 购买月卡
     */
    @FormUrlEncoded
    @POST("monthCard/buy")
    Call<CommonResponse<PayEntity>> cardBuy(@Field("packageId") String packageId,
                                            @Field("plate") String plateNum,
                                            @Field("plateColor") int plateColor,
                                            @Field("parkId") String parkId,
                                            @Field("mobile") String phone,
                                            @Field("startDate") String begin,
                                            @Field("endDate") String end,
                                            @Field("payType") int payWay,
                                            @Field("carType") int carType,
                                            @Field("amount") int price,
                                            @Field("spaceId") String spaceId,
                                            @Field("source") int source);

    /**
     * 月卡续费
     */
    @FormUrlEncoded
    @POST("monthCard/renew")
    Call<CommonResponse<PayEntity>> cardRenew(@Field("cardId") String cardId,
                                              @Field("plate") String plateNo,
                                              @Field("mobile") String phone,
                                              @Field("startDate") String begin,
                                              @Field("endDate") String end,
                                              @Field("payType") int payWay,
                                              @Field("carType") int carType,
                                              @Field("amount") int price,
                                              @Field("spaceId") String spaceId,
                                              @Field("source") int source);

    /**
     * 为您推荐车位
     */
    @GET("monthCard/getRentParkSpace")
    Call<CommonResponse<List<ParkBerthEntity>>> getRentParkSpace(@Query("packageId") String packageId,
                                                                 @Query("fixed") int isFixed);

    /**
     * 月卡账单列表
     */
    @GET("monthCard/getPayment")
    Call<CommonResponse<List<MonthCardBillEntity>>> getBillList(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    /**
     * 月卡账单详情
     */
    @GET("monthCard/getPaymentDetail/{paymentId}")
    Call<CommonResponse<MonthCardBillEntity>> getBillDetail(@Path("paymentId") String paymentId);

    /**
     * 可用月卡列表
     */
    @GET("monthCard/available")
    Call<CommonResponse<List<MonthCardEntity>>> getAvaliableCardList();

    /**
     * 失效月卡列表
     */
    @GET("monthCard/expired")
    Call<CommonResponse<List<MonthCardEntity>>> getExpiredCardList(@Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 月卡详情
     */
    @GET("monthCard/getDetail/{cardId}")
    Call<CommonResponse<MonthCardDetailEntity>> getCardDetail(@Path("cardId") String cardId);
}
