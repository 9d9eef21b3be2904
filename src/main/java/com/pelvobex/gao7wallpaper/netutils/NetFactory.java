/*
 * Builds and caches Retrofit service proxies for two hosts and decodes JSON response envelopes.
 * getRequestApi and getMessageApi each create their proxy on first use. Each proxy gets its own
 * OkHttp client with three-minute timeouts and the header-adding network interceptor from
 * getRequestHeader. Both builders write into the shared static retrofit field, so it holds
 * whichever Retrofit instance was built last. convertBody is independent of the proxies: it turns
 * a finished response into a ResultModel by reading ResultCode, ResultMessage and a Data object
 * that Gson parses into the caller's type.
 */
package com.pelvobex.gao7wallpaper.netutils;

import android.util.Log;

import com.pelvobex.gao7wallpaper.netutils.data.ResultModel;
import com.pelvobex.gao7wallpaper.utils.ParamUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class NetFactory {
    /**
     * 3 * 60 * 1000 = 180000 ms, that is three minutes; it is used for the connect, write and read
     * timeouts alike.
     */
    private static final int Defailt_Time = 3 * 60 * 1000;
    private static RequestApi requestApi;
    private static MessageApi messageApi;
    private static Retrofit retrofit;
    /**
     * Both base URLs read the same system property app.server.url, so when it is set the request
     * and message proxies target the same host; only their defaults differ. Retrofit requires a
     * base URL that ends in "/".
     */
    private static final String HostUrl = System.getProperty("app.server.url", "http://wallpaper-api.example/");

    private static final String MessageUrl = System.getProperty("app.server.url", "http://message-api.example/");

    public static RequestApi getRequestApi() {
        // On later calls the cached proxy is returned without building a new client.
        if (requestApi == null) {
            synchronized (NetFactory.class) {
                requestApi = provideRetrofit().create(RequestApi.class);
            }
        }
        return requestApi;
    }

    public static MessageApi getMessageApi() {
        if (messageApi == null) {
            synchronized (NetFactory.class) {
                messageApi = msgProvideRetrofit().create(MessageApi.class);
            }
        }
        return messageApi;
    }

    private static Retrofit provideRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .writeTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .readTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(getRequestHeader())
                .build();
        // Assigns the shared static field; msgProvideRetrofit assigns it too, so the field
        // reflects only the most recent build.
        retrofit = new Retrofit.Builder()
                .baseUrl(HostUrl)
                .client(okHttpClient)
                .build();
        return retrofit;
    }

    private static Retrofit msgProvideRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .writeTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .readTimeout(Defailt_Time, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(getRequestHeader())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(MessageUrl)
                .client(okHttpClient)
                .build();
        return retrofit;
    }


    /**
     * Logs at BODY level, which covers request and response lines, headers and bodies, and writes
     * each line to Android's error log under the tag OkHttpLog.
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("OkHttpLog", "log = " + message);
            }
        });
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    /**
     * Returns an interceptor that rebuilds every outgoing request with an extra User-Agent1 header
     * from ParamUtils. It keeps the original method and body and then passes the request on down
     * the chain.
     */
    public static Interceptor getRequestHeader() {
        Interceptor addCookiesInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.addHeader("User-Agent1", ParamUtils.getUserAgentString());
                Request request = requestBuilder.method(original.method(), original.body()).build();
                return chain.proceed(request);
            }
        };
        return addCookiesInterceptor;
    }

    /**
     * Returns null when the success and error bodies are both absent or the text is not a JSON
     * object. Otherwise ResultCode and ResultMessage are read with optString, which yields "" when
     * a key is missing. Data stays unset when it is absent or not an object, when type is null, or
     * when Gson fails.
     */
    static public <T> ResultModel<T> convertBody(retrofit2.Response<ResponseBody> res, Type type) {
        ResultModel<T> result = null;
        ResponseBody body = res.body();
        if (body == null) {
            // Falling back to the error body means a non-2xx reply that carries the same JSON
            // envelope still yields its code and message.
            body = res.errorBody();
        }
        if (body != null) {
            JSONObject jsonObject = null;
            try {
                // string() reads the whole stream and consumes it, so the body cannot be read a
                // second time.
                jsonObject = new JSONObject(body.string());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                result = new ResultModel<>();
                result.setResultCode(jsonObject.optString("ResultCode"));
                result.setResultMessage(jsonObject.optString("ResultMessage"));
                try {
                    // optJSONObject returns null when Data is missing or is an array or a
                    // primitive, so those payloads leave data unset instead of throwing.
                    JSONObject dataObj = jsonObject.optJSONObject("Data");
                    if (dataObj != null)
                        if (type != null)
                            result.setData(new Gson().fromJson(dataObj.toString(), type));
                } catch (Exception e) {
                    Logger.e("Json Error: ", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


}
