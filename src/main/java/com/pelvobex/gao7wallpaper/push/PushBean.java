package com.pelvobex.gao7wallpaper.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields from the JSON keys type, api, param, title and content. It is Parcelable so it can travel
 * as an Intent extra to the floating notification service and RouterActivity.
 */
public class PushBean implements Parcelable {

    /**
     * 推送类型
     */
    @SerializedName("type")
    private String openType;
    /**
     * 推送数据 Url
     */
    @SerializedName("api")
    private String openUrl;
    /**
     * 字段参数
     */
    @SerializedName("param")
    private String extraWord;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    /**
     * The read order must match the write order in writeToParcel, or the fields come back shifted.
     */
    protected PushBean(Parcel in) {
        openType = in.readString();
        openUrl = in.readString();
        extraWord = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getExtraWord() {
        return extraWord;
    }

    public void setExtraWord(String extraWord) {
        this.extraWord = extraWord;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order openType, openUrl, extraWord, title, content is mirrored by the Parcel constructor. Change
        // both together.
        dest.writeString(openType);
        dest.writeString(openUrl);
        dest.writeString(extraWord);
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel in) {
            return new PushBean(in);
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };
}
