/*
 * Defines how the editor gets images from a path, a resource id or a bitmap. RichEditText's
 * matching insertBlockImage overloads forward to the first three methods, passing themselves,
 * their context, the block model and both listeners. The fourth method only fetches a drawable and
 * hands it to a LoadImageListener, without touching any editor.
 */
package com.elririx.richeditor;

import android.content.Context;
import android.graphics.Bitmap;

import com.elririx.richeditor.callback.AddImageBlockViewListener;
import com.elririx.richeditor.callback.LoadImageListener;
import com.elririx.richeditor.callback.OnImageClickListener;
import com.elririx.richeditor.model.BlockImageSpanVm;

/**
 * 图片加载器：加载完成后调用 RichEditText.insertBlockImage(Drawable, ...) 插入，再回调 addDone
 */
public interface ImageLoader {
    void load(RichEditText richEditText, Context context, String imagePath, BlockImageSpanVm blockImageSpanVm,
              OnImageClickListener onImageClickListener, AddImageBlockViewListener addImageBlockListener);

    void load(RichEditText richEditText, Context context, int drawableId, BlockImageSpanVm blockImageSpanVm,
              OnImageClickListener onImageClickListener, AddImageBlockViewListener addImageBlockListener);

    void load(RichEditText richEditText, Context context, Bitmap bitmap, BlockImageSpanVm blockImageSpanVm,
              OnImageClickListener onImageClickListener, AddImageBlockViewListener addImageBlockListener);

    /**
     * 只加载图片，不插入编辑器（粘贴网络图片用）
     */
    void load(Context context, String imagePath, LoadImageListener loadImageListener);
}
