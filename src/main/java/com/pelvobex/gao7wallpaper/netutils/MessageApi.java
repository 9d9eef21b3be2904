/*
 * Retrofit interface for the message host: it fetches a message list, taking query parameter p,
 * and a message count, and both return raw response bodies.
 */
package com.pelvobex.gao7wallpaper.netutils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {


    @GET("/message/get")
    Call<ResponseBody> getMessageList(@Query("p") String p);

    @GET("/message/getmessagecount")
    Call<ResponseBody> getMessageCount();

}
