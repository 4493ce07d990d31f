/*
 * Holds one show/hide flag for each editor toolbar tool. Every flag starts true, so a new instance
 * shows all tools. Each flag has a plain getter and setter.
 */
package com.teltevan.diary.model;

/**
 * description:编辑器工具栏配置，默认显示全部工具
 */
public class EditorToolConfig {

    /**
     * The defaults apply only when an instance is constructed. A setter changes this object only
     * and does not persist anything.
     */
    private boolean showItalic = true;
    private boolean showUnderline = true;
    private boolean showStrikeThrough = true;
    private boolean showForeground = true;
    private boolean showBackground = true;
    private boolean showTextSize = true;
    private boolean showOl = true;
    private boolean showUl = true;
    private boolean showAddDivider = true;
    /**
     * Like the flags above, these start true and turn a tool off only when set to false.
     */
    private boolean showTime = true;
    private boolean showRecord = true;
    private boolean showTransformationImage = true;
    private boolean showTransformationVoice = true;
    private boolean showUrl = true;

    public boolean isShowItalic() {
        return showItalic;
    }

    public void setShowItalic(boolean showItalic) {
        this.showItalic = showItalic;
    }

    public boolean isShowUnderline() {
        return showUnderline;
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
    }

    public boolean isShowStrikeThrough() {
        return showStrikeThrough;
    }

    public void setShowStrikeThrough(boolean showStrikeThrough) {
        this.showStrikeThrough = showStrikeThrough;
    }

    public boolean isShowForeground() {
        return showForeground;
    }

    public void setShowForeground(boolean showForeground) {
        this.showForeground = showForeground;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public boolean isShowTextSize() {
        return showTextSize;
    }

    public void setShowTextSize(boolean showTextSize) {
        this.showTextSize = showTextSize;
    }

    public boolean isShowOl() {
        return showOl;
    }

    public void setShowOl(boolean showOl) {
        this.showOl = showOl;
    }

    public boolean isShowUl() {
        return showUl;
    }

    public void setShowUl(boolean showUl) {
        this.showUl = showUl;
    }

    public boolean isShowAddDivider() {
        return showAddDivider;
    }

    public void setShowAddDivider(boolean showAddDivider) {
        this.showAddDivider = showAddDivider;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isShowRecord() {
        return showRecord;
    }

    public void setShowRecord(boolean showRecord) {
        this.showRecord = showRecord;
    }

    public boolean isShowTransformationImage() {
        return showTransformationImage;
    }

    public void setShowTransformationImage(boolean showTransformationImage) {
        this.showTransformationImage = showTransformationImage;
    }

    public boolean isShowTransformationVoice() {
        return showTransformationVoice;
    }

    public void setShowTransformationVoice(boolean showTransformationVoice) {
        this.showTransformationVoice = showTransformationVoice;
    }

    public boolean isShowUrl() {
        return showUrl;
    }

    public void setShowUrl(boolean showUrl) {
        this.showUrl = showUrl;
    }
}
