/*
 * Static Glide wrappers that fix the request options for each kind of image in the app. These
 * cover plain network, local file and resource images, circular avatars, covers with a placeholder
 * on load and error, cached font previews, and a video frame used as a thumbnail. Nothing is
 * returned; each call just starts a request into the given ImageView.
 */
package com.teltevan.diary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teltevan.diary.R;

import java.io.File;

/**
 * Glide图片加载
 */
public class GlideUtil {

    /**
     * 网络图片：默认缓存
     */
    public static void loadNormalImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 本地图片（路径）
     */
    public static void loadLocalImg(Context context, ImageView imageView, String path) {
        // A null path is passed to Glide as a null model rather than wrapped in a File.
        Glide.with(context).load(path == null ? null : new File(path)).into(imageView);
    }

    /**
     * 本地资源图片
     */
    public static void loadLocalRes(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadHeadImg(Context context, ImageView imageView, String url) {
        // circleCropTransform crops the image to a circle, for avatars.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 头部大图（封面/背景），失败显示占位图
     */
    public static void loadHeaderNormalImg(Context context, ImageView imageView, String url) {
        // Shares loadCover with loadBigCoverImg, so changing loadCover changes both.
        loadCover(context, imageView, url);
    }

    /**
     * 列表小封面
     */
    public static void loadSmallCoverImg(Context context, ImageView imageView, String url) {
        // thumbnail(0.3f) first shows a version at 30% of the target size while the full image
        // loads. The placeholder is shown while loading and again on error.
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_img_placeholder1).error(R.mipmap.icon_img_placeholder1))
                .thumbnail(0.3f)
                .into(imageView);
    }

    /**
     * 大封面
     */
    public static void loadBigCoverImg(Context context, ImageView imageView, String url) {
        loadCover(context, imageView, url);
    }

    /**
     * 字体预览图
     */
    public static void loadFontImg(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL caches both the original and the transformed image on disk, so
        // previews reload without network.
        Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    /**
     * 视频第一帧作为封面
     */
    public static void loadVideoImage(Context context, ImageView imageView, String videoUrl) {
        // frameOf takes microseconds, so 1000000 picks the frame at one second into the video.
        Glide.with(context).load(videoUrl)
                .apply(RequestOptions.frameOf(1000000).centerCrop().error(R.mipmap.icon_img_placeholder1))
                .into(imageView);
    }

    private static void loadCover(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_img_placeholder1).error(R.mipmap.icon_img_placeholder1))
                .into(imageView);
    }
}
