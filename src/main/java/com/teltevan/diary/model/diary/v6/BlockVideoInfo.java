/*
 * Video block with a path and a cover size. Unlike the image and music blocks, it is neither
 * Parcelable nor Serializable, so it cannot go into an Intent extra as it is.
 */
package com.teltevan.diary.model.diary.v6;

/**
 * description:视频块（视频为网络链接）
 */
public class BlockVideoInfo {

    private String path;
    private int width;//封面宽
    private int height;//封面高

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
}
