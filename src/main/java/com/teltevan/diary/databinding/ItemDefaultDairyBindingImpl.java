/*
 * Concrete binding for one diary row: it finds eleven id-tagged views plus the root LinearLayout
 * and hands them to its superclass as typed fields. The public constructor calls mapBindings to
 * fill a 12-slot array, and the private constructor casts each slot to its view type, tags the
 * root and marks the binding dirty. One dirty-flag long, read and written under
 * synchronized(this), is shared by invalidateAll, hasPendingBindings and executeBindings.
 * executeBindings only clears that long, so no view content is ever set from here.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.ImageRelativeLayout;

public class ItemDefaultDairyBindingImpl extends ItemDefaultDairyBinding {

    /**
     * Null tells mapBindings there are no included layouts whose nested bindings it must build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // 11 ids take slots 1 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.layoutDiaryContent, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.tvDateTime, 4);
        sViewsWithIds.put(R.id.ivSetTop, 5);
        sViewsWithIds.put(R.id.tvNeedSync, 6);
        sViewsWithIds.put(R.id.categoryView, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvContent, 9);
        sViewsWithIds.put(R.id.imageRelativeLayout, 10);
        sViewsWithIds.put(R.id.tvAlarmClock, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDefaultDairyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must exceed the highest slot in sViewsWithIds, which is 11, by at least one;
        // anything smaller leaves a mapped slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDefaultDairyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. R.id.categoryView was
        // put at 7, so bindings[7] goes first, while tvTitle, put at 8, goes last. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (CheckBox) bindings[1]
            , (ImageRelativeLayout) bindings[10]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then links this binding to the root so it can be
        // looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves work pending, so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the all-ones starting value; both are nonzero and both count as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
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
        // Nothing is stored, and any variableId gets true.
        boolean variableSet = true;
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
            // The flags are read and reset together under the lock, so an invalidateAll arriving
            // between the read and the reset cannot be lost.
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
