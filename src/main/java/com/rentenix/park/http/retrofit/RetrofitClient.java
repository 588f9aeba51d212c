/*
 * Builds the app's Retrofit instance. The constructor picks the base URL, and newRetrofit pairs it
 * with a Gson converter and a fresh OkHttpClient from createOkHttpClient, storing the result in
 * the inherited retrofit field. Requests pass NetInterceptor, then HandlerInterceptor, then
 * body-level logging.
 */
package com.rentenix.park.http.retrofit;

import android.text.TextUtils;

import com.rentenix.park.APP;
import com.rentenix.park.BuildConfig;
import com.rentenix.park.constant.AppConfig;
import com.rentenix.park.http.interceptor.HandlerInterceptor;
import com.ixrazo.core.http.convert.RGsonConverterFactory;
import com.ixrazo.core.http.retrofit.RRetrofitClient;
import com.ixrazo.core.util.RSharedPreferUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 网络请求客户端，http操作的具体实现
 */

public class RetrofitClient extends RRetrofitClient {

  public RetrofitClient() {
    // Only debug builds honor the saved server choice. Type 0, or any value not handled below,
    // keeps the current AppConfig.HTTP_BASE_URL, and a chosen URL is written back into that shared
    // static field.
    if (BuildConfig.DEBUG){
      int serverType = RSharedPreferUtil.getInstance(APP.getInstance()).getInt("debug_server_type", 0);
      if (serverType == 1){//PRE 测试服务器
        AppConfig.HTTP_BASE_URL = "https://pre.company-api.example/";
      }else if (serverType == 2){//DEV 开发服务器
        AppConfig.HTTP_BASE_URL = "https://dev.company-api.example/app/";
      }else if (serverType == 3){
        AppConfig.HTTP_BASE_URL = "https://api.company-api.example/";
      }else if (serverType == 4){
        // Type 4 uses the saved custom URL only when it is non-empty. Retrofit's baseUrl rejects a
        // URL that does not end in '/'.
        String customUrl = RSharedPreferUtil.getInstance(APP.getInstance()).getString("debug_server_url", "");
        if (!TextUtils.isEmpty(customUrl)){
          AppConfig.HTTP_BASE_URL = customUrl;
        }
      }
    }
    retrofit = newRetrofit(AppConfig.HTTP_BASE_URL);
  }

  @Override
  protected OkHttpClient createOkHttpClient() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new RetrofitLog());
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    // Logging is a network interceptor, so it prints the headers added by both application
    // interceptors. Each call builds a new client and overwrites okHttpClient.
    okHttpClient = new OkHttpClient.Builder()
        .addInterceptor(new NetInterceptor())//关闭连接
        .addInterceptor(new HandlerInterceptor())//请求头/响应参数拦截
        .addNetworkInterceptor(logging)//日志打印
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build();
    return okHttpClient;
  }

  /**
   * 关闭之前的连接
   */
  class NetInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
      // The Connection: close header stops the connection from being reused after this exchange.
      Request request = chain.request()
          .newBuilder()
          .addHeader("Connection", "close")
          .build();
      return chain.proceed(request);
    }
  }

  public Retrofit newRetrofit(String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(RGsonConverterFactory.create(buildGson()))
        .client(createOkHttpClient())
        .build();
  }
}
