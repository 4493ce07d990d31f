/*
 * Binds the editor background-setting screen's layout to typed view references. A static table
 * maps each view id to a slot, mapBindings fills an array of views from the root, and the private
 * constructor hands those views to the superclass in its parameter order. No variables or
 * observable fields exist, so the rebind cycle only sets and clears a dirty-flag word: the
 * constructor's invalidateAll sets it and requests a rebind, and executeBindings clears it. Every
 * read and write of that word takes a lock on this instance.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public class ActivityEditorBgSettingBindingImpl extends ActivityEditorBgSettingBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its index in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the 63 entries here take slots 1 to 63 and the array must hold 64
        // elements. Adding a view needs a new unique slot here, a larger count in the public
        // constructor and a matching cast in the private one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutActionBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.layoutActionDone, 3);
        sViewsWithIds.put(R.id.layoutTemp, 4);
        sViewsWithIds.put(R.id.layoutRoot, 5);
        sViewsWithIds.put(R.id.ivBg, 6);
        sViewsWithIds.put(R.id.layoutTitle, 7);
        sViewsWithIds.put(R.id.tvDiaryDay, 8);
        sViewsWithIds.put(R.id.layoutContent, 9);
        sViewsWithIds.put(R.id.etTitle, 10);
        sViewsWithIds.put(R.id.tvTitleWord, 11);
        sViewsWithIds.put(R.id.richEditText, 12);
        sViewsWithIds.put(R.id.layoutAction, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.layoutStyleAction, 15);
        sViewsWithIds.put(R.id.layoutImage, 16);
        sViewsWithIds.put(R.id.ivImage, 17);
        sViewsWithIds.put(R.id.layoutBold, 18);
        sViewsWithIds.put(R.id.ivBold, 19);
        sViewsWithIds.put(R.id.layoutItalic, 20);
        sViewsWithIds.put(R.id.ivItalic, 21);
        sViewsWithIds.put(R.id.layoutUnderline, 22);
        sViewsWithIds.put(R.id.ivUnderline, 23);
        sViewsWithIds.put(R.id.layoutStrikeThrough, 24);
        sViewsWithIds.put(R.id.ivStrikeThrough, 25);
        sViewsWithIds.put(R.id.layoutForeground, 26);
        sViewsWithIds.put(R.id.ivForeground, 27);
        sViewsWithIds.put(R.id.layoutBackground, 28);
        sViewsWithIds.put(R.id.ivBackground, 29);
        sViewsWithIds.put(R.id.layoutTextSize, 30);
        sViewsWithIds.put(R.id.ivTextSize, 31);
        sViewsWithIds.put(R.id.layoutHeadline, 32);
        sViewsWithIds.put(R.id.ivHeadline, 33);
        sViewsWithIds.put(R.id.layoutIndent, 34);
        sViewsWithIds.put(R.id.ivIndent, 35);
        sViewsWithIds.put(R.id.layoutAlignCenter, 36);
        sViewsWithIds.put(R.id.ivAlignCenter, 37);
        sViewsWithIds.put(R.id.layoutOl, 38);
        sViewsWithIds.put(R.id.ivOl, 39);
        sViewsWithIds.put(R.id.layoutUl, 40);
        sViewsWithIds.put(R.id.ivUl, 41);
        sViewsWithIds.put(R.id.layoutQuote, 42);
        sViewsWithIds.put(R.id.ivQuote, 43);
        sViewsWithIds.put(R.id.layoutAddDivider, 44);
        sViewsWithIds.put(R.id.ivAddDivider, 45);
        sViewsWithIds.put(R.id.layoutTime, 46);
        sViewsWithIds.put(R.id.ivTime, 47);
        sViewsWithIds.put(R.id.layoutRecord, 48);
        sViewsWithIds.put(R.id.ivRecord, 49);
        sViewsWithIds.put(R.id.layoutTransformationImage, 50);
        sViewsWithIds.put(R.id.ivTransformationImage, 51);
        sViewsWithIds.put(R.id.layoutTransformationVoice, 52);
        sViewsWithIds.put(R.id.ivTransformationVoice, 53);
        sViewsWithIds.put(R.id.layoutUrl, 54);
        sViewsWithIds.put(R.id.ivUrl, 55);
        sViewsWithIds.put(R.id.tvNightNo, 56);
        sViewsWithIds.put(R.id.tvNightYes, 57);
        sViewsWithIds.put(R.id.tvImgBg, 58);
        sViewsWithIds.put(R.id.tvReSetting, 59);
        sViewsWithIds.put(R.id.seekBarImgBGAlpha, 60);
        sViewsWithIds.put(R.id.tvHeaderBgColor, 61);
        sViewsWithIds.put(R.id.tvContentBgColor, 62);
        sViewsWithIds.put(R.id.tvFooterBgColor, 63);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditorBgSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is the array length: the 63 id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private ActivityEditorBgSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange can always
        // return false. Each cast must agree with both the slot table and the superclass parameter
        // order. For example, the first argument is slot 10, registered for etTitle and read as a
        // TextView, and slot 60, registered for seekBarImgBGAlpha, is read as an IndicatorSeekBar.
        // A slot whose view has another class throws ClassCastException here. A wrong but
        // type-compatible index wires the wrong view into a field without any error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[44]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[36]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[28]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[26]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[32]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[16]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[34]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[20]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[38]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[42]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ruffian.library.widget.RLinearLayout) bindings[4]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[30]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[7]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[50]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[52]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[40]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[22]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[54]
            , (android.widget.TextView) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // The root is slot 0 because sViewsWithIds never uses index 0; it is kept privately rather
        // than passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to locate it, so the tag does not stay on
        // the live view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Moves the flag word from its all-ones initial value to 1 and schedules the first rebind,
        // so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * One dirty bit stands for everything here, since no bound expressions exist to track
     * separately.
     */
    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings holds while clearing, so a set that
        // races with a clear is either consumed by that pass or still pending afterward.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending: 1 after invalidateAll, 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored; the result is true for any id and
     * any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (count 0 in the constructor), so no field change leads
     * to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag word, because there are no expressions to evaluate; after a pass
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen in one locked step, so a concurrent invalidateAll cannot be erased
        // between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
