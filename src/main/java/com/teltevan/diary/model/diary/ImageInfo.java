/*
 * Image entry of the older content format, with a path, a size and an upload flag; it has getters
 * only, so nothing in this class sets its fields.
 */
package com.teltevan.diary.model.diary;

/**
 * description:旧版日记内容中的图片
 */
public class ImageInfo {

    private String path;
    private int width;
    private int height;
    private boolean isUpload;

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isUpload() {
        return isUpload;
    }
}
