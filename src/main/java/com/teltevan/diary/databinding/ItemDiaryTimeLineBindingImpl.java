/*
 * Concrete binding for the timeline row: mapBindings fills 14 slots, with the root at slot 0 and
 * thirteen id-tagged views in slots 1 to 13. The private constructor casts those slots into the
 * superclass fields, tags the root and marks the binding dirty. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty-flag long under synchronized(this). executeBindings clears
 * it without setting any view content.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.ImageRelativeLayout;
import com.teltevan.diary.view.RectLabelView;

public class ItemDiaryTimeLineBindingImpl extends ItemDiaryTimeLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the views are listed here; R.id.tvAlarmClock gets 13, the
        // highest, which is why 14 slots are requested.
        sViewsWithIds.put(R.id.layoutDateTitle, 1);
        sViewsWithIds.put(R.id.tvDay, 2);
        sViewsWithIds.put(R.id.tvYear, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.layoutDiaryContent, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.layoutSetTop, 7);
        sViewsWithIds.put(R.id.tvNeedSync, 8);
        sViewsWithIds.put(R.id.rectLabelView, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tvSketchText, 11);
        sViewsWithIds.put(R.id.imageRelativeLayout, 12);
        sViewsWithIds.put(R.id.tvAlarmClock, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDiaryTimeLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must stay one above the largest slot in sViewsWithIds; adding an id at 14 would
        // need 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDiaryTimeLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by field order, not slot order. checkbox is the first parameter and was
        // mapped to 4, so bindings[4] leads. layoutDateTitle, mapped to 1, is third.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (ImageRelativeLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (RectLabelView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links the binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending flag set, so hasPendingBindings is true from construction until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is held, so any id and value return true with no effect.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed in one locked step, so a concurrent invalidateAll either lands
            // before the copy or survives after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
