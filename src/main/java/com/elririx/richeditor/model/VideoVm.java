/*
 * Holds one video block, made of its link and the cover width and height, and reports the type
 * "video" through the block-image interface.
 */
package com.elririx.richeditor.model;

/**
 * 视频链接：网址及封面宽高
 */
public class VideoVm implements IBlockImageSpanObtainObject {
    private String path;
    private int width;
    private int height;

    public VideoVm(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getType() {
        return "video";
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
