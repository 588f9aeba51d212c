/*
 * Declares the invoice endpoints in two groups: applying for invoices on parking orders (eligible
 * orders, submission, history, email resend) and managing saved invoice titles (list, detail,
 * create, modify, delete). Form posts send each @Field as url-encoded body text and omit null
 * strings, so a null company name or tax number simply leaves that field out. getInvoiceOrderList
 * takes plateColor as a boxed Integer, so passing null drops the color parameter while plate and
 * paging are still sent.
 */
package com.rentenix.park.http.service;

import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.InvoiceHistoryEntity;
import com.rentenix.park.http.entity.InvoiceOrderParentEntity;
import com.rentenix.park.http.entity.InvoiceTitleEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * makeInvoice posts the selected orders as a single orders string taken from recordIds, and the
 * amount as an int money field. makeInvoice and resend use the raw CommonResponse type, so no
 * payload type reaches the converter. The title detail, create, modify and delete calls all
 * declare a list of titles as their payload. modifyInvoiceTitle puts an int id into the path,
 * while detail and delete take a String.
 */
public interface InvoiceApiService {

    /**
     * 可申请发票的停车订单列表
     */
    @GET("invoice/getInvoiceOrder")
    Call<CommonResponse<List<InvoiceOrderParentEntity>>> getInvoiceOrderList(@Query("plate") String plate,
                                                                             @Query("plateColor") Integer plateColor,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 申请发票
     * titleType: 0个人  1企业
     */
    @FormUrlEncoded
    @POST("invoice/makeInvoice")
    Call<CommonResponse> makeInvoice(@Field("titleType") int titleType,
                                     @Field("companyName") String companyName,
                                     @Field("companyTaxNo") String companyTaxNo,
                                     @Field("parkId") String parkId,
                                     @Field("money") int money,
                                     @Field("email") String email,
                                     @Field("orders") String recordIds);

    /**
     * 已申请发票列表
     */
    @GET("invoice/list")
    Call<CommonResponse<List<InvoiceHistoryEntity>>> getInvoiceHistoryList(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 重发邮箱
     */
    @FormUrlEncoded
    @POST("invoice/resend")
    Call<CommonResponse> resend(@Field("invoiceRecordId") String invoiceRecordId,
                                @Field("email") String email);

    /**
     * 发票抬头列表
     */
    @GET("invoiceTitle/list")
    Call<CommonResponse<List<InvoiceTitleEntity>>> getInvoiceTitleList();

    /**
     * 发票抬头详情
     */
    @GET("invoiceTitle/detail/{id}")
    Call<CommonResponse<List<InvoiceTitleEntity>>> getInvoiceTitleDetail(@Path("id") String id);

    /**
     * 创建发票抬头
     * titleType:0个人  1企业
     */
    @FormUrlEncoded
    @POST("invoiceTitle/create")
    Call<CommonResponse<List<InvoiceTitleEntity>>> createInvoiceTitle(@Field("titleType") int titleType,
                                                                      @Field("companyName") String companyName,
                                                                      @Field("companyTaxNo") String companyTaxNo);

    /**
     * 修改发票抬头
     */
    @FormUrlEncoded
    @POST("invoiceTitle/modify/{id}")
    Call<CommonResponse<List<InvoiceTitleEntity>>> modifyInvoiceTitle(@Path("id") int id,
                                                                      @Field("titleType") int titleType,
                                                                      @Field("companyName") String companyName,
                                                                      @Field("companyTaxNo") String companyTaxNo);

    /**
     * 删除发票抬头
     */
    @DELETE("invoiceTitle/remove/{id}")
    Call<CommonResponse<List<InvoiceTitleEntity>>> deleteInvoiceTitle(@Path("id") String id);

}
