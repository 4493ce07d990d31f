/*
 * Implements PictureSelector's image-engine callbacks with Glide. Every entry point first passes
 * the URL through model, so absolute local paths load as files and other strings load as given.
 * Thumbnails for folders and grids are decoded at a fixed size and center-cropped. The preview
 * path decodes a full Bitmap. It uses MediaUtils.isLongImg to pick between the normal ImageView
 * and the SubsamplingScaleImageView, and reports loading start and end through the optional
 * callback.
 */
package com.teltevan.diary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;

/**
 * PictureSelector的图片加载引擎（Glide）
 */
public class GlideEngine implements ImageEngine {

    /**
     * A single shared instance, created lazily on the first createGlideEngine call and returned on
     * every later call.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private static Object model(String url) {
        // PictureSelector给的是本地路径或content://，本地路径按文件加载
        return url != null && url.startsWith("/") ? new File(url) : url;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(model(url)).into(imageView);
    }

    /**
     * 预览大图：长图交给SubsamplingScaleImageView显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads as a Bitmap rather than into the view so the decoded width and height can choose
        // which view shows it.
        Glide.with(context).asBitmap().load(model(url)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The callback may be null, so each notification is guarded.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Exactly one of the two views is made visible: the long view when isLongImg is
                // true, the plain ImageView otherwise.
                boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                if (isLongImg) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // Quick-scale and zoom are switched on before the decoded bitmap is handed
                    // over, so long images can be pinched and double-tap scaled.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            // Nothing is removed from either view when Glide clears this target, so the last
            // bitmap stays shown.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180×180 and grid items at 200×200. Both are center-cropped
        // to fill the cell.
        Glide.with(context).load(model(url))
                .apply(new RequestOptions().override(180, 180).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(model(url))
                .apply(new RequestOptions().override(200, 200).centerCrop())
                .into(imageView);
    }
}
