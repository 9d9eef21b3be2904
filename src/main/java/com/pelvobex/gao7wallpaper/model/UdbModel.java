/*
 * Wraps the account endpoints behind callback methods. Most methods build a JSON object of request
 * fields, where every Password field is the lowercased output of MD5.md5 on its input. They hand
 * the call from UdbFactory.getRequestApi() to the UdbRequest singleton and forward its
 * OnRequestDataListener result to the caller's OnRequestListener behind a null check. Most
 * successes forward null; password login and SSO login parse the response into GsonLogin, and the
 * avatar upload forwards the raw string. The class has no fields, so calls share no state and need
 * no particular order.
 */
package com.pelvobex.gao7wallpaper.model;

import android.content.Context;

import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.bean.GsonSendSMS;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.fragment.BaseGelleryFragment;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.pelvobex.gao7wallpaper.udb.UdbFactory;
import com.pelvobex.gao7wallpaper.udb.UdbRequest;
import com.pelvobex.gao7wallpaper.utils.MD5;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Stateless: with no fields, one instance can serve any number of calls, and each anonymous
 * callback captures only its own method's listener.
 */
public class UdbModel {

    /**
     * 账号密码登录
     */
    public void UserLogin(Context context, String userName, String Password, final OnRequestListener<GsonLogin> onRequestListener) {
        // The body pairs the lowercase key username with a capitalized Password key, and the
        // password goes out only as lowercased MD5.md5 output, never as typed.
        JsonObject data = new JsonObject();
        data.addProperty("username", userName);
        data.addProperty("Password", MD5.md5(Password).toLowerCase());
        String strJson = NetUtils.getStringJson(data);
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().userLogin(strJson), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (onRequestListener != null) {
                    // The response is parsed into GsonLogin only when a listener exists, so with a
                    // null listener the body is never parsed.
                    Gson gson = new Gson();
                    GsonLogin gsonSuccess = gson.fromJson(data, GsonLogin.class);
                    onRequestListener.onSuccess(gsonSuccess);
                }
            }

            @Override
            public void OnError(String msg) {
                if (onRequestListener != null) {
                    // Failures carry the fixed code 0002, as in CheckPhoneIsRegister; the other
                    // methods use 0001, an empty string or error.
                    onRequestListener.onError("0002", msg);
                }
            }
        });
    }


    /**
     * 验证手机号码是否已存在，结果码 1011 视为存在
     */
    public void CheckPhoneIsActive(Context context, String mobile, final OnRequestListener<GsonSuccess> onRequestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        String strJson = NetUtils.getStringJson(data);
        // Hits the same checkmobile endpoint as CheckPhoneIsRegister, but through RequestBaseData,
        // and decides the outcome itself from the parsed result code.
        UdbRequest.getInstance().RequestBaseData(context, UdbFactory.getRequestApi().checkmobile(strJson), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                Gson gson = new Gson();
                // Parsing runs before the listener null check, so it happens even when no one will
                // receive the result.
                GsonSendSMS gsonSuccess = gson.fromJson(data, GsonSendSMS.class);
                // equals is called on the constant, so a null result code falls to the else branch
                // instead of throwing; every other code is reported as error 0001.
                if (Extra.UdbStaticWord.Type_Phone_isExit.equals(gsonSuccess.getResultCode())) {
                    if (onRequestListener != null) {
                        // A match yields onSuccess with null, so callers learn only that the
                        // number exists, not any field of the response.
                        onRequestListener.onSuccess(null);
                    }
                } else {
                    if (onRequestListener != null) {
                        onRequestListener.onError("0001", "账号不存在");
                    }
                }
            }

            @Override
            public void OnError(String msg) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0001", msg);
                }
            }
        });

    }

    /**
     * 验证手机号码是否注册
     */
    public void CheckPhoneIsRegister(Context context, String mobile, final OnRequestListener<GsonSuccess> onRequestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        String strJson = NetUtils.getStringJson(data);
        // Same body and endpoint as CheckPhoneIsActive but through RequestData, and any success
        // reaches the listener without looking at the response, so the result depends entirely on
        // how RequestData separates success from error.
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().checkmobile(strJson), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0002", msg);
                }
            }
        });
    }

    /**
     * 发送短信
     */
    public void SendSms(String mobile, final OnRequestListener<GsonSuccess> listener) {
        JsonObject data = new JsonObject();
        data.addProperty("Mobile", mobile);
        String strJson = NetUtils.getStringJson(data);
        // The only call here using the RequestData overload without a Context; the number goes
        // under the capitalized key Mobile.
        UdbRequest.getInstance().RequestData(UdbFactory.getRequestApi().SendSmsCode(strJson), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (listener != null) {
                    listener.onError("0001", msg);
                }
            }
        });
    }


    /**
     * 用户手机号注册
     *
     * @param mobile
     * @param password
     * @param code
     * @param requestListener
     */
    public void UserRegister(Context context, String mobile, String password, String code, final OnRequestListener<GsonLogin> requestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("Mobile", mobile);
        data.addProperty("Password", MD5.md5(password).toLowerCase());
        data.addProperty("ImgCode", code);
        //输入的 验证码
        data.addProperty("NickName", "火星用户" + String.valueOf(System.currentTimeMillis() / 1000).
                substring(2, String.valueOf(System.currentTimeMillis() / 1000).length()));//默认昵称
        // The body also carries a NickName built from the current epoch seconds with the first two
        // digits dropped, e.g. 1530000000 gives 30000000 appended to the fixed prefix; this needs
        // the seconds string to have at least two characters, which any current clock gives.
        String strJson = NetUtils.getStringJson(data);
        // Success forwards null even though the listener is typed for GsonLogin, so no login data
        // reaches the caller from this call.
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().simpleReg(strJson), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (requestListener != null) {
                    requestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (requestListener != null) {
                    requestListener.onError("0001", msg);
                }
            }
        });
    }

    /**
     * 用户绑定号码
     */
    public void ChangeMobile(Context context, String mobile, String password, String code, final OnRequestListener<GsonLogin> requestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("Mobile", mobile);
        data.addProperty("Password", MD5.md5(password).toLowerCase());
        data.addProperty("Code", code);
        // Builds the same Mobile, Password and Code body as changeUserPhone, but serializes it
        // through NetUtils.getStringJson rather than the object's own toString.
        String strJson = NetUtils.getStringJson(data);
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().ChangeMobile(strJson), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (requestListener != null) {
                    requestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (requestListener != null) {
                    requestListener.onError("0001", msg);
                }
            }
        });
    }


    /**
     * 用户手机号修改密码
     * <p>
     * mobile   手机号码
     * password 新密码
     * code   验证码
     *
     * @param requestListener
     */
    public void UserForgetPwd(Context context, String mobile, String password, String code, final OnRequestListener<GsonSuccess> requestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("Mobile", mobile);
        data.addProperty("Password", MD5.md5(password).toLowerCase());
        // The verification code goes under Captcha here, while registration uses ImgCode and the
        // mobile change uses Code.
        data.addProperty("Captcha", code);
        String strJson = NetUtils.getStringJson(data);
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().findpwdbymobile(strJson), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (requestListener != null) {
                    requestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (requestListener != null) {
                    requestListener.onError("0001", msg);
                }
            }
        });
    }


    /**
     * 用户信息修改昵称
     */
    public void changeUserNickName(Context context, String userName, final OnRequestListener<GsonSuccess> requestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("NickName", userName);
        // The body is the JsonObject's toString output rather than NetUtils.getStringJson, and
        // failures pass an empty code string.
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().ChangeNickName(data.toString()), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (requestListener != null) {
                    requestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (requestListener != null) {
                    requestListener.onError("", msg);
                }
            }
        });
    }

    /**
     * 用户信息修改头像
     */
    public void changePhotoUrl(Context context, LocalMedia avatarPic, final OnRequestListener<String> requestListener) {
        // A null image returns before any request is made, so the listener gets neither onSuccess
        // nor onError.
        if (avatarPic == null) return;
        Map<String, RequestBody> params = new HashMap<>();
        //upload file
        String filevalue = BaseGelleryFragment.getRealAvatarPath(avatarPic);//图片路径
        // The file path comes from BaseGelleryFragment.getRealAvatarPath for the picked media.
        File file = new File(filevalue);
        // The map key closes the quoted part name and appends a filename attribute: for a file
        // a.jpg, a header written as name="key" reads name="PhotoUrl"; filename="a.jpg". The
        // content type is taken from the picked media's MIME type.
        params.put("PhotoUrl\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(avatarPic.getMimeType()), file));//头像图片key为PhotoUrl
        // Goes through uploadFile rather than RequestData, and on success hands the raw response
        // string to the listener instead of null.
        UdbRequest.getInstance().uploadFile(context, UdbFactory.getRequestApi().ChangePhotoUrl(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (requestListener != null) {
                    requestListener.onSuccess(data);
                }
            }

            @Override
            public void OnError(String msg) {
                if (requestListener != null) {
                    requestListener.onError("", msg);
                }
            }
        });
    }


    /**
     * 用户修改手机号码
     */
    public void changeUserPhone(Context context, String UserPhone, String smsCode, String Password, final OnRequestListener<GsonSuccess> requestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("Mobile", UserPhone);
        data.addProperty("Password", MD5.md5(Password).toLowerCase());
        data.addProperty("Code", smsCode);
        // Same endpoint and fields as ChangeMobile, with smsCode under Code and the body taken
        // from toString; errors carry an empty code.
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().ChangeMobile(data.toString()), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (requestListener != null) {
                    requestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (requestListener != null) {
                    requestListener.onError("", msg);
                }
            }
        });
    }


    /**
     * 修改用户性别和生日
     */
    public void changeUserBaseInfo(Context context, int Sex, String BirthDay, final OnRequestListener<GsonSuccess> requestListener) {
        JsonObject data = new JsonObject();
        // Sex goes in as a JSON number and BirthDay as a string, in whatever format the caller
        // passes.
        data.addProperty("Sex", Sex);
        data.addProperty("Birthday", BirthDay);
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().ChangeMobile(data.toString()), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (requestListener != null) {
                    requestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String msg) {
                if (requestListener != null) {
                    requestListener.onError("", msg);
                }
            }
        });
    }

    public void ChangePassword(Context context, String newPsw, String smsCode, String oldPsw, final OnRequestListener<GsonLogin> requestListener) {
        JsonObject data = new JsonObject();
        data.addProperty("Mobile", newPsw);//新的手机号码
        data.addProperty("Password", MD5.md5(smsCode).toLowerCase());
        data.addProperty("ImgCode", oldPsw);//原始验证码
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().simpleReg(data.toString()), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {

            }

            @Override
            public void OnError(String msg) {

            }
        });
    }


    /**
     * 用户其他方式登陆 sso
     *
     * @param bindtype      　绑定类型
     * @param mode          1 新浪微博  2QQ 3支付宝 4微信
     * @param remindin      过期时间
     * @param access_token  微信和微博
     * @param openId        qq   openId
     * @param refresh_token 微信和微博
     */
    public void LoginFormOtherChoise(Context context, int mode, int bindtype, int remindin, String access_token, String openId, String refresh_token, final OnRequestListener<GsonLogin> onRequestListener) {

        JsonObject data = new JsonObject();
        // access and pid are the same fixed values on every SSO login; only the caller's arguments
        // vary between calls.
        data.addProperty("access", 2);
        data.addProperty("mode", mode); //登录的类型 1 新浪微博  2QQ 3支付宝 4微信
        data.addProperty("pid", 80);
        data.addProperty("bindtype", bindtype);
        // remindin carries the lifetime value that the wrappers below receive as expiresIn.
        data.addProperty("remindin", remindin);
        data.addProperty("accesstoken", access_token);//微信access_token
        // usercode receives whatever identifier the caller passes as openId; the Weibo wrapper
        // passes its uid here.
        data.addProperty("usercode", openId);//openId
        data.addProperty("RefreshToken", refresh_token);//微信refresh_token

        // Success is parsed into GsonLogin as in UserLogin, and failures are reported with the
        // code string error.
        UdbRequest.getInstance().RequestData(context, UdbFactory.getRequestApi().SSOLogin(data.toString()), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String data) {
                if (onRequestListener != null) {
                    Gson gson = new Gson();
                    GsonLogin gsonSuccess = gson.fromJson(data, GsonLogin.class);
                    onRequestListener.onSuccess(gsonSuccess);
                }
            }

            @Override
            public void OnError(String msg) {
                if (onRequestListener != null) {
                    onRequestListener.onError("error", msg);
                }
            }
        });
    }





    /**
     * Fixes mode to 2 and forwards every other argument unchanged, with expiresIn landing in
     * remindin.
     */
    public void LoginFormQQ(Context context, int bindtype, int expiresIn, String accessToken, String openId, String refresh_token, OnRequestListener<GsonLogin> onRequestListener) {
        LoginFormOtherChoise(context, 2, bindtype, expiresIn, accessToken, openId, refresh_token, onRequestListener);
    }

    //登录的类型 1 新浪微博  2QQ 3支付宝 4微信
    public void LoginFormWeiBo(Context context, int bindtype, int expiresIn, String access_token, String uid, String refresh_token, OnRequestListener<GsonLogin> onRequestListener) {
        // Passes mode 1, and the uid fills the openId slot that becomes usercode.
        LoginFormOtherChoise(context, 1, bindtype, expiresIn, access_token, uid, refresh_token, onRequestListener);
    }

    public void LoginFormWechat(Context context, int expiresIn, String access_token, String openId, String refresh_token, OnRequestListener<GsonLogin> onRequestListener) {
        // Takes no bindtype from the caller; it always sends bindtype 1 together with mode 4.
        LoginFormOtherChoise(context, 4, 1, expiresIn, access_token, openId, refresh_token, onRequestListener);
    }

}
