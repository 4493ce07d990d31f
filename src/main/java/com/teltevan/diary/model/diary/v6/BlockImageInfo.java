/*
 * Describes one image block and can cross Activity boundaries as a Parcelable; for example,
 * PicsActivity receives a list of them. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order: path, width, height, then the upload flag as one byte. Otherwise
 * the values shift into the wrong fields.
 */
package com.teltevan.diary.model.diary.v6;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:图片块（可作为图片浏览列表传给PicsActivity）
 */
public class BlockImageInfo implements Parcelable {

    private String path;//本地路径或网络地址
    private int width;
    private int height;
    private boolean isUpload;//true 已上传，path为网络地址

    /**
     * No-argument constructor for building blocks through setters; declaring the Parcel
     * constructor removes the implicit default one.
     */
    public BlockImageInfo() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    protected BlockImageInfo(Parcel in) {
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isUpload = in.readByte() != 0;
    }

    public static final Creator<BlockImageInfo> CREATOR = new Creator<BlockImageInfo>() {
        @Override
        public BlockImageInfo createFromParcel(Parcel in) {
            return new BlockImageInfo(in);
        }

        @Override
        public BlockImageInfo[] newArray(int size) {
            return new BlockImageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (isUpload ? 1 : 0));
    }
}
