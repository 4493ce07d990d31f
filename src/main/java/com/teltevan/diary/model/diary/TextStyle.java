package com.teltevan.diary.model.diary;

/**
 * description:行内样式（新旧两种内容格式共用，位置相对行首）
 * 新格式spanType：1 加粗，2 斜体，3 删除线，4 下划线，5 背景颜色，6 前景颜色，7 字体大小，8 超链接
 * 旧格式spanType：0 粗/斜体（看styleSpan），1 前景颜色，2 背景颜色，3 字体大小，4 下划线，5 删除线，6 超链接
 */
public class TextStyle {

    /**
     * Offsets count from the start of the line, not from the whole content.
     */
    private int start;
    private int end;
    /**
     * The same number means different styles in the two formats. For example, 1 is bold in the new
     * format but foreground colour in the old. Decode it with the table for the content's format.
     */
    private int spanType;
    private int styleSpan;//颜色或字号，0 表示无
    private String url;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getSpanType() {
        return spanType;
    }

    public void setSpanType(int spanType) {
        this.spanType = spanType;
    }

    public int getStyleSpan() {
        return styleSpan;
    }

    public void setStyleSpan(int styleSpan) {
        this.styleSpan = styleSpan;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
