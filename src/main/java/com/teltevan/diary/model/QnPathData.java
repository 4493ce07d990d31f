/*
 * Describes one file to upload: its local path, pixel size and the URL it gets after upload. It
 * can be passed in a Parcel.
 */
package com.teltevan.diary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:七牛上传的一个文件（本地路径、尺寸，上传后的地址）
 */
public class QnPathData implements Parcelable {

    private String path;
    private int width;
    private int height;
    private String url;

    public QnPathData() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The width and height have setters but no getters here. They are carried through the parcel.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads must follow the order in writeToParcel: path, width, height, url.
     */
    protected QnPathData(Parcel in) {
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        url = in.readString();
    }

    public static final Creator<QnPathData> CREATOR = new Creator<QnPathData>() {
        @Override
        public QnPathData createFromParcel(Parcel in) {
            return new QnPathData(in);
        }

        @Override
        public QnPathData[] newArray(int size) {
            return new QnPathData[size];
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
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(url);
    }
}
