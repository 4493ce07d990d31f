/*
 * Holds one setting for the home-screen widget, which shows the background by default.
 */
package com.teltevan.diary.model;

/**
 * description:桌面小部件配置
 */
public class AppWidgetConfigInfo {

    private boolean showBg = true;//显示背景图和标题栏

    public boolean isShowBg() {
        return showBg;
    }

    public void setShowBg(boolean showBg) {
        this.showBg = showBg;
    }
}
