/*
 * Base for building Retrofit clients. newDefaultRetrofit combines a Gson instance built once by
 * buildGson with the OkHttp client a subclass returns from createOkHttpClient. That client can
 * come from newDefaultOkHttpClient, which adds body logging, 30-second timeouts, extra
 * interceptors and optional HTTPS setup. For HTTPS, the hostname verifier and trust manager
 * delegate to the platform defaults. This class never assigns retrofit or okHttpClient itself, so
 * a subclass must set retrofit before createApiService is used.
 */
package com.ixrazo.core.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixrazo.core.http.convert.RGsonConverterFactory;
import com.ixrazo.core.http.gson.DoubleDefaultValueAdapter;
import com.ixrazo.core.http.gson.IntegerDefaultValueAdapter;
import com.ixrazo.core.http.gson.LongDefaultValueAdapter;
import com.ixrazo.core.util.RLogUtil;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public abstract class RRetrofitClient{

    protected Retrofit retrofit;
    protected OkHttpClient okHttpClient;
    protected Gson gson;

    public RRetrofitClient() {
    }

    /**
     * Needs the retrofit field assigned by a subclass first, for example from newDefaultRetrofit.
     */
    public <T> T createApiService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Calls createOkHttpClient on every invocation, while the Gson is reused after its first
     * build.
     */
    public Retrofit newDefaultRetrofit(String baseUrl) {

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(RGsonConverterFactory.create(buildGson()))
                .client(createOkHttpClient())
                .build();
    }

    /**
     * @param isHttps      是否支持https
     * @param interceptors 添加拦截器
     */
    public OkHttpClient newDefaultOkHttpClient(boolean isHttps, Interceptor... interceptors) {
        // BODY level logs headers and full bodies of each request and response through
        // RetrofitLog; as a network interceptor it sees the requests actually sent.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new RetrofitLog());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(loggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Extra interceptors are application interceptors, applied in argument order; with none
        // passed the loop does nothing.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        // When isHttps is false, OkHttp's own TLS defaults are left unchanged.
        if (isHttps) {
            builder.hostnameVerifier(new PlatformHostnameVerifier())
                    .sslSocketFactory(createSSLSocketFactory(), new PlatformTrustManager());
        }
        return builder.build();
    }

    protected abstract OkHttpClient createOkHttpClient();

    /**
     * Returns whatever a subclass stored; nothing in this class assigns the field.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public SSLSocketFactory createSSLSocketFactory() {
        // If creating or initializing the TLS context throws, the catch leaves this null and null
        // is returned.
        SSLSocketFactory sSLSocketFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered; trust decisions go through
            // PlatformTrustManager.
            sc.init(null, new TrustManager[]{new PlatformTrustManager()},
                    new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {

        }
        return sSLSocketFactory;
    }


    public class RetrofitLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            RLogUtil.i("Retrofit", message);
        }
    }

    public class PlatformHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public class PlatformTrustManager implements X509TrustManager {

        /**
         * Resolved once per instance at construction; creating one throws IllegalStateException if
         * no platform X509 trust manager is found.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }

    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // Returns the first X509 manager the factory provides.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }


    public Gson buildGson() {
        // Built lazily on the first call and cached in gson, so later calls and every Retrofit
        // from newDefaultRetrofit share one instance.
        if (gson == null) {
            // Each adapter is registered for both the boxed and the primitive type, because Gson
            // matches adapters by exact type, so int and Integer fields each need their own entry.
            gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerDefaultValueAdapter())
                    .registerTypeAdapter(int.class, new IntegerDefaultValueAdapter())
                    .registerTypeAdapter(Double.class, new DoubleDefaultValueAdapter())
                    .registerTypeAdapter(double.class, new DoubleDefaultValueAdapter())
                    .registerTypeAdapter(Long.class, new LongDefaultValueAdapter())
                    .registerTypeAdapter(long.class, new LongDefaultValueAdapter())
                    .create();
        }
        return gson;
    }

}
