/*
 * Stored on a BlockImageSpan; RichEditText.onTouchEvent calls it with the span's model and the
 * span itself.
 */
package com.elririx.richeditor.callback;

import com.elririx.richeditor.model.BlockImageSpanVm;
import com.elririx.richeditor.span.BlockImageSpan;

/**
 * 点击块级图片
 */
public interface OnImageClickListener {
    void onClick(BlockImageSpanVm blockImageSpanVm, BlockImageSpan blockImageSpan);
}
