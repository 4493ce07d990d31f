/*
 * Line of text in the older content format, read-only. Its style fields are boxed Integers, so a
 * value missing from the data stays null rather than 0, and callers must null-check before
 * unboxing.
 */
package com.teltevan.diary.model.diary;

import java.util.List;

/**
 * description:旧版日记内容中的一段文字
 */
public class TextInfo {

    private String text;
    private Integer tagSectionStyle;//1 首行缩进，2 标题，3 引用，4 无序列表，5 有序列表
    private Integer tagSectionIndex;//有序列表序号
    private Integer alignType;//1 居中
    private List<TextStyle> textStyles;

    public String getText() {
        return text;
    }

    public Integer getTagSectionStyle() {
        return tagSectionStyle;
    }

    public Integer getTagSectionIndex() {
        return tagSectionIndex;
    }

    public Integer getAlignType() {
        return alignType;
    }

    public List<TextStyle> getTextStyles() {
        return textStyles;
    }
}
