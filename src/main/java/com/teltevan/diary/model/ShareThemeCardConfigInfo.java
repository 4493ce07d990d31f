package com.teltevan.diary.model;

/**
 * description:分享主题卡片配置（以JSON保存在本地配置"ShareThemeCardConfigInfo"中）
 * <p>
 * No code in the app reads or sets a field of it yet, so it holds none.
 */
public class ShareThemeCardConfigInfo {
}
