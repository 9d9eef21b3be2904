/*
 * Fetches author and user data from the server and posts the author-join and profile forms. Most
 * methods pack their arguments into a HashMap, turn it into the string p with
 * NetUtils.getStringParams, pick the matching endpoint from NetFactory.getRequestApi() and run it
 * through the shared NetHelper instance. The reply text comes back on an anonymous
 * OnRequestDataListener, is parsed by BaseData into the type named in the TypeToken, and is handed
 * to the caller's OnRequestListener. Errors are passed on the same way. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.pelvobex.gao7wallpaper.model;

import android.content.Context;
import android.text.TextUtils;

import com.pelvobex.gao7wallpaper.bean.GsonAttentionList;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorAlbum;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorPicList;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorWorkList;
import com.pelvobex.gao7wallpaper.bean.GsonLikeAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonLikePaperlist;
import com.pelvobex.gao7wallpaper.bean.GsonSimplePaperList;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.fragment.BaseGelleryFragment;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields, so calls share no state here and results reach the caller only through the
 * listener passed to each call.
 */
public class AuthorModel implements IAuthorModel {


    @Override
    public void loadUserInfo(int userId, final OnRequestListener<GsonUserInfo> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("userID", userId);
        // The map becomes one string p, and the endpoints used here take their arguments in that
        // single form rather than as separate fields.
        String p = NetUtils.getStringParams(params);

        // The request runs through the shared NetHelper instance; the anonymous listener receives
        // the reply text in OnSuccess or OnError.
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserInfo(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                // The TypeToken subclass keeps the generic target type at run time for Gson;
                // fromJson gives null for an empty reply and throws on malformed JSON, and such a
                // throw leaves the caller's listener uncalled.
                BaseData<GsonUserInfo> baseData = new BaseData<>(response, new TypeToken<GsonUserInfo>() {
                }.getType());
                // A null listener is allowed: the request still runs but its result is dropped.
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    // The first argument is always an empty string in this class; the reply text
                    // is passed as the message.
                    onRequestListener.onError("", response);
                }
            }
        });

    }

    @Override
    public void loadAuthorWorkList(int userId, int currentPageIndex, final OnRequestListener<GsonAuthorWorkList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("userID", userId);
        params.put("pageIndex", currentPageIndex);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getAuthorPaperList(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAuthorWorkList> baseData = new BaseData<>(response, new TypeToken<GsonAuthorWorkList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadAuthorPictureList(int authorId, int currentPageIndex, int rankType, final OnRequestListener<GsonAuthorPicList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("authorID", authorId);
        params.put("rankType", rankType);
        params.put("pageIndex", currentPageIndex);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getAuthorArtistPics(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAuthorPicList> baseData = new BaseData<>(response, new TypeToken<GsonAuthorPicList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadAuthorLikePaperList(int authorId, int currentPageIndex, int pageSize, final OnRequestListener<GsonAuthorPicList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("authorID", authorId);
        params.put("pageIndex", currentPageIndex);
        params.put("pageSize", pageSize);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getAuthorLikePaperList(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAuthorPicList> baseData = new BaseData<>(response, new TypeToken<GsonAuthorPicList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadAuthorLikeAlbumList(int authorId, int currentPageIndex, int pageSize, final OnRequestListener<GsonAuthorAlbum> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("authorID", authorId);
        params.put("pageIndex", currentPageIndex);
        params.put("pageSize", pageSize);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getAuthorLikeAlbumList(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAuthorAlbum> baseData = new BaseData<>(response, new TypeToken<GsonAuthorAlbum>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadAuthorListInfo(int currentPageIndex, int pageSize, final OnRequestListener<GsonAuthorList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", currentPageIndex);
        params.put("pageSize", pageSize);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getMoreAuthorList(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAuthorList> baseData = new BaseData<>(response, new TypeToken<GsonAuthorList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadExcellentAuthorListInfo(int currentPageIndex, int pageSize, final OnRequestListener<GsonAuthorList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", currentPageIndex);
        params.put("pageSize", pageSize);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getMoreExcellentAuthorList(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAuthorList> baseData = new BaseData<>(response, new TypeToken<GsonAuthorList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadUserWallpaper(int currentPageIndex, int pageSize, final OnRequestListener<GsonSimplePaperList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", currentPageIndex);
        params.put("pageSize", pageSize);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserWallpaper(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonSimplePaperList> baseData = new BaseData<>(response, new TypeToken<GsonSimplePaperList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadUserAlbum(int currentPageIndex, int userId, final OnRequestListener<GsonSimplePaperList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", currentPageIndex);
        params.put("userID", userId);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserAlbum(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonSimplePaperList> baseData = new BaseData<>(response, new TypeToken<GsonSimplePaperList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadUserAvatar(int currentPageIndex, int pageSize, final OnRequestListener<GsonSimplePaperList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", currentPageIndex);
        params.put("pageSize", pageSize);
        // This type value is the only thing that separates this request from loadUserFace, which
        // sends 2 to the same endpoint.
        params.put("type", 1);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserAvatar(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonSimplePaperList> baseData = new BaseData<>(response, new TypeToken<GsonSimplePaperList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadUserFace(int currentPageIndex, int pageSize, final OnRequestListener<GsonSimplePaperList> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", currentPageIndex);
        params.put("pageSize", pageSize);
        // Type 2 instead of the 1 sent by loadUserAvatar is the only difference between the two
        // requests.
        params.put("type", 2);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserAvatar(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonSimplePaperList> baseData = new BaseData<>(response, new TypeToken<GsonSimplePaperList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void sendJoinVerifySms(String mobile, final OnRequestListener<GsonSuccess> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().sendJoinVerifySms(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonSuccess> baseData = new BaseData<>(response, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    // Unlike the other calls, the error message gets a fixed prefix before the
                    // reply text, so a caller that shows it directly gets a labelled message.
                    onRequestListener.onError("", "验证码发送错误: " + response);
                }
            }
        });
    }

    @Override
    public void uploadFile(String mobile, LocalMedia path, final OnRequestListener<GsonSuccess> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().uploadFile(null, p, path, new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                if (onRequestListener != null) {
                    // The reply is not parsed: the caller's onSuccess always receives null here,
                    // so it must not read fields from the result.
                    onRequestListener.onSuccess(null);
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void submitOrignalAuthorInfo(String mobile, String name, String email, String code, String description, final OnRequestListener<GsonSuccess> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("email", email);
        params.put("code", code);
        params.put("desc", description);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().sendJoinAuthorInfo(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonSuccess> baseData = new BaseData<>(response, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadUserAttentionList(int userID, int currentPageIndex, final OnRequestListener<GsonAttentionList> onRequestListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userID", userID);
        params.put("pageIndex", currentPageIndex);
        // Type 0 here against 1 in loadUserFansList is the only difference between the two
        // requests.
        params.put("type", 0);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserAttention(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAttentionList> baseData = new BaseData<>(response, new TypeToken<GsonAttentionList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadUserFansList(int userId, int currentPageIndex, final OnRequestListener<GsonAttentionList> onRequestListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userID", userId);
        params.put("pageIndex", currentPageIndex);
        // This type value is what tells this request apart from the type 0 one sent by
        // loadUserAttentionList.
        params.put("type", 1);
        String p = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserAttention(p), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonAttentionList> baseData = new BaseData<>(response, new TypeToken<GsonAttentionList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });

    }

    @Override
    public void completeUserInfo(Context context, String sex, String birthday, String city, String profession, String motto, String description, String faves, LocalMedia avatar, final OnRequestListener<GsonSuccess> onRequestListener) {

        HashMap<String, Object> params = new HashMap<>();
        // pushData drops null and empty values, so only filled-in fields reach the server; e.g.
        // with only city set, p carries that one key.
        pushData(params, "sex", sex);
        pushData(params, "birthday", birthday);
        pushData(params, "city", city);
        pushData(params, "profession", profession);
        pushData(params, "motto", motto);
        pushData(params, "desc", description);
        pushData(params, "favCategorysm", faves);
        String p = NetUtils.getStringParams(params);
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // Without an avatar no image part is added and only the text part, if any, is sent.
        if (null != avatar) {
            // getRealPath gives the file's path on disk; okhttp reads the File when the body is
            // written, not at this point.
            String path = BaseGelleryFragment.getRealPath(avatar);
            File file = new File(path);
            // The part key splices a filename clause after the name image: for a file a.jpg the
            // key ends in filename="a.jpg, so a header written as name="key" also carries the file
            // name. The content type comes from the picked media's mime type.
            requestBodyMap.put("image" + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(avatar.getMimeType()), file));
        }

        // The text part p is added only when at least one field survived pushData; with no fields
        // and no avatar the map is empty and the request still goes out.
        if (params.size() > 0) {
            // A null media type sends the string as a bare part with no Content-Type header.
            requestBodyMap.put("p", RequestBody.create(null, p));
        }

        NetHelper.getInstance().postMultipartData(context, NetFactory.getRequestApi().completeUserInfo(requestBodyMap), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonSuccess> baseData = new BaseData<>(response, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });

    }

    @Override
    public void getUserPaperList(final OnRequestListener<GsonLikePaperlist> onRequestListener) {

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserAllPaper(), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonLikePaperlist> baseData = new BaseData<>(response, new TypeToken<GsonLikePaperlist>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });

    }

    @Override
    public void loadUserLikePaperList(final OnRequestListener<GsonLikePaperlist> onRequestListener) {
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserLikePaper(), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonLikePaperlist> baseData = new BaseData<>(response, new TypeToken<GsonLikePaperlist>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    @Override
    public void loadUserLikeAuthorList(final OnRequestListener<GsonLikeAuthorList> onRequestListener) {
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserLikeAuthor(), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String response) {
                BaseData<GsonLikeAuthorList> baseData = new BaseData<>(response, new TypeToken<GsonLikeAuthorList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String response) {
                if (onRequestListener != null) {
                    onRequestListener.onError("", response);
                }
            }
        });
    }

    /**
     * Puts the value only when TextUtils.isEmpty is false, so null and "" leave the key absent
     * instead of sending an empty field.
     */
    private void pushData(HashMap<String, Object> params, String key, String value) {
        if (TextUtils.isEmpty(value))
            return;

        params.put(key, value);
    }
}
