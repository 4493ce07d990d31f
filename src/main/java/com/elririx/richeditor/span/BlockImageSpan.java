/*
 * Wraps a bitmap as an ImageSpan for a block item. It keeps the model object it stands for, plus
 * an optional click listener that is set after construction.
 */
package com.elririx.richeditor.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import com.elririx.richeditor.callback.OnImageClickListener;
import com.elririx.richeditor.model.BlockImageSpanVm;

/**
 * 块级图片（图片、视频封面、音乐、分隔线），独占一行，覆盖文字 "[image]"
 */
public class BlockImageSpan extends ImageSpan {
    private final BlockImageSpanVm blockImageSpanVm;
    private OnImageClickListener onClickListener;

    public BlockImageSpan(Context context, Bitmap bitmap, BlockImageSpanVm blockImageSpanVm) {
        super(context, bitmap);
        // 按位图的像素大小显示
        getDrawable().setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.blockImageSpanVm = blockImageSpanVm;
    }

    public BlockImageSpanVm getBlockImageSpanVm() {
        return blockImageSpanVm;
    }

    public OnImageClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
