/*
 * Declares the order endpoints for pay orders, debt orders and inner parking records. Both
 * pay-order lists and both debt lists come in an unfiltered paged form and a form that also
 * filters by plate. The two debt list methods share debtOrder/list and differ only in the query
 * they send. calculate asks the server for the fee of one parking record, optionally with a
 * coupon, and payInner posts a record's total and discount amounts with the chosen payment type.
 * payDebt pays several debt orders at once, passing them as one orders string with a single money
 * total.
 */
package com.rentenix.park.http.service;

import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.http.entity.FeeEntity;
import com.rentenix.park.http.entity.OrderEntity;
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
 * plateColor is an int on the pay-order list, calculate and payInner, so it is always sent. On the
 * debt calls it is a String, so null leaves it out: getDebtOrderList("A1", null, 1, 20) requests
 * debtOrder/list?plate=A1&pageNo=1&pageSize=20. A null couponRecordId in calculate or payInner is
 * dropped the same way. Wire names come from the annotations, so recordId is sent as parkRecordId
 * and payWay as payType.
 */
public interface OrderApiService {

    /**
     * 所有待支付订单列表
     */
    @GET("payOrder/list")
    Call<CommonResponse<List<OrderEntity>>> getAllPayOrders(@Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * 欠费订单列表
     */
    @GET("debtOrder/list")
    Call<CommonResponse<List<ArrearOrderEntity>>> getDebtAllOrders(@Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 欠费订单列表
     */
    @GET("debtOrder/list")
    Call<CommonResponse<List<ArrearOrderEntity>>> getDebtOrderList(@Query("plate") String plateNum,
                                                                   @Query("plateColor") String plateColor,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 欠费订单详情
     */
    @GET("debtOrder/detail/{orderId}")
    Call<CommonResponse<OrderEntity>> getDebtOrderDetail(@Path("orderId") String orderId);

    /**
     * 说明：及时停车订单列表
     */
    @GET("payOrder/list")
    Call<CommonResponse<List<OrderEntity>>> getPayOrderList(@Query("plate") String plateNum,
                                                            @Query("plateColor") int plateColor,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * 说明：订单详情
     */
    @GET("payOrder/detail/{orderId}")
    Call<CommonResponse<OrderEntity>> getPayOrderDetail(@Path("orderId") String orderId);

    /**
     * 查询所有公共订单计算费用
     */
    @GET("innerRecord/calculate")
    Call<CommonResponse<FeeEntity>> calculate(@Query("parkId") String parkId,
                                              @Query("parkRecordId") String recordId,
                                              @Query("plate") String plate,
                                              @Query("plateColor") int plateColor,
                                              @Query("couponRecordId") String couponRecordId);

    /**
     * 说明：内部停车订单支付   payType: 0余额支付 1银行卡支付 2小程序支付
     */
    @FormUrlEncoded
    @POST("orderPay/innerPay")
    Call<CommonResponse<PayEntity>> payInner(@Field("parkRecordId") String recordId,
                                             @Field("payType") int payWay,
                                             @Field("plate") String plate,
                                             @Field("plateColor") int plateColor,
                                             @Field("couponRecordId") String couponRecordId,
                                             @Field("totalAmount") int totalAmount,
                                             @Field("discountAmount") int discountAmount,
                                             @Field("source") int source);

    /**
     * 说明：欠费订单支付  paytype： 0余额支付 1银行卡支付 2微信支付
     */
    @FormUrlEncoded
    @POST("orderPay/debtPay")
    Call<CommonResponse<PayEntity>> payDebt(@Field("orders") String orders,
                                            @Field("payType") int payWay,
                                            @Field("money") int money,
                                            @Field("plate") String plate,
                                            @Field("plateColor") String plateColor,
                                            @Field("source") int source);

}
