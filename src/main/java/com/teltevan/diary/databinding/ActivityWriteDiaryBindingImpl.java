/*
 * Binds a screen's view tree to its parent binding class. The public constructor walks the root
 * once and fills a 66-slot array with the root, a container view, a nested IncludeDiaryInfoBinding
 * and 63 views found by id. The private constructor then hands those slots to the parent's fields.
 * No variables or expressions are bound here, so each binding pass only runs the nested binding.
 * The one piece of state is mDirtyFlags, read and written under this object's monitor: bit 0x1
 * records a change reported by the nested binding and bit 0x2 records a full invalidation.
 * Lifecycle owner, invalidation and pending checks are relayed to the nested binding so both stay
 * in step.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.diary.BR;

public class ActivityWriteDiaryBindingImpl extends ActivityWriteDiaryBinding {

    /**
     * Describes the one include tag in the layout; mapBindings uses it to build the nested binding
     * in place of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot its view takes in the bindings array that the private
     * constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 66 is the size of the bindings array and matches the count passed to mapBindings: slot 0
        // is the root, slot 1 the include's container, slot 2 the nested binding and slots 3 to 65
        // the id views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
        // The include sits inside the view at slot 1, and its binding, inflated from
        // include_diary_info, lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_diary_info"},
            new int[] {2},
            new int[] {com.teltevan.diary.R.layout.include_diary_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because 0 to 2 are taken by the root, the container and the include;
        // each slot here must match the index cast in the private constructor.
        sViewsWithIds.put(com.teltevan.diary.R.id.ivBg, 3);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutTitle, 4);
        sViewsWithIds.put(com.teltevan.diary.R.id.tvDiaryDay, 5);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutNotify, 6);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivNotify, 7);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutCategory, 8);
        sViewsWithIds.put(com.teltevan.diary.R.id.viewCategory, 9);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutSave, 10);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutAtNightTips, 11);
        sViewsWithIds.put(com.teltevan.diary.R.id.tvEditOtherYear, 12);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutContent, 13);
        sViewsWithIds.put(com.teltevan.diary.R.id.scrollView, 14);
        sViewsWithIds.put(com.teltevan.diary.R.id.etTitle, 15);
        sViewsWithIds.put(com.teltevan.diary.R.id.tvTitleWord, 16);
        sViewsWithIds.put(com.teltevan.diary.R.id.richEditText, 17);
        sViewsWithIds.put(com.teltevan.diary.R.id.viewLine, 18);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutAction, 19);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutCatchTextSize, 20);
        sViewsWithIds.put(com.teltevan.diary.R.id.seekBarTextSize, 21);
        sViewsWithIds.put(com.teltevan.diary.R.id.tvCancel, 22);
        sViewsWithIds.put(com.teltevan.diary.R.id.scrollViewStyle, 23);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutImage, 24);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivImage, 25);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutBold, 26);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivBold, 27);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutItalic, 28);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivItalic, 29);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutUnderline, 30);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivUnderline, 31);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutStrikeThrough, 32);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivStrikeThrough, 33);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutForeground, 34);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivForeground, 35);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutBackground, 36);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivBackground, 37);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutTextSize, 38);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivTextSize, 39);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutHeadline, 40);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivHeadline, 41);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutIndent, 42);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivIndent, 43);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutAlignCenter, 44);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivAlignCenter, 45);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutOl, 46);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivOl, 47);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutUl, 48);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivUl, 49);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutQuote, 50);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivQuote, 51);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutAddDivider, 52);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivAddDivider, 53);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutTime, 54);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivTime, 55);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutRecord, 56);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivRecord, 57);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutTransformationImage, 58);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivTransformationImage, 59);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutTransformationVoice, 60);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivTransformationVoice, 61);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutUrl, 62);
        sViewsWithIds.put(com.teltevan.diary.R.id.ivUrl, 63);
        sViewsWithIds.put(com.teltevan.diary.R.id.layoutTextSizeExamples, 64);
        // Slot 65 is the highest, so the array size of 66 above must stay one larger than the last
        // slot added here.
        sViewsWithIds.put(com.teltevan.diary.R.id.tvTextSizeExamples, 65);
    }
    // views
    @NonNull
    private final com.teltevan.diary.view.CustomCoordinatorLayout mboundView0;

    /**
     * Used when the layout is inflated or bound; mapBindings fills the 66-slot array before
     * delegating, so the private constructor only casts slots.
     */
    public ActivityWriteDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityWriteDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the one observable is the nested binding, tracked as local
        // field 0 in onFieldChange. Arguments follow the parent constructor's parameter order, not
        // slot order, so slot 15 comes first and slot 18 last.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[15]
            , (com.teltevan.diary.databinding.IncludeDiaryInfoBinding) bindings[2]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.FrameLayout) bindings[19]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[52]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[11]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[36]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[34]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[40]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[24]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[42]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[46]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[50]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[10]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[32]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[38]
            , (com.ruffian.library.widget.RLinearLayout) bindings[64]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[4]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[58]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[60]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[48]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[30]
            , (com.teltevan.diary.view.SquareLinearLayout) bindings[62]
            , (com.elririx.richeditor.RichEditText) bindings[17]
            , (com.teltevan.diary.view.MyScrollView) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[16]
            , (com.teltevan.diary.view.CategoryView) bindings[9]
            , (android.view.View) bindings[18]
            );
        // Clears the container's and root's tags before setRootTag stores this binding on the
        // root, so a later bind on the root finds this binding.
        this.layoutDiaryInfo.setTag(null);
        this.mboundView0 = (com.teltevan.diary.view.CustomCoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit before this body runs;
        // invalidateAll narrows the flags to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Marks the whole binding stale by setting only bit 0x2, which drops any pending 0x1, then
     * invalidates the nested binding and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding holds its own dirty flags, and this call sets them as well.
        includeDiaryInfo.invalidateAll();
        // Schedules executeBindings rather than running it at once; repeated calls before the pass
        // runs lead to a single pass.
        requestRebind();
    }

    /**
     * Returns true when this binding's flags or the nested binding's flags are set. For example,
     * right after construction mDirtyFlags is 0x2, so the answer is true until executeBindings
     * clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDiaryInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout has no variables, so every id is accepted, nothing is stored and nothing is
     * marked dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwarding the owner lets the nested binding observe lifecycle-aware data with the same
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDiaryInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. Only local field 0, the nested
     * binding, is observed, so any other id yields false and no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDiaryInfo((com.teltevan.diary.databinding.IncludeDiaryInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the whole nested binding, signalled by BR._all, sets bit 0x1 and returns true so
     * a rebind follows; a change to one named field returns false.
     */
    private boolean onChangeIncludeDiaryInfo(com.teltevan.diary.databinding.IncludeDiaryInfoBinding IncludeDiaryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps a pending 0x2: with flags at 0x2 this gives 0x3, which is still
                    // nonzero for hasPendingBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it takes and clears the flags under the lock, then brings the nested
     * binding's views up to date, which is all the pass has to do here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a flag set by another thread after this point survives
        // and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass, whatever bits were taken above.
        executeBindingsOn(includeDiaryInfo);
    }
    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDiaryInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
