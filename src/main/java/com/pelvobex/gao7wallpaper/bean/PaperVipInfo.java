/*
 * Holds membership and voucher details and implements Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in one shared order, and CREATOR is how the platform calls that
 * constructor. The only constructor takes a Parcel, so code outside this package and its
 * subclasses gets instances through CREATOR.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaperVipInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vipLevel);
        // Packs the nullable Boolean into one byte with three states. For example, null writes 0,
        // true writes 1 and false writes 2, so the reader can tell an unset value from false.
        dest.writeByte((byte) (this.isVip == null ? 0 : this.isVip ? 1 : 2));
        dest.writeString(this.endDate);
        dest.writeInt(this.isAuto);
        dest.writeString(this.iphoneTag);
        dest.writeString(this.ratio);
        dest.writeString(this.rechargeLevel);
        // Writes the list of strings, or a null marker when the list is null.
        // createStringArrayList in the constructor reads it back.
        dest.writeStringList(this.voucherCodeList);
        dest.writeString(this.voucherCount);
    }

    protected PaperVipInfo(Parcel in) {
        this.vipLevel = in.readInt();
        byte tmpIsVip = in.readByte();
        // Reverses the three-state byte: 0 restores null and 1 gives true. Every other byte,
        // including the 2 written for false, gives false.
        this.isVip = tmpIsVip == 0 ? null : tmpIsVip == 1;
        this.endDate = in.readString();
        this.isAuto = in.readInt();
        this.iphoneTag = in.readString();
        this.ratio = in.readString();
        this.rechargeLevel = in.readString();
        this.voucherCodeList = in.createStringArrayList();
        this.voucherCount = in.readString();
    }

    public static final Parcelable.Creator<PaperVipInfo> CREATOR = new Parcelable.Creator<PaperVipInfo>() {
        @Override
        public PaperVipInfo createFromParcel(Parcel source) {
            return new PaperVipInfo(source);
        }

        @Override
        public PaperVipInfo[] newArray(int size) {
            return new PaperVipInfo[size];
        }
    };

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Can return null after a round trip, because 0 maps back to null. Unboxing the result
     * straight into a boolean then throws a NullPointerException.
     */
    public Boolean getVip() {
        return isVip;
    }

    public void setVip(Boolean vip) {
        isVip = vip;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(int isAuto) {
        this.isAuto = isAuto;
    }

    public String getIphoneTag() {
        return iphoneTag;
    }

    public void setIphoneTag(String iphoneTag) {
        this.iphoneTag = iphoneTag;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getRechargeLevel() {
        return rechargeLevel;
    }

    public void setRechargeLevel(String rechargeLevel) {
        this.rechargeLevel = rechargeLevel;
    }

    public List<String> getVoucherCodeList() {
        return voucherCodeList;
    }

    public void setVoucherCodeList(List<String> voucherCodeList) {
        this.voucherCodeList = voucherCodeList;
    }

    public String getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(String voucherCount) {
        this.voucherCount = voucherCount;
    }

    /**
     * The fields sit at the end of the class. The parcel order is set only by the write and read
     * methods above.
     */
    private int vipLevel;
    private Boolean isVip;
    private String endDate;
    private int isAuto;
    private String iphoneTag;
    private String ratio;
    private String rechargeLevel;
    private List<String> voucherCodeList;
    private String voucherCount;
}
