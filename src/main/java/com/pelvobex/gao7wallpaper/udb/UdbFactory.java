/*
 * Builds, once, the Retrofit proxy of UdbApi for the account server, whose base URL comes from the
 * app.server.url system property or a default. Its OkHttp client shares NetFactory's
 * request-header interceptor and uses one long time-out for connect, write and read.
 */
package com.pelvobex.gao7wallpaper.udb;

import com.pelvobex.gao7wallpaper.netutils.NetFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Retrofit factory of the account server, built like NetFactory's (same time-outs, same
 * User-Agent1 header).
 */
public class UdbFactory {

    /**
     * The DES key of the request/answer encoding (Helper.encryptString, TandyEncryption).
     */
    public static final String Key = "Gq7W2pLx";

    /**
     * Three minutes in milliseconds (180000), used for all three time-outs.
     */
    private static final int Defailt_Time = 3 * 60 * 1000;
    private static final String UdbUrl = System.getProperty("app.server.url", "http://udb-api.example/");
    private static UdbApi udbApi;

    public static UdbApi getRequestApi() {
        if (udbApi == null) {
            synchronized (UdbFactory.class) {
                udbApi = provideRetrofit().create(UdbApi.class);
            }
        }
        return udbApi;
    }

    /**
     * No converter factory is added, so every call returns the raw ResponseBody that UdbRequest
     * hands to NetHelper.
     */
    private static Retrofit provideRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .writeTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .readTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(NetFactory.getRequestHeader())
                .build();
        return new Retrofit.Builder()
                .baseUrl(UdbUrl)
                .client(okHttpClient)
                .build();
    }
}
