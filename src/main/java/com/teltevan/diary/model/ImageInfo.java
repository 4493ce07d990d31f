/*
 * Carries one image URL between screens as a Parcelable.
 */
package com.teltevan.diary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:图床中的一张图片（NetworkImageActivity选中后返回）
 */
public class ImageInfo implements Parcelable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * This is the only constructor. It reads the URL from a Parcel.
     */
    protected ImageInfo(Parcel in) {
        imageUrl = in.readString();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the URL, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }
}
