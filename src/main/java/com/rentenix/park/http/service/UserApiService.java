/*
 * Declares the app's HTTP calls for user profile, vehicles, coupons, messages and account login as
 * a Retrofit interface, which Retrofit turns into an implementation at runtime. Each method only
 * builds a Call, and nothing is sent until the caller runs execute or enqueue on it; a Call can be
 * run once. Paths are relative and resolve against the Retrofit base URL. Form methods put their
 * fields in a url-encoded body. Multipart methods put plain arguments in the path or query string
 * and the file as the only part. Each reply is read into a CommonResponse, typed when a payload is
 * expected and raw when only the status matters.
 */
package com.rentenix.park.http.service;

import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.CouponEntity;
import com.rentenix.park.http.entity.MessageResponse;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.http.entity.VehicleEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit binds parameters by their annotation, not by Java name, so wire names can differ from
 * parameter names: deleteCar fills the vehicleAuthId path segment from userVehicleId, the auth
 * calls send the mobile number as authId, and updateMessageState sends one listMsgIds pair for
 * each list element.
 */
public interface UserApiService {

    /**
     * 更新用户信息
     *
     * @param userName 用户名
     * @param nickName 昵称
     * @param areaId   区域ID
     * @param sex      性别
     * @param sign     个性签名
     */
    @FormUrlEncoded
    @POST("user/modify")
    Call<CommonResponse> alterUserInfo(@Field("userName") String userName, @Field("nickname") String nickName,
                                       @Field("areaId") String areaId, @Field("sex") int sex,
                                       @Field("signature") String sign);

    /**
     * 获取用户信息
     */
    @GET("user/query")
    Call<CommonResponse<UserInfoEntity>> getUsreInfo();

    /**
     * 获取用户车辆列表
     */
    @GET("vehicle/list")
    Call<CommonResponse<ArrayList<VehicleEntity>>> getMyCarList();


    /**
     * Same endpoint as getMyCarList, but declared with List and with no status query, so no status
     * parameter is sent at all.
     */
    @GET("vehicle/list")
    Call<CommonResponse<List<VehicleEntity>>> getMyCars();

    /**
     * Overload of getMyCars that appends the status as a query parameter; for example, status 1
     * requests vehicle/list?status=1.
     */
    @GET("vehicle/list")
    Call<CommonResponse<List<VehicleEntity>>> getMyCars(@Query("status") int status);


    /**
     * 车辆解绑
     *
     * @param userVehicleId 车辆ID
     */
    @DELETE("vehicle/remove/{vehicleAuthId}")
    Call<CommonResponse> deleteCar(@Path("vehicleAuthId") String userVehicleId);


    /**
     * @param userVehicleId      userAuth ID
     * @param isModifyPlateColor 是否要修改车牌颜色
     * @param newlicenseColor    新的车牌颜色
     * @param file               文件流
     */
    @Multipart
    @POST("vehicle/modify/{userVehicleId}")
    Call<CommonResponse<String>> modifyCarPlateColor(@Path("userVehicleId") String userVehicleId, @Query("userName") String userName,
                                                     @Query("plate") String plate, @Query("isModifyPlateColor") int isModifyPlateColor,
                                                     @Query("newPlateColor") int newlicenseColor, @Part MultipartBody.Part file);

    //  修改车辆的绑定
    @Multipart
    @POST("vehicle/modify/{userVehicleId}")
    Call<CommonResponse<String>> modifyCar(@Path("userVehicleId") String userVehicleId, @Query("userName") String userName,
                                           @Query("plate") String plate, @Query("newPlateColor") int newlicenseColor, @Part MultipartBody.Part file);


    /**
     * Creates a vehicle. userName, plate and newPlateColor travel in the URL query, while only the
     * file goes in the multipart body. The part carries its own form name, which is why the Part
     * annotation has none.
     */
    @Multipart
    @POST("vehicle/create")
    Call<CommonResponse<String>> addCar(@Query("userName") String userName, @Query("plate") String plate,
                                        @Query("newPlateColor") int newLicenseColor, @Part MultipartBody.Part file);

    /**
     * 上传驾驶证照片
     *
     * @param userVehicleId id
     * @param file          文件
     */
    @Multipart
    @POST("vehicle/upload/{userVehicleId}")
    Call<CommonResponse> upDriveImage(@Path("userVehicleId") String userVehicleId, @Part MultipartBody.Part file);


    /**
     * 是否属于当前用户
     *
     * @param plate      车牌
     * @param plateColor 车牌颜色
     */
    @GET("vehicle/isCurrentUserBound")
    Call<CommonResponse<Boolean>> isBelongToUser(@Query("plate") String plate, @Query("plateColor") String plateColor);


    /**
     * 获取停车券信息
     *
     * @param pageno   页码
     * @param pagesize 每页条数
     */
    @GET("coupon/available")
    Call<CommonResponse<List<CouponEntity>>> getAvailableCouponList(@Query("pageNo") int pageno, @Query("pageSize") int pagesize);

    /**
     * Pages through expired coupons with the same pageNo and pageSize query pair as the available
     * list.
     */
    @GET("coupon/expired")
    Call<CommonResponse<List<CouponEntity>>> getExpiredCouponList(@Query("pageNo") int pageno, @Query("pageSize") int pagesize);

    /**
     * Same paging contract as the expired list, but for used coupons.
     */
    @GET("coupon/used")
    Call<CommonResponse<List<CouponEntity>>> getUsedCouponList(@Query("pageNo") int pageno, @Query("pageSize") int pagesize);


    /**
     * 用户头像
     *
     * @param file 文件
     */
    @Multipart
    @POST("user/snapshot")
    Call<CommonResponse<String>> upUserHeadImage(@Part MultipartBody.Part file);


    /**
     * 获取优惠券可用列表
     *
     * @param parkId 车场ID
     * @param plate  车牌
     */
    @GET("coupon/getUsable")
    Call<CommonResponse<List<CouponEntity>>> getUsableCouponList(@Query("parkId") String parkId, @Query("plate") String plate);

    /**
     * Pages the message list; unlike the coupon pages, the reply is a MessageResponse wrapper
     * rather than a bare list.
     */
    @GET("msg/list")
    Call<CommonResponse<MessageResponse>> getMessageList(@Query("pageNo") int pageno, @Query("pageSize") int pagesize);


    /**
     * 更新消息状态
     *
     * @param listMsgIds 消息的id
     */
    @POST("msg/update")
    @FormUrlEncoded
    Call<CommonResponse<String>> updateMessageState(@Field("listMsgIds") List<String> listMsgIds);


    /**
     * 获取未读消息数
     */
    @GET("msg/num")
    Call<CommonResponse<Integer>> getMessageUnReadCount();


    /**
     * 激活接口
     *
     * @param mobile             手机号
     * @param uniqueId           用户ID
     * @param phoneSystem        手机系统
     * @param phoneSystemVersion 手机系统版本
     * @param openappTime        打开时间
     */
    @POST("appauth/userLive")
    @FormUrlEncoded
    Call<CommonResponse<String>> setActive(@Field("mobile") String mobile, @Field("userId") String uniqueId,
                                           @Field("phoneSystem") int phoneSystem, @Field("phoneSystemVersion") String phoneSystemVersion,
                                           @Field("openappTime") long openappTime);


    /**
     * 发送注册验证码
     *
     * @param mobile    手机号
     * @param captcha   验证码
     */
    @POST("appauth/postRegisterSms")
    @FormUrlEncoded
    Call<CommonResponse> sendRegisterSms(@Field("authId") String mobile, @Field("captcha") String captcha);


    /**
     * 发送登录验证码
     *
     * @param mobile    手机号
     * @param captcha   验证码
     */
    @POST("appauth/getRegisterSms")
    @FormUrlEncoded
    Call<CommonResponse> sendLoginSms(@Field("authId") String mobile, @Field("captcha") String captcha);


    /**
     * Sends the mobile number as authId, the SMS code under captcha and the chosen password; the
     * reply carries a String payload.
     */
    @POST("appauth/register")
    @FormUrlEncoded
    Call<CommonResponse<String>> register(@Field("authId") String mobile, @Field("captcha") String userSmsCode, @Field("password") String password);


    /**
     * Takes the same authId and captcha pair as sendRegisterSms but posts to the forget endpoint,
     * and reads a raw CommonResponse.
     */
    @POST("appauth/forget")
    @FormUrlEncoded
    Call<CommonResponse> sendForgetSms(@Field("authId") String mobile, @Field("captcha") String captcha);


    /**
     * Parameter order differs from the wire fields: the second argument is sent as newpwd and the
     * third, the SMS code, as captcha.
     */
    @POST("appauth/setpwd")
    @FormUrlEncoded
    Call<CommonResponse> setNewPassword(@Field("authId") String mobile, @Field("newpwd") String password, @Field("captcha") String userSmsCode);


    /**
     * 密码登陆
     *
     * @param mobile   账号
     * @param password 密码
     * @param captcha  验证码
     */
    @POST("appauth/login")
    @FormUrlEncoded
    Call<CommonResponse<String>> loginPwd(@Field("authId") String mobile, @Field("password") String password, @Field("captcha") String captcha);


    /**
     * 登出
     */
    @DELETE("appauth/logout")
    Call<CommonResponse> logout();

}
