/*
 * Copies plain text to the system clipboard and pastes clipboard content into a RichEditText,
 * turning platform spans into the editor's own span types. paste picks HTML or plain text from the
 * first clip item, converts it through transformStyleText, removes any selected range with
 * clearSelectedChar, and hands the result to RichUtils for insertion. When the HTML holds images
 * with a source, a progress dialog is shown and iterationLoadImage loads them one at a time
 * through an ImageQueue. Each placeholder is swapped for a BlockImageSpan before the final insert.
 * One shared instance keeps the clipboard manager in a static field and uses the most recently
 * supplied Activity for dialogs, sizing and image clicks.
 */
package com.elririx.richeditor.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Toast;

import com.elririx.richeditor.RichEditText;
import com.elririx.richeditor.RichUtils;
import com.elririx.richeditor.callback.LoadNetworkListener;
import com.elririx.richeditor.callback.OnImageClickListener;
import com.elririx.richeditor.model.BlockImageSpanVm;
import com.elririx.richeditor.model.ImageVm;
import com.elririx.richeditor.span.BlockImageSpan;
import com.elririx.richeditor.span.BoldStyleSpan;
import com.elririx.richeditor.span.CustomAbsoluteSizeSpan;
import com.elririx.richeditor.span.CustomAlignmentSpan;
import com.elririx.richeditor.span.CustomBackgroundColorSpan;
import com.elririx.richeditor.span.CustomForegroundColorSpan;
import com.elririx.richeditor.span.CustomQuoteSpan;
import com.elririx.richeditor.span.CustomStrikeThroughSpan;
import com.elririx.richeditor.span.CustomURLSpan;
import com.elririx.richeditor.span.CustomUnderlineSpan;
import com.elririx.richeditor.span.HeadlineSpan;
import com.elririx.richeditor.span.ItalicStyleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 粘贴工具
 */
public class ClipboardUtil {
    /**
     * Set once, from the Activity passed to the first getInstance call; later calls never replace
     * it.
     */
    private static ClipboardManager mClipboardManager;
    private static ClipboardUtil clipboardUtil;
    /**
     * Replaced on every getInstance call after the first, so dialogs, toasts, image sizing and
     * span click handling all use whichever Activity was set last.
     */
    private Activity activity;
    /**
     * Dialog currently on screen, or null after hideProgressDialog has dismissed it.
     */
    public ProgressDialog progressDialog;


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private ClipboardUtil(Activity activity) {
        this.activity = activity;
        mClipboardManager = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
    }

    /**
     * The first call builds the instance; each later call keeps it and only swaps in the given
     * Activity, so callers always share one object.
     */
    public static ClipboardUtil getInstance(Activity activity) {
        if (clipboardUtil == null) {
            clipboardUtil = new ClipboardUtil(activity);
        } else {
            clipboardUtil.setActivity(activity);
        }
        return clipboardUtil;
    }

    /**
     * Stores str as a plain-text clip labelled "text", replacing whatever the clipboard held.
     */
    public void copy(String str) {
        ClipData mClipData = ClipData.newPlainText("text", str);
        mClipboardManager.setPrimaryClip(mClipData);
    }

    /**
     * Returns true once an insert has been requested, including the empty-string insert used for
     * an empty clipboard, which still deletes any selected range. Returns false when the first
     * item has neither HTML nor text, or when any step throws; the exception is only printed.
     */
    public boolean paste(final RichEditText richEditText, final RichUtils mRichUtils) {
        try {
            if (!mClipboardManager.hasPrimaryClip()) {
                mRichUtils.insertStringIntoEditText("", clearSelectedChar(richEditText));
                return true;
            }

            ClipData clipData = mClipboardManager.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() == 0) {
                mRichUtils.insertStringIntoEditText("", clearSelectedChar(richEditText));
                return true;
            }

            final SpannableStringBuilder richTextBuilder = new SpannableStringBuilder();

            // Only the first item is read; any further items in the clip are ignored.
            ClipData.Item clipDataItem = clipData.getItemAt(0);
            if (clipDataItem.getHtmlText() != null) {
                // HTML is parsed only when it is longer than the item's plain text, so markup that
                // adds nothing beyond the text is skipped; an item with HTML but no plain text
                // falls through to coerceToText below.
                if (clipDataItem.getText() != null && clipDataItem.getHtmlText().length() > clipDataItem.getText().length()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        richTextBuilder.append(Html.fromHtml(clipDataItem.getHtmlText(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        richTextBuilder.append(Html.fromHtml(clipDataItem.getHtmlText()));
                    }

                    // Spans are converted before images are handled, so mRichText starts as a
                    // styled copy that carries no ImageSpan, because transformStyleText maps none;
                    // the loader later writes images into it at the same offsets.
                    final SpannableStringBuilder mRichText = transformStyleText(richTextBuilder);

                    ImageSpan[] imageSpans = richTextBuilder.getSpans(0, richTextBuilder.length(), ImageSpan.class);
                    if (imageSpans == null || imageSpans.length == 0) {
                        mRichUtils.insertStringIntoEditText(mRichText, clearSelectedChar(richEditText));
                        return true;
                    }

                    // Spans without a source cannot be loaded and are dropped; walking from the
                    // end keeps the array index and list position of every unvisited span equal
                    // while removing.
                    List<ImageSpan> imageSpanList = new ArrayList<>(Arrays.asList(imageSpans));
                    for (int i = imageSpanList.size() - 1; i >= 0; i--) {
                        ImageSpan imageSpan = imageSpans[i];
                        if (imageSpan.getSource() == null) {
                            imageSpanList.remove(imageSpan);
                        }
                    }

                    if (imageSpanList == null || imageSpanList.size() <= 0) {
                        mRichUtils.insertStringIntoEditText(mRichText, clearSelectedChar(richEditText));
                        return true;
                    }

                    // Shown only when at least one image must be loaded; it is hidden again in
                    // loadDone.
                    showProgressDialog("正在粘贴图片...", new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {

                        }
                    });
                    iterationLoadImage(new ImageQueue(imageSpanList), richEditText, richTextBuilder, mRichText, new LoadNetworkListener() {
                        @Override
                        public void loadDone(SpannableStringBuilder spanBuilder) {
                            // The selection is read when loading finishes, not when paste started,
                            // so the text lands at the caret position current at that moment.
                            int selectPosition = clearSelectedChar(richEditText);
                            mRichUtils.insertStringIntoEditText(mRichText, selectPosition);
                            // Reached both after all images load and after a bitmap failure, so
                            // the dialog is dismissed in either case.
                            hideProgressDialog();
                        }
                    });
                    return true;

                }
                // Reached when the HTML is not longer than the plain text or plain text is
                // missing; the coerced text still passes through transformStyleText.
                richTextBuilder.append(clipDataItem.coerceToText(activity));
                mRichUtils.insertStringIntoEditText(transformStyleText(richTextBuilder), clearSelectedChar(richEditText));
                return true;
            }

            if (clipDataItem.getText() != null) {
                richTextBuilder.append(clipDataItem.coerceToText(activity));
                mRichUtils.insertStringIntoEditText(transformStyleText(richTextBuilder), clearSelectedChar(richEditText));
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Each call builds a new dialog and overwrites progressDialog; any error while creating or
     * showing it is swallowed, so paste continues without a dialog.
     */
    public void showProgressDialog(String msg, DialogInterface.OnCancelListener onCancelListener) {
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(msg);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideProgressDialog() {
        try {
            // Skipped while the Activity is finishing, in which case progressDialog keeps its
            // reference.
            if (!activity.isFinishing() && progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads one image per call and recurses from the loader callback, so images are handled one
     * after another in queue order. Offsets come from richTextBuilder, which is never edited here,
     * while edits go to mRichText; because the queue yields spans from the last array entry back,
     * a replacement does not shift offsets of spans still waiting when the array is in text order.
     * Ends by calling loadDone with mRichText when the queue is empty or a bitmap cannot be made.
     */
    private void iterationLoadImage(final ImageQueue imageQueue, final RichEditText richEditText, final SpannableStringBuilder richTextBuilder, final SpannableStringBuilder mRichText, final LoadNetworkListener loadNetworkListener) {
        final ImageSpan imageSpan = imageQueue.next();
        if (imageSpan != null) {
            richEditText.getImageLoader().load(activity, imageSpan.getSource(), drawable -> {
                int start = richTextBuilder.getSpanStart(imageSpan);
                int end = richTextBuilder.getSpanEnd(imageSpan);
                // A start is capped at length - 1 and an end at length, so a span may end with the text.
                if (start > richTextBuilder.length() - 1) {
                    start = richTextBuilder.length() - 1;
                }
                if (end > richTextBuilder.length()) {
                    end = richTextBuilder.length();
                }
                ImageVm imageVm = new ImageVm(imageSpan.getSource(), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), true);
                // The image is scaled to the screen width minus 32 dp, keeping its aspect ratio:
                // for an 800x600 drawable on a 1080 px screen where dip2px gives 96, width is 984
                // and height is 600 * 984 / 800 = 738.
                int width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 32);
                int height = imageVm.getHeight() * width / imageVm.getWidth();
                BlockImageSpanVm blockImageSpanVm = new BlockImageSpanVm<>(imageVm, width, height);
                View blockView = richEditText.createBlockView(drawable, blockImageSpanVm);
                Bitmap bitmap = BitmapUtil.getBitmap(blockView);
                // A null or recycled bitmap stops the chain: later images stay as their
                // placeholder characters and loadDone inserts the text as it stands.
                if (bitmap != null && !bitmap.isRecycled()) {
                    BlockImageSpan blockImageSpan = new BlockImageSpan(activity, bitmap, blockImageSpanVm);
                    // Requires the current Activity to implement OnImageClickListener, since the
                    // cast throws otherwise.
                    blockImageSpan.setOnClickListener((OnImageClickListener) activity);
                    mRichText.removeSpan(imageSpan);
                    mRichText.delete(start, end);
                    // The seven-character "[image]" text carries the BlockImageSpan across its
                    // whole length, taking the place of the original placeholder range.
                    SpannableString spannableString = new SpannableString("[image]");
                    spannableString.setSpan(blockImageSpan, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mRichText.insert(start, spannableString);
                    iterationLoadImage(imageQueue, richEditText, richTextBuilder, mRichText, loadNetworkListener);
                } else {
                    if (loadNetworkListener != null) {
                        loadNetworkListener.loadDone(mRichText);
                    }
                    Toast.makeText(activity, "内存不足，插入图片失败", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            if (loadNetworkListener != null) {
                loadNetworkListener.loadDone(mRichText);
            }
        }
    }

    /**
     * Hands out the list's spans from the last index down to 0, then returns null on every later
     * call.
     */
    static class ImageQueue {
        private List<ImageSpan> imageSpanList;
        private int position = 0;

        public ImageQueue(List<ImageSpan> imageSpanList) {
            this.imageSpanList = imageSpanList;
            position = imageSpanList.size() - 1;
        }

        /**
         * Synchronized, so concurrent callers never receive the same span twice.
         */
        public synchronized ImageSpan next() {
            ImageSpan imageSpan = null;
            if (position >= 0) {
                imageSpan = imageSpanList.get(position);
                position--;
            }
            return imageSpan;
        }
    }

    /**
     * 将系统样式 span 转换为编辑器自定义 span
     */
    private SpannableStringBuilder transformStyleText(SpannableStringBuilder richTextBuilder) {
        // Creates a plain-text copy of the input and re-applies each recognised platform span as
        // the editor's span type over the same clamped range; spans of any other type, including
        // ImageSpan, are not carried over, and the input builder is left unchanged.
        ParcelableSpan[] parcelableSpans = richTextBuilder.getSpans(0, richTextBuilder.length(), ParcelableSpan.class);
        SpannableStringBuilder mRichText = new SpannableStringBuilder(richTextBuilder.toString());
        for (int k = 0; k < parcelableSpans.length; k++) {
            ParcelableSpan parcelableSpan = parcelableSpans[k];
            int spanStart = richTextBuilder.getSpanStart(parcelableSpan);
            int spanEnd = richTextBuilder.getSpanEnd(parcelableSpan);
            if (spanStart > richTextBuilder.length() - 1) {
                spanStart = richTextBuilder.length() - 1;
            }
            if (spanEnd > richTextBuilder.length()) {
                spanEnd = richTextBuilder.length();
            }

            // Only bold, italic and bold-italic styles are mapped. Other StyleSpan values are dropped.
            if (parcelableSpan instanceof StyleSpan) {
                StyleSpan styleSpan = (StyleSpan) parcelableSpan;
                if (styleSpan.getStyle() == Typeface.BOLD) {
                    mRichText.setSpan(new BoldStyleSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (styleSpan.getStyle() == Typeface.ITALIC) {
                    mRichText.setSpan(new ItalicStyleSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (styleSpan.getStyle() == Typeface.BOLD_ITALIC) {
                    mRichText.setSpan(new BoldStyleSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mRichText.setSpan(new ItalicStyleSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (parcelableSpan instanceof UnderlineSpan) {
                mRichText.setSpan(new CustomUnderlineSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (parcelableSpan instanceof StrikethroughSpan) {
                mRichText.setSpan(new CustomStrikeThroughSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (parcelableSpan instanceof ForegroundColorSpan) {
                ForegroundColorSpan foregroundColorSpan = (ForegroundColorSpan) parcelableSpan;
                mRichText.setSpan(new CustomForegroundColorSpan(foregroundColorSpan.getForegroundColor()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (parcelableSpan instanceof BackgroundColorSpan) {
                BackgroundColorSpan backgroundColorSpan = (BackgroundColorSpan) parcelableSpan;
                mRichText.setSpan(new CustomBackgroundColorSpan(backgroundColorSpan.getBackgroundColor()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (parcelableSpan instanceof AbsoluteSizeSpan) {
                AbsoluteSizeSpan absoluteSizeSpan = (AbsoluteSizeSpan) parcelableSpan;
                // Size 18 over fewer than 20 characters is taken as a headline: 18 over 12
                // characters becomes a HeadlineSpan, while 18 over 25 characters keeps a
                // CustomAbsoluteSizeSpan of 18.
                if (absoluteSizeSpan.getSize() == 18 && spanEnd - spanStart < 20) {
                    mRichText.setSpan(new HeadlineSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    mRichText.setSpan(new CustomAbsoluteSizeSpan(absoluteSizeSpan.getSize()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (parcelableSpan instanceof AlignmentSpan) {
                AlignmentSpan alignmentSpan = (AlignmentSpan) parcelableSpan;
                // Only centred alignment is kept; normal and opposite alignment are dropped.
                if (alignmentSpan.getAlignment() == Layout.Alignment.ALIGN_CENTER) {
                    mRichText.setSpan(new CustomAlignmentSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (parcelableSpan instanceof URLSpan) {
                URLSpan urlSpan = (URLSpan) parcelableSpan;
                mRichText.setSpan(new CustomURLSpan(urlSpan.getURL()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (parcelableSpan instanceof QuoteSpan) {
                mRichText.setSpan(new CustomQuoteSpan(activity), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return mRichText;
    }

    /**
     * Deletes the selected range, if any, and returns the resulting caret: a selection from 3 to 8
     * removes five characters and returns 3. With an empty selection the caret is returned
     * unchanged, and -1 is passed through when the field reports no selection.
     */
    private int clearSelectedChar(RichEditText richEditText) {
        int selectionStart = richEditText.getSelectionStart();
        int selectionEnd = richEditText.getSelectionEnd();

        if (!(selectionStart == -1 || selectionEnd == -1 || selectionStart == selectionEnd)) {
            richEditText.getEditableText().delete(selectionStart, selectionEnd);
            // Re-read after deleting, because the deletion collapses the selection to its start.
            selectionStart = richEditText.getSelectionStart();
        }

        return selectionStart;
    }
}
