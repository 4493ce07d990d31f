/*
 * An EditText that owns a RichUtils, registered as its text watcher, which does all styling, and
 * forwards colour, size, link, image and section calls to it. Images given as a path, resource id
 * or bitmap go first to the pluggable ImageLoader, which is expected to return through the
 * Drawable overload. It also routes paste through ClipboardUtil and turns taps on an image line
 * into that image's click callback. Undo and redo run inside RichUtils' inner-change flag, so
 * restored text is not restyled with the toolbar's active inline styles.
 */
package com.elririx.richeditor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.elririx.richeditor.callback.AddImageBlockViewListener;
import com.elririx.richeditor.callback.OnImageClickListener;
import com.elririx.richeditor.model.BlockImageSpanVm;
import com.elririx.richeditor.model.ImageVm;
import com.elririx.richeditor.model.MusicVm;
import com.elririx.richeditor.model.StyleBtnVm;
import com.elririx.richeditor.span.BlockImageSpan;
import com.elririx.richeditor.undoredo.UndoRedoHelper;
import com.elririx.richeditor.utils.BitmapUtil;
import com.elririx.richeditor.utils.ClipboardUtil;

/**
 * 富文本编辑框
 */
public class RichEditText extends AppCompatEditText {
    /**
     * Created in the constructor and registered as the text watcher, so every edit passes through
     * its onTextChanged and afterTextChanged.
     */
    private RichUtils mRichUtils;
    /**
     * Set through setImageLoader. The path, id and bitmap insertBlockImage overloads call it
     * without a null check, so it must be set before any of them is used.
     */
    private ImageLoader mImageLoader;
    /**
     * Null until setUndoRedoEnable(true, ...) is called; recordHistory, undo and redo do nothing
     * while it is null.
     */
    private UndoRedoHelper mUndoRedoHelper;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRichUtils = new RichUtils(this);
        // Because it is registered as a watcher, RichUtils.afterTextChanged calls recordHistory
        // after every text edit.
        addTextChangedListener(mRichUtils);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * 绑定工具栏样式按钮
     */
    public void initStyleButton(StyleBtnVm styleBtnVm) {
        mRichUtils.initStyleButton(styleBtnVm);
    }

    public void setTextForegroundColor(int color) {
        // The key must match a type string in RichUtils.newInlineSpan and the registered button's
        // type; only then is the button lit and given the value.
        mRichUtils.applyValue("foreground_color", color);
    }

    public void setTextBackgroundColor(int color) {
        mRichUtils.applyValue("background_color", color);
    }

    public void setgTextSize(int size) {
        mRichUtils.applyValue("text_size", size);
    }

    public void insertUrl(String text, String url) {
        mRichUtils.insertUrl(text, url);
    }

    public void insertBlockImage(String imagePath, BlockImageSpanVm blockImageSpanVm, OnImageClickListener onImageClickListener, AddImageBlockViewListener addImageBlockListener) {
        // Throws NullPointerException if no ImageLoader has been set.
        mImageLoader.load(this, getContext(), imagePath, blockImageSpanVm, onImageClickListener, addImageBlockListener);
    }

    public void insertBlockImage(int drawableId, BlockImageSpanVm blockImageSpanVm, OnImageClickListener onImageClickListener, AddImageBlockViewListener addImageBlockListener) {
        mImageLoader.load(this, getContext(), drawableId, blockImageSpanVm, onImageClickListener, addImageBlockListener);
    }

    public void insertBlockImage(Bitmap bitmap, BlockImageSpanVm blockImageSpanVm, OnImageClickListener onImageClickListener, AddImageBlockViewListener addImageBlockListener) {
        mImageLoader.load(this, getContext(), bitmap, blockImageSpanVm, onImageClickListener, addImageBlockListener);
    }

    /**
     * 把图片画成块级图片插入光标处（替换选中内容）
     */
    public void insertBlockImage(Drawable drawable, BlockImageSpanVm blockImageSpanVm, OnImageClickListener onImageClickListener) {
        // The drawable is drawn into a sized, unattached ImageView and then captured as a bitmap.
        // If no bitmap comes back, nothing is inserted.
        Bitmap bitmap = BitmapUtil.getBitmap(createBlockView(drawable, blockImageSpanVm));
        if (bitmap == null) {
            return;
        }
        BlockImageSpan blockImageSpan = new BlockImageSpan(getContext(), bitmap, blockImageSpanVm);
        blockImageSpan.setOnClickListener(onImageClickListener);
        // RichUtils puts the span on an "[image]" placeholder that sits on its own line.
        mRichUtils.insertBlockImage(blockImageSpan);
    }

    /**
     * 块级图片的显示 View：宽为 blockImageSpanVm 的宽度，高按图片比例，不超过最大高度
     */
    public View createBlockView(Drawable drawable, BlockImageSpanVm blockImageSpanVm) {
        // The width is used exactly. The height starts at maxHeight and is used as is when the
        // drawable reports no intrinsic size.
        int width = blockImageSpanVm.getWidth();
        int height = blockImageSpanVm.getMaxHeight();
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The height follows the drawable's aspect ratio, capped at maxHeight and at least 1.
            // For example, width 1000 with an 800x600 image gives 1000*600/800 = 750; with
            // maxHeight 500 the result is 500.
            height = Math.max(Math.min(height, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()), 1);
        }
        ImageView imageView = new ImageView(getContext());
        // FIT_XY stretches the drawable to exactly width by height, even when the height was
        // capped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(drawable);
        // The view is never attached to a window, so it is measured and laid out by hand. Without
        // this it would have zero size and BitmapUtil would have nothing to draw.
        imageView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        imageView.layout(0, 0, width, height);
        return imageView;
    }

    public void removeBlockImage(BlockImageSpan blockImageSpan) {
        mRichUtils.removeBlockImage(blockImageSpan);
    }

    public void insertBeforeSection(BlockImageSpan blockImageSpan) {
        // true places an empty line before the image, false places it after.
        mRichUtils.insertSection(blockImageSpan, true);
    }

    public void insertAfterSection(BlockImageSpan blockImageSpan) {
        mRichUtils.insertSection(blockImageSpan, false);
    }

    /**
     * 图片块数量
     */
    public int getImageCount() {
        int count = 0;
        // Only spans whose object is an ImageVm are counted; video, music and divider blocks are
        // not.
        for (BlockImageSpan span : getText().getSpans(0, getText().length(), BlockImageSpan.class)) {
            if (span.getBlockImageSpanVm().getSpanObject() instanceof ImageVm) {
                count++;
            }
        }
        return count;
    }

    /**
     * 录音块数量
     */
    public int getRecordCount() {
        int count = 0;
        // Only MusicVm blocks marked as record files are counted.
        for (BlockImageSpan span : getText().getSpans(0, getText().length(), BlockImageSpan.class)) {
            Object spanObject = span.getBlockImageSpanVm().getSpanObject();
            if (spanObject instanceof MusicVm && ((MusicVm) spanObject).isRecordFile()) {
                count++;
            }
        }
        return count;
    }

    public void setUndoRedoEnable(boolean enable, UndoRedoHelper.OnRichTextChangeListener onRichTextChangeListener) {
        // Passing false drops the helper and its history; enabling again starts with a fresh
        // helper.
        mUndoRedoHelper = enable ? new UndoRedoHelper(this, onRichTextChangeListener) : null;
    }

    /**
     * Package-private. RichUtils calls it after each toolbar style change and after each text
     * change.
     */
    void recordHistory() {
        if (mUndoRedoHelper != null) {
            mUndoRedoHelper.record();
        }
    }

    public void undo() {
        if (mUndoRedoHelper != null) {
            // Sets the flag so that text written back by the helper does not get the lit toolbar
            // styles in RichUtils.onTextChanged. The flag is cleared once the helper returns.
            mRichUtils.setInnerChange(true);
            mUndoRedoHelper.undo();
            mRichUtils.setInnerChange(false);
        }
    }

    public void redo() {
        if (mUndoRedoHelper != null) {
            mRichUtils.setInnerChange(true);
            mUndoRedoHelper.redo();
            mRichUtils.setInnerChange(false);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 父类构造时也会调用，此时 mRichUtils 尚未创建
        if (mRichUtils != null) {
            // Keeps the toolbar icons in step with the styles at the new cursor position or
            // selection.
            mRichUtils.refreshStyleButtons(selStart, selEnd);
        }
    }

    /**
     * 粘贴时把剪贴板中的富文本转为编辑器样式
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        Context context = getContext();
        // A view's context may be a chain of ContextWrappers; unwrapping stops at the first
        // Activity, or at a context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Only paste is handled here. When there is no Activity, or ClipboardUtil.paste returns
        // false, the default paste runs.
        if (id == android.R.id.paste && context instanceof Activity
                && ClipboardUtil.getInstance((Activity) context).paste(this, mRichUtils)) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * 点击块级图片时回调它的点击监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getLayout() != null) {
            Layout layout = getLayout();
            // Turns the touch y into layout coordinates by removing the top padding and adding the
            // vertical scroll.
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            Editable editable = getText();
            // Collects spans across the whole tapped line. An image line holds only its "[image]"
            // placeholder, so spans[0] is that image.
            BlockImageSpan[] spans = editable.getSpans(layout.getLineStart(line), layout.getLineEnd(line), BlockImageSpan.class);
            if (y >= 0 && y <= layout.getLineBottom(line) && spans.length > 0 && spans[0].getOnClickListener() != null) {
                // 取消本次按下，光标不移动到图片处
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                // Passing a cancelled copy to the base class ends its press tracking without
                // placing the cursor. The copy is recycled because it came from obtain.
                super.onTouchEvent(cancel);
                cancel.recycle();
                spans[0].getOnClickListener().onClick(spans[0].getBlockImageSpanVm(), spans[0]);
                // The tap is consumed, so the base class never sees the UP event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
