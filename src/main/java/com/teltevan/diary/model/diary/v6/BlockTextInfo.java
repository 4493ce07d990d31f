/*
 * One line of text in the block format. blockType gives its paragraph kind, and TextStyle offsets
 * into text give its inline spans. Unlike the older TextInfo, its fields are primitive ints, so a
 * missing value reads as 0: plain body text with no list index.
 */
package com.teltevan.diary.model.diary.v6;

import com.teltevan.diary.model.diary.TextStyle;

import java.util.List;

/**
 * description:文字块
 */
public class BlockTextInfo {

    private String text;//一行文字，不含换行
    private int blockType;//0 正文，1 首行缩进，2 标题，3 引用，4 无序列表，5 有序列表，6 居中
    private int index;//有序列表序号
    private List<TextStyle> textStyles;//行内样式，位置相对行首

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBlockType() {
        return blockType;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<TextStyle> getTextStyles() {
        return textStyles;
    }

    public void setTextStyles(List<TextStyle> textStyles) {
        this.textStyles = textStyles;
    }
}
