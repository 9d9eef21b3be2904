/*
 * Wraps the wallpaper-detail server calls: related wallpapers, an author's related list, like and
 * follow toggles, the prize user list, ad and complaint reports, and a complaint image upload.
 * Each method puts its arguments into a HashMap, encodes the map with NetUtils.getStringParams,
 * and hands the matching NetFactory request API call to the NetHelper singleton. The success
 * callback parses the response text into BaseData with a Gson TypeToken and passes getData() to
 * the caller's listener. The error callback passes the error text with the code "0". No state is
 * kept between calls, and every listener is null-checked, so a caller may pass null and ignore the
 * result.
 */
package com.pelvobex.gao7wallpaper.model;

import android.content.Context;

import com.pelvobex.gao7wallpaper.bean.GsonPaperList;
import com.pelvobex.gao7wallpaper.bean.GsonPriezeAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonRelatePaper;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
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

public class PaperModel implements IPaperModel {

    /**
     * Asks for wallpapers related to wallId, sending resourceType and label unchanged. A null
     * label is still put into the map, and NetUtils decides how it is encoded.
     */
    @Override
    public void loadPaperRelateList(int wallId, int type, String label, final OnRequestListener<GsonRelatePaper> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wallID", wallId);
        map.put("resourceType", type);
        map.put("label", label);
        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getPaperRelateList(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                // The anonymous TypeToken subclass captures GsonRelatePaper as a runtime Type.
                // BaseData needs that Type because the generic argument alone is erased at
                // runtime.
                BaseData<GsonRelatePaper> baseData = new BaseData<GsonRelatePaper>(responseData, new TypeToken<GsonRelatePaper>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    // Transport failures reach the listener with the fixed code "0" and the raw
                    // error text. Every callback in this class uses the same pairing.
                    onRequestListener.onError("0", error);
                }
            }
        });

    }

    /**
     * wallId is final so that the success callback can still read it after the request returns.
     */
    @Override
    public void loadAuthorRelateList(final int wallId, int type, final OnRequestListener<GsonPaperList> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wallID", wallId);
        map.put("type", type);
        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getUserRelateList(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                BaseData<GsonPaperList> baseData = new BaseData<GsonPaperList>(responseData, new TypeToken<GsonPaperList>() {
                }.getType());
                if (onRequestListener != null) {
                    // Stamps the requested wallId onto the parsed list before it is delivered, so
                    // the result carries the id it was fetched for. This happens only when a
                    // listener is present.
                    baseData.getData().setWallID(wallId);
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }

    @Override
    public void setLikeImages(Context mcontext, int objectID, Boolean isPaper, Boolean isLike, final OnRequestListener<GsonSuccess> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("objectID", objectID);
        // isPaper true sends type 1, otherwise 2. operate is the inverse of isLike: false
        // sends 1, true sends 0. Both are Boolean objects unboxed here, so null throws
        // NullPointerException.
        map.put("type", isPaper ? 1 : 2);
        map.put("operate", !isLike ? 1 : 0);
        String params = NetUtils.getStringParams(map);
        // Uses the RequestData overload that also takes the Context, unlike the list loaders
        // above.
        NetHelper.getInstance().RequestData(mcontext, NetFactory.getRequestApi().setLikeImages(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                BaseData<GsonSuccess> baseData = new BaseData<GsonSuccess>(responseData, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {

                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });

    }

    /**
     * Follows or unfollows userId. isAttention true sends type 0 and false sends 1, which is the
     * reverse of how setLikeImages maps isPaper to type. A null isAttention throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public void setAttenionUser(Context mContext, int userId, Boolean isAttention, final OnRequestListener<GsonSuccess> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userID", userId);
        map.put("type", isAttention ? 0 : 1);
        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(mContext, NetFactory.getRequestApi().setAtteintionAuthor(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                BaseData<GsonSuccess> baseData = new BaseData<GsonSuccess>(responseData, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }

    /**
     * Requests page pageIndex of the prize user list for wallId, and parses the reply as
     * GsonPriezeAuthorList.
     */
    @Override
    public void getPrizeUserList(Context mContext, int wallId, int pageIndex, final OnRequestListener<GsonPriezeAuthorList> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wallID", wallId);
        map.put("pageIndex", pageIndex);
        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getPrizePaperUserList(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                BaseData<GsonPriezeAuthorList> baseData = new BaseData<GsonPriezeAuthorList>(responseData, new TypeToken<GsonPriezeAuthorList>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }

    /**
     * Reports an ad interaction. intentType is sent under "type" alongside wallID and userID, and
     * the server reply is parsed as GsonSuccess.
     */
    @Override
    public void submitAdInfo(Context mContext, int wallId, int userId, int intentType, final OnRequestListener<GsonSuccess> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wallID", wallId);
        map.put("userID", userId);
        map.put("type", intentType);
        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(mContext, NetFactory.getRequestApi().submitAdInfo(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {

                BaseData<GsonSuccess> baseData = new BaseData<GsonSuccess>(responseData, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }

    /**
     * Files a complaint against a wallpaper. The wallId argument is sent under the key "picID",
     * and typeId, dataSource and message go out as typeID, dataSource and desc.
     */
    @Override
    public void submitComplaintInfo(Context mContext, int typeId, int wallId, int dataSource, String message, final OnRequestListener<GsonSuccess> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeID", typeId);
        map.put("picID", wallId);
        map.put("dataSource", dataSource);
        map.put("desc", message);

        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(mContext, NetFactory.getRequestApi().submitComplaintInfo(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                BaseData<GsonSuccess> baseData = new BaseData<GsonSuccess>(responseData, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }

    /**
     * Uploads one complaint image as a multipart request, built from a map of part name to
     * RequestBody instead of the single encoded string the other methods send.
     */
    @Override
    public void submitComplaintImages(LocalMedia file, OnRequestListener<GsonSuccess> onRequestListener) {

        HashMap<String, Object> map = new HashMap<>();
        // The logID sent is the fixed value 26, not a caller argument.
        map.put("logID", 26);
        String params = NetUtils.getStringParams(map);
        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        // With a null file no image part is added, and only the "p" part below is sent.
        if (file != null) {
            String path = BaseGelleryFragment.getRealPath(file);
            File file1 = new File(path);
            // The part key embeds quote characters, so when it is written as a quoted part name it
            // also supplies a filename. For a real path ending in /photos/b.jpg the key becomes
            // image"; filename="b.jpg. The body's media type comes from the media item's own MIME
            // type.
            requestBodyMap.put("image\"; filename=\"" + file1.getName(), RequestBody.create(MediaType.parse(file.getMimeType()), file1));
        }
        if (map.size() > 0) {
            // The encoded params travel as the part "p" with a null media type, so that part
            // carries no Content-Type of its own.
            requestBodyMap.put("p", RequestBody.create(null, params));
        }
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().submitComplaintImages(requestBodyMap), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                // The response is parsed before the listener null check, so a null listener still
                // costs one parse.
                BaseData<GsonSuccess> baseData = new BaseData<GsonSuccess>(responseData, new TypeToken<GsonSuccess>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }
}
