/*
 * Holds the look of the editor for one theme mode: a background image with its alpha and three
 * area colors. The Parcel constructor and writeToParcel move the fields in the same fixed order,
 * so the object can pass between components.
 */
package com.teltevan.diary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:编辑器外观配置，每个主题模式（白天/夜间）各一份
 */
public class EditorConfig implements Parcelable {

    private int themeMode;//AppCompatDelegate的夜间模式值
    private String imgBgPath;//背景图本地路径
    /**
     * Starts at 1, fully opaque, for a newly created config.
     */
    private float imgBgAlpha = 1f;//背景图透明度 0~1
    private int headerBgColor;//0 表示未设置
    /**
     * 0 means not set, the same as for headerBgColor.
     */
    private int contentBgColor;
    private int footerBgColor;

    /**
     * Leaves the colors at 0 (not set) and the alpha at 1.
     */
    public EditorConfig() {
    }

    /**
     * Reads must follow writeToParcel field for field. A change to one method needs the same
     * change in the other.
     */
    protected EditorConfig(Parcel in) {
        themeMode = in.readInt();
        imgBgPath = in.readString();
        imgBgAlpha = in.readFloat();
        headerBgColor = in.readInt();
        contentBgColor = in.readInt();
        footerBgColor = in.readInt();
    }

    /**
     * The write order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeMode);
        dest.writeString(imgBgPath);
        dest.writeFloat(imgBgAlpha);
        dest.writeInt(headerBgColor);
        dest.writeInt(contentBgColor);
        dest.writeInt(footerBgColor);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances.
     */
    public static final Creator<EditorConfig> CREATOR = new Creator<EditorConfig>() {
        @Override
        public EditorConfig createFromParcel(Parcel in) {
            return new EditorConfig(in);
        }

        @Override
        public EditorConfig[] newArray(int size) {
            return new EditorConfig[size];
        }
    };

    public int getThemeMode() {
        return themeMode;
    }

    public void setThemeMode(int themeMode) {
        this.themeMode = themeMode;
    }

    public String getImgBgPath() {
        return imgBgPath;
    }

    public void setImgBgPath(String imgBgPath) {
        this.imgBgPath = imgBgPath;
    }

    public float getImgBgAlpha() {
        return imgBgAlpha;
    }

    public void setImgBgAlpha(float imgBgAlpha) {
        this.imgBgAlpha = imgBgAlpha;
    }

    public int getHeaderBgColor() {
        return headerBgColor;
    }

    public void setHeaderBgColor(int headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    public int getContentBgColor() {
        return contentBgColor;
    }

    public void setContentBgColor(int contentBgColor) {
        this.contentBgColor = contentBgColor;
    }

    public int getFooterBgColor() {
        return footerBgColor;
    }

    public void setFooterBgColor(int footerBgColor) {
        this.footerBgColor = footerBgColor;
    }
}
