/*
 * Describes a downloadable font: its name, preview image, file location and package size text. It
 * has getters only, so its values come from deserialization.
 */
package com.teltevan.diary.model;

import java.io.Serializable;

/**
 * description:可下载的字体
 */
public class CardFontStyle implements Serializable {

    private String fontName;
    private String fontPicUrl;//字体预览图
    private String fontUrl;//字体文件下载地址
    private String fontSize;//字体包大小，如"3.2M"

    public String getFontName() {
        return fontName;
    }

    public String getFontPicUrl() {
        return fontPicUrl;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public String getFontSize() {
        return fontSize;
    }
}
