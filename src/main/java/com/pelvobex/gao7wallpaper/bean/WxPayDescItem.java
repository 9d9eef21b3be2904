/*
 * Holds a title, a double price and a nullable Boolean selection flag, and flattens them through
 * Android's Parcel. Because the flag may be null, it is packed into one byte with three states.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WxPayDescItem implements Parcelable {

    public static final Creator<WxPayDescItem> CREATOR = new Creator<WxPayDescItem>() {
        @Override
        public WxPayDescItem createFromParcel(Parcel in) {
            return new WxPayDescItem(in);
        }

        @Override
        public WxPayDescItem[] newArray(int size) {
            return new WxPayDescItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * May return null after unparcelling, so unboxing the result into a boolean can throw
     * NullPointerException.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    private String title;
    private double  price;//数字默认为0

    /**
     * Starts false, but the Parcel constructor overwrites it, possibly with null.
     */
    private Boolean isSelect = false;

    protected WxPayDescItem(Parcel in) {
        title = in.readString();
        price = in.readDouble();
        byte tmpIsSelect = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 or any other value gives
        // false.
        isSelect = tmpIsSelect == 0 ? null : tmpIsSelect == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeDouble(price);
        // Encodes null as 0, true as 1 and false as 2, the inverse of the constructor's decoding.
        dest.writeByte((byte) (isSelect == null ? 0 : isSelect ? 1 : 2));
    }
}
