/*
 * Retrofit interface that declares the app's HTTP endpoints. Each method maps to one path on the
 * server and returns an unexecuted Call<ResponseBody>, so nothing is sent until the caller runs
 * execute() or enqueue(). The caller also gets the raw body and parses it itself. Paths that begin
 * with a slash resolve against the host of the Retrofit base URL and replace any path that URL
 * carries. Most GET endpoints take all their arguments as one string in the query parameter p;
 * Retrofit URL-encodes it and leaves the parameter out when it is null. Multipart POSTs use
 * @PartMap, where each map key becomes the name of a form part.
 */
package com.pelvobex.gao7wallpaper.netutils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口声明
 **/
public interface RequestApi {

    //获取应用更新信息
    @GET("/AndroidBase/AppUpdate")
    Call<ResponseBody> getUpdateInfo();

    /**===================================================================================*/
    // 官网API模型

    //官网查询应用处理信息
    @GET("/AndroidOriginal/Default")
    Call<ResponseBody> getAppInfoDefault();

    //官网获取APP首页数据
    @GET("/AndroidOriginal/HomeInit")
    Call<ResponseBody> getHomeData(@Query("p") String s);

    //官网加入英雄榜
    @GET("/AndroidOriginal/LastJoinAuthor")
    Call<ResponseBody> getJoinAuthorList();

    //官网 根据分类查询获取优秀作者
    @GET("/AndroidOriginal/MoreExcellentAuthorList")
    Call<ResponseBody> getMoreExcellentAuthorList(@Query("p") String s);

    //官网 更多参与作者
    @GET("/AndroidOriginal/MoreAuthorList")
    Call<ResponseBody> getMoreAuthorList(@Query("p") String s);

    //官网 限免
    @GET("/AndroidOriginal/LimitFree")
    Call<ResponseBody> getFreeList(@Query("p") String s);

    //官网 作者
    @GET("/AndroidOriginal/AuthorList")
    Call<ResponseBody> getAuthorPaperList(@Query("p") String s);

    //官网 作者 插画家 作者
    @GET("/AndroidOriginal/ArtistPics")
    Call<ResponseBody> getAuthorArtistPics(@Query("p") String s);

    //官网 壁纸排行榜
    @GET("/AndroidOriginal/SocreRank")
    Call<ResponseBody> getLeaderList(@Query("p") String s);

    //官网 壁纸精灵榜
    @GET("/AndroidOriginal/SocreRank")
    Call<ResponseBody> getLeaderList();

    //官网 专辑详情
    @GET("/AndroidOriginal/SpecialDetail")
    Call<ResponseBody> getAlbumDetail(@Query("p") String s);

    //官网 专辑详情 脚信息
    @GET("/AndroidOriginal/SpecialLikeUser")
    Call<ResponseBody> getAlbumLikeUser(@Query("p") String s);

    //官网 专辑详情 奖励信息
    @GET("/AndroidOriginal/PrizeUser")
    Call<ResponseBody> getAlbumPrizeUser(@Query("p") String s);

    //官网 专辑详情 留言列表
    @GET("/AndroidOriginal/DeskCommentList")
    Call<ResponseBody> getAlbumCommentList(@Query("p") String s);

    //官网 直播
    @GET("/AndroidOriginal/LivePhoto")
    Call<ResponseBody> getVideoList(@Query("p") String s);

    //官网 壁纸详情相关推荐
    @GET("/AndroidOriginal/WallpaperRelate")
    Call<ResponseBody> getPaperRelateList(@Query("p") String s);

    //官网 插画家用户相关推荐
    @GET("/AndroidOriginal/OcWallpaperRelate")
    Call<ResponseBody> getUserRelateList(@Query("p") String s);

    //官网 评论壁纸  点赞
    @GET("/AndroidOriginal/PraiseComment")
    Call<ResponseBody> userPraiseComment(@Query("p") String s);

    //官网 发布评论
    @GET("/AndroidOriginal/AddComment")
    Call<ResponseBody> userpublishComment(@Query("p") String s);

    //官网 查询奖励参与列表
    @GET("/AndroidOriginal/Rewardlist")
    Call<ResponseBody> getPrizePaperUserList(@Query("p") String s);

    /** =========================我的===============================*/

    //我的余额
    @GET("/AndroidUserCenter/ContractAuthorAccountNum")
    Call<ResponseBody> getAuthorBalance();

    //我的日志
    @GET("/AndroidUserCenter/UserAccountLogList")
    Call<ResponseBody> getAuthorAccountLogList(@Query("p") String s);

    //我的通过及驳回列表
    @GET("/AndroidUserCenter/UserApplyReflectList")
    Call<ResponseBody> getAuthorApplyList(@Query("p") String s);

    //我的申请
    @GET("/AndroidUserCenter/UserApplyReflect")
    Call<ResponseBody> getAuthorApplyReflect(@Query("p") String s);

    //我的关注列表
    @GET("/AndroidUserCenter/AttentionList")
    Call<ResponseBody> getUserAttention(@Query("p") String s);

    //获取用户信息
    @GET("/AndroidUserCenter/UserInfo")
    Call<ResponseBody> getUserInfo(@Query("p") String s);

    //参与作者 作者上传回调
    @GET("/AndroidUserCenter/ContractNpList")
    Call<ResponseBody> getUserAvatar(@Query("p") String s);

    //参与作者 获取当前作者的壁纸
    @GET("/AndroidUserCenter/ContractPicList")
    Call<ResponseBody> getUserWallpaper(@Query("p") String s);

    //我喜欢的专辑
    @GET("/AndroidUserCenter/UserLikeSpecialList")
    Call<ResponseBody> getAuthorLikeAlbumList(@Query("p") String s);

    //我喜欢的默认文件列表
    @GET("/AndroidUserCenter/UserLikeWallpaperList")
    Call<ResponseBody> getAuthorLikePaperList(@Query("p") String s);

    //完善用户资料 用户头像回调
    @Multipart
    @POST("/AndroidUserCenter/CompleteUserInfo")
    Call<ResponseBody> completeUserInfo(@PartMap Map<String, RequestBody> map);

    // 申请成为作者  发送验证码 兼容其他
    @GET("/AndroidUserCenter/ValidateCodeSend")
    Call<ResponseBody> sendJoinVerifySms(@Query("p") String s);

    //获取短信验证码验证码进行 申请参与作者
    @GET("/AndroidUserCenter/AddContractAuthorInfo")
    Call<ResponseBody> sendJoinAuthorInfo(@Query("p") String s);

    //官网 壁纸专辑数据
    @GET("/AndroidSearch/SpecialSearchList")
    Call<ResponseBody> getSearchAlbumList(@Query("p") String s);

    /**
     * Searches users. Like the other AndroidSearch endpoints, it carries its criteria only in the
     * single p value. The caller therefore has to encode every field into that one string before
     * the call is built.
     */
    @GET("/AndroidSearch/SearchUser")
    Call<ResponseBody> getSearchUserList(@Query("p") String s);

    //热门搜索
    @GET("/AndroidSearch/SearchHotword")
    Call<ResponseBody> getSearchHotWord(@Query("p") String s);

    // 官网搜索详情
    @GET("/AndroidSearch/SearchWordIpMatch")
    Call<ResponseBody> getSearchWordMatch(@Query("p") String s);

    // 官网获取搜索信息匹配列表
    @GET("/AndroidSearch/GetSearchList")
    Call<ResponseBody> getSearchList(@Query("p") String s);

    // 官网获取标签
    @GET("/AndroidSearch/quickrelate")
    Call<ResponseBody> getRelateWord(@Query("p") String s);

    //获取一级联通分类
    @GET("/AndroidSearch/OcCateList")
    Call<ResponseBody> getCageList();

    //获取分类的一级 二级详情
    @GET("/AndroidSearch/OcCatePicList")
    Call<ResponseBody> getSortDetail(@Query("p") String s);

    //完善用户资料获取VRcode返回图片
    @Multipart
    @POST("/AndroidUserCenter/UploadAuditPic")
    Call<ResponseBody> uploadFile(@Part("p") RequestBody description, @Part MultipartBody.Part file);

    //用户申请成为插画家 用户提交身份证回调
    @Multipart
    @POST("/AndroidUserCenter/UploadAuditPic")
    Call<ResponseBody> uploadUserJoinFile(@PartMap Map<String, RequestBody> map);

    //投诉处理
    @GET("/AndroidBase/WallpaperReport")
    Call<ResponseBody> submitComplaintInfo(@Query("p") String s);

    //投诉截图上传
    @Multipart
    @POST("/AndroidBase/UploadReportLogPic")
    Call<ResponseBody> submitComplaintImages(@PartMap Map<String, RequestBody> map);

    //关注或取消关注
    @GET("/AndroidUserCenter/Attention")
    Call<ResponseBody> setAtteintionAuthor(@Query("p") String s);

    //下载 喜欢图片上传
    @GET("/AndroidBase/UserLikeReport")
    Call<ResponseBody> setLikeImages(@Query("p") String s);

    /**
     * Fetches the IDs of followed authors. Unlike AttentionList, it takes no p argument, so the
     * request URL is just the bare path with no query string.
     */
    @GET("/AndroidUserCenter/AttentionIDs")
    Call<ResponseBody> getUserLikeAuthor();

    /**
     * Fetches the IDs of liked wallpapers. Like the call above, it sends no query, so the result
     * can only depend on what the client adds to every request.
     */
    @GET("/AndroidUserCenter/UserLikeIds")
    Call<ResponseBody> getUserLikePaper();

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * Posts an empty body to /Author/UploadAuditPic. That path is outside the AndroidUserCenter
     * group that uploadFile and uploadUserJoinFile use for their UploadAuditPic requests.
     */
    @POST("/Author/UploadAuditPic")
    Call<ResponseBody> Test();

    /**
     * Same path as Test, sent as multipart form data. Each map key names a part, and each
     * RequestBody supplies that part's content type and bytes.
     */
    @Multipart
    @POST("/Author/UploadAuditPic")
    Call<ResponseBody> Testupload(@PartMap Map<String, RequestBody> map);

    //获取购买的壁纸 专辑列表
    @GET("/AndroidUserCenter/UserPurchaseAlbumList")
    Call<ResponseBody> getUserAlbum(@Query("p") String s);

    //获取购买的图片列表
    @GET("/AndroidUserCenter/UserPurchaseWallpaperIDS")
    Call<ResponseBody> getUserAllPaper();

    //视频后台激励反馈
    @GET("/AndroidBase/VideoView")
    Call<ResponseBody> submitAdInfo(@Query("p") String s);

    /**
     * Generic request where the caller supplies the URL and the query. Each map entry becomes a
     * URL-encoded query parameter. Retrofit throws IllegalArgumentException if the map holds a
     * null key or a null value.
     */
    @GET
    Call<ResponseBody> baseRequestUrl(@Url String s, @QueryMap Map<String, String> map);
}
