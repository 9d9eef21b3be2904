package com.pelvobex.gao7wallpaper.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields from the JSON keys type, api and param. It is Parcelable so it can travel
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

    /**
     * The read order must match the write order in writeToParcel, or the fields come back shifted.
     */
    protected PushBean(Parcel in) {
        openType = in.readString();
        openUrl = in.readString();
        extraWord = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order openType, openUrl, extraWord is mirrored by the Parcel constructor. Change
        // both together.
        dest.writeString(openType);
        dest.writeString(openUrl);
        dest.writeString(extraWord);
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
