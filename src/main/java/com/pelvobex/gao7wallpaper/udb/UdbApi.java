package com.pelvobex.gao7wallpaper.udb;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 账号服务器接口声明 (the account calls of model/UdbModel). p is the request text as UdbModel
 * builds it: "2" + the DES encoding of a JSON object, or the plain JSON object.
 **/
public interface UdbApi {

    //账号密码登录
    @GET("/udb/userLogin")
    Call<ResponseBody> userLogin(@Query("p") String p);

    //手机号码是否已注册
    @GET("/udb/checkmobile")
    Call<ResponseBody> checkmobile(@Query("p") String p);

    //发送短信验证码
    @GET("/udb/SendSmsCode")
    Call<ResponseBody> SendSmsCode(@Query("p") String p);

    //手机号注册
    @GET("/udb/simpleReg")
    Call<ResponseBody> simpleReg(@Query("p") String p);

    //绑定/修改手机号码
    @GET("/udb/ChangeMobile")
    Call<ResponseBody> ChangeMobile(@Query("p") String p);

    //手机号找回密码
    @GET("/udb/findpwdbymobile")
    Call<ResponseBody> findpwdbymobile(@Query("p") String p);

    //修改昵称
    @GET("/udb/ChangeNickName")
    Call<ResponseBody> ChangeNickName(@Query("p") String p);

    //修改头像, 图片的 part 名为 PhotoUrl
    @Multipart
    @POST("/udb/ChangePhotoUrl")
    Call<ResponseBody> ChangePhotoUrl(@PartMap Map<String, RequestBody> map);

    //第三方登录
    @GET("/udb/SSOLogin")
    Call<ResponseBody> SSOLogin(@Query("p") String p);
}
