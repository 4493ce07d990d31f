/*
 * Holds one item of old-format diary content, which is either an image or text depending on type.
 */
package com.teltevan.diary.model.diary;

/**
 * description:旧版日记内容项（dataType为0的日记内容为List<DataItemInfo>的JSON）
 */
public class DataItemInfo {

    private int type;//2 图片，其它为文字
    private TextInfo textInfo;
    private ImageInfo imageInfo;

    public int getType() {
        return type;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }
}
