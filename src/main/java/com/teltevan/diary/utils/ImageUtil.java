/*
 * Shows one image full-width inside a WebView. It builds a small HTML page around an img tag, with
 * zoom enabled or disabled on request.
 */
package com.teltevan.diary.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 超长图用WebView按宽度铺满显示
     *
     * @param path   本地路径或网络地址
     * @param isZoom 是否可缩放
     */
    public static void readLargePicture(WebView webView, String path, boolean isZoom) {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(isZoom);
        settings.setBuiltInZoomControls(isZoom);
        settings.setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        String src = path != null && path.startsWith("/") ? "file://" + path : path;
        String html = "<html><body style=\"margin:0;padding:0\"><img src=\"" + src + "\" width=\"100%\"/></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
