/*
 * Describes one member product with its id, name, regular and sale price texts, and one discount
 * for each of two payment channels. It can be passed in a Parcel.
 */
package com.teltevan.diary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:会员商品
 */
public class GoodsInfo implements Parcelable {

    private long goodsId;
    private String orderName;//商品名称
    private String goodsPrice;//原价（元）
    private String activityPrice;//活动价（元）
    private float aliGoodsDiscount = 1.0f;//支付宝折扣，小于1时显示"限时x折"
    /**
     * 1.0 means no discount, the same as for the other channel.
     */
    private float wxGoodsDiscount = 1.0f;//微信折扣

    /**
     * Leaves both discounts at 1.0.
     */
    public GoodsInfo() {
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public float getAliGoodsDiscount() {
        return aliGoodsDiscount;
    }

    public float getWxGoodsDiscount() {
        return wxGoodsDiscount;
    }

    /**
     * Reads must match writeToParcel. The discounts read here replace the 1.0 defaults.
     */
    protected GoodsInfo(Parcel in) {
        goodsId = in.readLong();
        orderName = in.readString();
        goodsPrice = in.readString();
        activityPrice = in.readString();
        aliGoodsDiscount = in.readFloat();
        wxGoodsDiscount = in.readFloat();
    }

    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(goodsId);
        dest.writeString(orderName);
        dest.writeString(goodsPrice);
        dest.writeString(activityPrice);
        dest.writeFloat(aliGoodsDiscount);
        dest.writeFloat(wxGoodsDiscount);
    }
}
