/*
 * Content of an image block, told apart by the "image" type; RichEditText.getImageCount counts
 * only blocks whose object is an ImageVm. The path and upload flag are set once at construction,
 * while the width and height can be updated later, for example once the real size is known.
 */
package com.elririx.richeditor.model;

/**
 * 图片：路径（本地文件或网址）、原始宽高（-1 表示未知）、是否已在云端
 */
public class ImageVm implements IBlockImageSpanObtainObject {
    private String path;
    private int width;
    private int height;
    private boolean isUpload;

    public ImageVm(String path, int width, int height, boolean isUpload) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.isUpload = isUpload;
    }

    @Override
    public String getType() {
        return "image";
    }

    public String getPath() {
        return path;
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
}
