/*
 * Resolves app folders under external storage when it is available and under internal storage
 * otherwise, creating each folder on first use.
 */
package com.teltevan.diary.common;

import android.content.Context;

import java.io.File;

/**
 * 应用文件目录，返回的路径都以分隔符结尾，可直接拼接文件名
 */
public class AppFileDir {

    private static String getDir(File root, String name) {
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Appending the separator lets callers write dir + name, for example .../bg/ + a.png.
        return dir.getAbsolutePath() + File.separator;
    }

    private static File getFilesRoot(Context context) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback to internal files.
        return root != null ? root : context.getFilesDir();
    }

    /**
     * 编辑器背景图目录
     */
    public static String getBGDir(Context context) {
        return getDir(getFilesRoot(context), "bg");
    }

    /**
     * 日记导出目录
     */
    public static String getExportDir(Context context) {
        return getDir(getFilesRoot(context), "export");
    }

    /**
     * 视频封面缓存目录
     */
    public static String getVideoCoverDir(Context context) {
        File root = context.getExternalCacheDir();
        return getDir(root != null ? root : context.getCacheDir(), "videoCover");
    }
}
