/*
 * Supplies the rich editor's ImageLoader. It turns an image path, a drawable resource id or a
 * Bitmap into a Drawable, inserts it as a block image in a RichEditText, and then signals
 * AddImageBlockViewListener.addDone. A path whose span holds a VideoVm gets a still frame pulled
 * with MediaMetadataRetriever. When storage permission allows, that frame is cached as a JPEG
 * cover. Other paths and saved covers go through loadPathImage, which loads them with Glide. Glide
 * is only started on the main thread; off it, the entry points insert a flat placeholder colour,
 * except the image branch of the path load, which does nothing.
 */
package com.teltevan.diary.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.teltevan.diary.R;
import com.teltevan.diary.common.AppFileDir;
import com.elririx.richeditor.ImageLoader;
import com.elririx.richeditor.RichEditText;
import com.elririx.richeditor.callback.AddImageBlockViewListener;
import com.elririx.richeditor.callback.LoadImageListener;
import com.elririx.richeditor.callback.OnImageClickListener;
import com.elririx.richeditor.model.BlockImageSpanVm;
import com.elririx.richeditor.model.ImageVm;
import com.elririx.richeditor.model.VideoVm;

import java.io.File;
import java.util.HashMap;

/**
 * Has no fields, so one instance can serve any number of editors; every result reaches the caller
 * only through the callbacks passed to each call.
 */
public class RichEditImageLoader implements ImageLoader {

    /**
     * Dispatches on the span's model: a VideoVm gets a cover frame, and anything else is treated
     * as an image URL or file path. The video work runs synchronously on the calling thread, so
     * frame extraction and the JPEG write block it.
     */
    @Override
    public void load(final RichEditText richEditText, final Context context, final String imagePath,
                     @NonNull final BlockImageSpanVm blockImageSpanVm,
                     final OnImageClickListener onImageClickListener,
                     final AddImageBlockViewListener addImageBlockListener) {
        if (blockImageSpanVm.getSpanObject() instanceof VideoVm) {
            // With storage permission, the extracted frame is saved as a cover JPEG so later loads
            // can skip decoding the video. Without permission, the frame is decoded on every call
            // and shown from memory.
            if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The cover's file name is SHA256.hashStr of the video path, and the same
                // expression names the file when it is saved below; that is what lets a later load
                // for this path find the cover here.
                File videoCoverFile = new File(AppFileDir.getVideoCoverDir(context), SHA256.hashStr(imagePath));
                if (videoCoverFile.exists()) {
                    // A cached cover goes through Glide like any image, so it gets the same disk
                    // caching, bounds handling and addDone callback.
                    loadPathImage(richEditText, context, videoCoverFile.getAbsolutePath(),
                            blockImageSpanVm, onImageClickListener, addImageBlockListener);
                } else {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    Bitmap frameAtTime = null;
                    try {
                        media.setDataSource(imagePath, new HashMap<String, String>());
                        // getFrameAtTime takes microseconds, so 1000L asks for the sync (key)
                        // frame nearest 1 ms into the video. It returns null when no frame can be
                        // produced.
                        frameAtTime = media.getFrameAtTime(1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frameAtTime != null) {
                            File savedCoverFile = FileUtil.saveBitmapToJpg(AppFileDir.getVideoCoverDir(context), SHA256.hashStr(imagePath), frameAtTime);
                            // If saving fails, the in-memory frame is shown directly and is left
                            // to the BitmapDrawable, so the finally block does not recycle it.
                            if (savedCoverFile != null && savedCoverFile.exists()) {
                                // Glide reads the cover from the saved file, not from frameAtTime,
                                // so the finally block can recycle the frame once this call
                                // returns.
                                loadPathImage(richEditText, context, savedCoverFile.getAbsolutePath(),
                                        blockImageSpanVm, onImageClickListener, addImageBlockListener);
                            } else {
                                Drawable drawable = new BitmapDrawable(context.getResources(), frameAtTime);
                                frameAtTime = null;
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
                                if (addImageBlockListener != null) {
                                    addImageBlockListener.addDone();
                                }
                            }
                        } else {
                            // A null frame falls back to the placeholder colour, so a block is
                            // still inserted and addDone still fires.
                            Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
                            if (addImageBlockListener != null) {
                                addImageBlockListener.addDone();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the retriever or the cover save, for example an
                        // unreadable path, ends in the same placeholder block.
                        Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);

                        if (addImageBlockListener != null) {
                            addImageBlockListener.addDone();
                        }
                    } catch (OutOfMemoryError error) {
                        // OutOfMemoryError is an Error, not an Exception, so the catch above never
                        // sees it. A failed large allocation here still ends in a placeholder
                        // block and addDone.
                        Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);

                        if (addImageBlockListener != null) {
                            addImageBlockListener.addDone();
                        }
                    } finally {
                        // The bitmap is recycled on every path except when it was handed to a
                        // BitmapDrawable.
                        if (frameAtTime != null) {
                            frameAtTime.recycle();
                        }
                        // release() is wrapped so that a failure while freeing the retriever
                        // cannot throw out of finally and replace the outcome of the block already
                        // handled.
                        try { media.release(); } catch (Exception ignored) { }
                    }
                }
            } else {
                // Nothing is written to disk in this branch. The frame is decoded on every call
                // and drawn straight from memory, and it is not recycled here because the
                // BitmapDrawable keeps drawing it.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(imagePath, new HashMap<String, String>());
                    Bitmap frameAtTime = media.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frameAtTime != null) {
                        Drawable drawable = new BitmapDrawable(context.getResources(), frameAtTime);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
                    } else {
                        Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
                    }
                } catch (Exception e) {
                    Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
                } catch (OutOfMemoryError error) {
                    Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
                } finally {
                    // Here addDone sits in finally, so it fires once, after the insert, whichever
                    // branch or catch ran.
                    if (addImageBlockListener != null) {
                        addImageBlockListener.addDone();
                    }
                    try { media.release(); } catch (Exception ignored) { }
                }
            }
        } else {
            // Image loads go through Glide, whose into() has to be called on the main thread. Off
            // the main thread this branch does nothing: no block is inserted and addDone is not
            // called.
            if (Util.isOnMainThread()) {
                // 站内图片请求缩放到 1080 以内的 jpg
                final String url;
                // The resize query is appended only to paths containing this host marker; any
                // other URL, and any local path, passes through unchanged.
                if (imagePath.contains("cdn.example")) {
                    url = imagePath + "?imageView2/2/w/1080/h/1080/format/jpg";
                } else {
                    url = imagePath;
                }

                loadPathImage(richEditText, context, url, blockImageSpanVm, onImageClickListener, addImageBlockListener);
            }
        }
    }

    /**
     * Loads a URL or file path with Glide at its original size, fills in missing dimensions for
     * ImageVm spans, and inserts the result as a block. It is shared by the image branch and the
     * cached-cover path above. Success, failure and the wrong-thread case each end with an insert
     * and addDone.
     */
    private void loadPathImage(final RichEditText richEditText, final Context context, String url,
                               @NonNull final BlockImageSpanVm blockImageSpanVm,
                               final OnImageClickListener onImageClickListener,
                               final AddImageBlockViewListener addImageBlockListener) {
        if (Util.isOnMainThread()) {
            // DiskCacheStrategy.ALL keeps both the fetched source and the decoded result in
            // Glide's disk cache, so reopening the same entry can be served without fetching the
            // source again.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .asDrawable()
                    .apply(requestOptions)
                    .load(url)
                    .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            // A Drawable draws nothing until its bounds are set, so they are sized
                            // to the intrinsic dimensions before it is handed to the editor.
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());


                            if (blockImageSpanVm.getSpanObject() instanceof ImageVm) {
                                ImageVm imageVm = (ImageVm) blockImageSpanVm.getSpanObject();
                                // A width of -1 marks an ImageVm whose size is not known yet. Once
                                // it is filled in here, later loads skip this block and keep the
                                // stored size.
                                if (imageVm.getWidth() == -1) {
                                    // The block spans the screen width less the dip2px value for
                                    // 32, and its max height keeps the image's aspect ratio. For
                                    // example, a 1080 px screen with a 96 px margin gives 984, and
                                    // a 2000x1000 image then gets a max height of 984*1000/2000 =
                                    // 492 (integer division).
                                    int blockWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32);
                                    // Width and height are stored first because the max-height
                                    // line reads them back from imageVm.
                                    imageVm.setWidth(resource.getIntrinsicWidth());
                                    imageVm.setHeight(resource.getIntrinsicHeight());
                                    blockImageSpanVm.setWidth(blockWidth);
                                    blockImageSpanVm.setMaxHeight(blockWidth * imageVm.getHeight() / imageVm.getWidth());
                                }
                            }

                            richEditText.insertBlockImage(resource, blockImageSpanVm, onImageClickListener);
                            if (addImageBlockListener != null) {
                                addImageBlockListener.addDone();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable resource) {
                            // The failure path mirrors success: it applies the same bounds and
                            // sizing to the drawable Glide passes to this callback, so the block
                            // and addDone still happen.
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());

                            if (blockImageSpanVm.getSpanObject() instanceof ImageVm) {
                                ImageVm imageVm = (ImageVm) blockImageSpanVm.getSpanObject();
                                if (imageVm.getWidth() == -1) {
                                    int blockWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32);
                                    imageVm.setWidth(resource.getIntrinsicWidth());
                                    imageVm.setHeight(resource.getIntrinsicHeight());
                                    blockImageSpanVm.setWidth(blockWidth);
                                    blockImageSpanVm.setMaxHeight(blockWidth * imageVm.getHeight() / imageVm.getWidth());
                                }
                            }

                            richEditText.insertBlockImage(resource, blockImageSpanVm, onImageClickListener);
                            if (addImageBlockListener != null) {
                                addImageBlockListener.addDone();
                            }
                        }
                    });
        } else {
            // Glide cannot be started off the main thread, so a flat placeholder colour is
            // inserted at once and addDone still fires.
            Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
            if (addImageBlockListener != null) {
                addImageBlockListener.addDone();
            }
        }
    }

    /**
     * Loads a drawable resource through Glide and inserts it. Unlike loadPathImage, it fills in no
     * ImageVm size, so the span keeps whatever width and max height it already has.
     */
    @Override
    public void load(final RichEditText richEditText, final Context context, int drawableId,
                     @NonNull final BlockImageSpanVm blockImageSpanVm,
                     final OnImageClickListener onImageClickListener,
                     final AddImageBlockViewListener addImageBlockListener) {
        if (Util.isOnMainThread()) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .asDrawable()
                    .apply(requestOptions)
                    .load(drawableId)
                    .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            richEditText.insertBlockImage(resource, blockImageSpanVm, onImageClickListener);
                            if (addImageBlockListener != null) {
                                addImageBlockListener.addDone();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable resource) {
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            richEditText.insertBlockImage(resource, blockImageSpanVm, onImageClickListener);
                            if (addImageBlockListener != null) {
                                addImageBlockListener.addDone();
                            }
                        }

                    });
        } else {
            Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
            if (addImageBlockListener != null) {
                addImageBlockListener.addDone();
            }
        }
    }

    /**
     * Same flow as the resource-id variant, for a Bitmap the caller already holds. No ImageVm size
     * is filled in here either.
     */
    @Override
    public void load(final RichEditText richEditText, final Context context, Bitmap bitmap,
                     @NonNull final BlockImageSpanVm blockImageSpanVm,
                     final OnImageClickListener onImageClickListener,
                     final AddImageBlockViewListener addImageBlockListener) {
        if (Util.isOnMainThread()) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .asDrawable()
                    .apply(requestOptions)
                    .load(bitmap)
                    .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            richEditText.insertBlockImage(resource, blockImageSpanVm, onImageClickListener);
                            if (addImageBlockListener != null) {
                                addImageBlockListener.addDone();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable resource) {
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            richEditText.insertBlockImage(resource, blockImageSpanVm, onImageClickListener);
                            if (addImageBlockListener != null) {
                                addImageBlockListener.addDone();
                            }
                        }
                    });
        } else {
            Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            richEditText.insertBlockImage(drawable, blockImageSpanVm, onImageClickListener);
            if (addImageBlockListener != null) {
                addImageBlockListener.addDone();
            }
        }
    }

    /**
     * Resolves a path to a Drawable without touching any editor. The loaded drawable, or the one
     * Glide passes on failure, goes to loadImageListener.addDone with no bounds set, so the
     * listener has to size it before drawing.
     */
    @Override
    public void load(final Context context, String imagePath, final LoadImageListener loadImageListener) {
        if (Util.isOnMainThread()) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .asDrawable()
                    .apply(requestOptions)
                    .load(imagePath)
                    .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            if (loadImageListener != null) {
                                loadImageListener.addDone(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable resource) {
                            if (loadImageListener != null) {
                                loadImageListener.addDone(resource);
                            }
                        }
                    });
        } else {
            // Off the main thread, the listener gets the placeholder colour at once instead of a
            // loaded image.
            Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceHolder));
            if (loadImageListener != null) {
                loadImageListener.addDone(drawable);
            }
        }
    }
}
