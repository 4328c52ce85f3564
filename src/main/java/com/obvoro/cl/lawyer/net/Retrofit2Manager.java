/*
 * Builds one OkHttp client and one Retrofit instance on the first getInstance call and hands out
 * cached service proxies. Each request passes through LoggerInterceptor, then the header
 * interceptor, then a logging interceptor set to NONE. The response Retrofit sees is therefore the
 * one LoggerInterceptor rebuilt. Retrofit uses the scalars converter and an RxJava2 call adapter
 * against the base URL from BaseUrlConfig.
 */
package com.obvoro.cl.lawyer.net;

import android.content.Context;

import com.obvoro.cl.lawyer.App;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.yc.netlib.stetho.NetworkInterceptor;
import com.yc.netlib.stetho.NetworkListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 Describe: retrofit2 创建retrofit-api实例  并且传入常规的参数， 支持RXJava
 */

public class Retrofit2Manager {

    private final Map<String, Object> apiMap = new ConcurrentHashMap<>();

    private Retrofit mRetrofit;
    private static Retrofit2Manager sInstance;
    private static final int DEFAULT_TIMEOUT = 60;

    private Retrofit2Manager() {
        // The client and Retrofit are built once here and never rebuilt, so timeouts, base URL and
        // trust settings are fixed for the life of the process.
        init(App.getContext());
    }

    public static Retrofit2Manager getInstance() {
        if (sInstance == null) {
            synchronized (Retrofit2Manager.class) {
                if (sInstance == null) {
                    sInstance = new Retrofit2Manager();
                }
            }
        }
        return sInstance;
    }

    private void init(Context context) {
        // Runs before setCertificates below, so whatever trust settings it prepares are in place
        // when they are applied to the builder.
        MyTrustManager.getInstance().initx509TrustManagerAndsslSocketFactory(context);

        Interceptor baseParameterInterceptor = chain -> {
            // The token is read on every request, so a new login takes effect on the next call;
            // each header call replaces any same-named header already present, and Timestamp is in
            // milliseconds since the epoch.
            String token = UserInfo.Companion.getUser().getToken();
            Response originalResponse = chain.proceed(
                    chain.request()
                            .newBuilder()
                            .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                            .header("token", token)
                            .header("Accept-Language", "zh")

                            .header("Accept", "application/json; charset=UTF-8")
                            .header("Content-Type", "application/json; charset=UTF-8")
                            .build()
            );
            return originalResponse;
        };

        //日志拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        //这里不用日志拦截器  改为自定义的日志拦截器
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        //这里改为自定义的数据拦截器
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .eventListenerFactory(NetworkListener.get())
                .addNetworkInterceptor(new NetworkInterceptor())
                // an application interceptor, so the body it rebuilds is already unzipped
                .addInterceptor(new LoggerInterceptor())  //自定义的拦截器  去除retrofit默认的拦截器
                //这里不用日志拦截器  改为自定义的日志拦截器
                .addInterceptor(baseParameterInterceptor)
                .addInterceptor(logging);

        // Must run before builder.build() just below, since the client takes the builder's
        // settings when it is built.
        MyTrustManager.getInstance().setCertificates(builder);
        // ScalarsConverterFactory converts only strings, primitives and their boxed types, so
        // service methods work with raw JSON text, and the RxJava2 adapter lets them return
        // reactive types.
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                //添加字符串转换器
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BaseUrlConfig.getBaseUrl())
                .build();

    }

    /**
     * Proxies are keyed by service.toString() and created once per class; synchronization stops
     * two threads from both creating a proxy for the same class, and the unchecked cast holds
     * because each key maps only to a proxy made for that class.
     */
    public synchronized <T> T getServiceApi(Class<T> service) {
        Object object = apiMap.get(service.toString());
        if (object == null) {
            object = mRetrofit.create(service);
            apiMap.put(service.toString(), object);
        }

        return (T) object;
    }
}
