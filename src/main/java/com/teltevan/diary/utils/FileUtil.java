/*
 * Static file helpers for a font setting, suffix parsing, creating directories and files, copying,
 * UTF-8 text read and write, SHA-1 hashing and saving bitmaps. Every writer goes through
 * createFile, so missing parent directories are made before a stream opens. Byte copying is shared
 * through copy. I/O failures are not thrown to callers: the text and bitmap writers and
 * file2String return null, and copyFile returns false. getFileSha1 also returns null on any
 * exception.
 */
package com.teltevan.diary.utils;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.teltevan.diary.common.ISharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 用户设置的默认字体（APP_DEF_FONT），没有或文件不存在时为null
     */
    public static Typeface getTypeface(ISharedPreferences iShared) {
        // A null or empty setting, a path to a file that does not exist, or a font file that
        // Typeface cannot load all end at the null return below.
        String fontPath = iShared.getString("APP_DEF_FONT", null);
        if (!TextUtils.isEmpty(fontPath) && new File(fontPath).exists()) {
            try {
                return Typeface.createFromFile(fontPath);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * 文件后缀，含点，如 .jpg；没有后缀时为空串
     */
    public static String getSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // The dot must come after the last separator, so "/sd/img.jpg" gives ".jpg". "/a.b/c"
        // gives "" because the dot at index 2 is before the separator at index 4. "photo" gives ""
        // because -1 is not greater than -1.
        return dot > path.lastIndexOf(File.separatorChar) ? path.substring(dot) : "";
    }

    public static void createFileDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // The result of mkdirs is ignored, and an existing directory is left as it is.
            file.mkdirs();
        }
    }

    /**
     * 创建文件（含上级目录）
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // getParentFile is null for a bare file name, so no directory is made in that case.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            // An existing file is not truncated here; callers that open a FileOutputStream on it
            // truncate it.
            file.createNewFile();
        }
        return file;
    }

    public static boolean copyFile(String srcPath, String destPath) {
        // The destination and its parents are created before copying. Any IOException, including a
        // missing source, turns into false.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(createFile(destPath))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 把字符串写入文件（覆盖），失败返回null
     */
    public static File write2SDFromString(String path, String content) {
        try {
            File file = createFile(path);
            try (OutputStream out = new FileOutputStream(file)) {
                // A non-append FileOutputStream truncates first, so the file ends up holding
                // exactly the UTF-8 bytes of content.
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 读取文件内容，失败返回null
     */
    public static String file2String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The whole file is buffered in memory and then decoded as UTF-8.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 文件的SHA-1（小写十六进制），失败返回null
     */
    public static String getFileSha1(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // Catching Exception covers both a missing algorithm and read errors, and both return
            // null.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, with negative bytes treated as
                // unsigned. The 20-byte SHA-1 digest therefore gives 40 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static File saveBitmapToJpg(String dir, String name, Bitmap bitmap) {
        return saveBitmap(dir, name, bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static File saveBitmapTpPng(String dir, String name, Bitmap bitmap) {
        return saveBitmap(dir, name, bitmap, Bitmap.CompressFormat.PNG);
    }

    private static File saveBitmap(String dir, String name, Bitmap bitmap, Bitmap.CompressFormat format) {
        try {
            File file = createFile(new File(dir, name).getPath());
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality is 100. PNG is lossless and ignores the quality value, so only JPEG
                // output is affected by it.
                bitmap.compress(format, 100, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads in 8192-byte chunks and writes only the len bytes read until read returns -1.
        // Neither stream is closed here; the callers own them.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
