/*
 * Creates Retrofit clients for SystemService that parse JSON with Gson and return RxJava2
 * Observables. provideService() builds one client with a 30-second timeout on first use and keeps
 * it in a static field. The overload that takes a timeout builds a new client on every call and
 * does not cache it.
 */
package com.teltevan.diary.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class SystemApi {
    public static final String BASE_URL = "http://api.diary.example/";
    private static SystemService service;

    public static SystemService provideService() {
        if (service == null) {
            service = provideService(30);
        }
        return service;
    }

    /**
     * @param timeoutSeconds 连接、读、写超时（秒），耗时的请求（如注销账号）用更长的超时
     */
    public static SystemService provideService(int timeoutSeconds) {
        // One value sets the connect, read and write timeouts alike; for example, 120 gives 120 s
        // for each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SystemService.class);
    }
}
