/*
 * Wires up fm_diary_list. Construction finds the root FrameLayout, the loading and empty-data
 * included bindings and the RecyclerView, then marks the binding dirty. mDirtyFlags keeps one bit
 * per included binding plus one for this binding, and after construction it is changed only under
 * this object's lock. invalidateAll, hasPendingBindings and setLifecycleOwner each reach both
 * included bindings as well. executeBindings clears the bits and runs the included bindings'
 * pending work, the loading layout first.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.BR;
import com.teltevan.diary.R;

public class FmDiaryListBindingImpl extends FmDiaryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 and 2 the included layouts, 3 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both layouts are included directly in slot 0, the root, and their bindings land in slots
        // 1 and 2 in this order.
        sIncludes.setIncludes(0, 
            new String[] {"include_loading", "include_empty_data"},
            new int[] {1, 2},
            new int[] {R.layout.include_loading, R.layout.include_empty_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FmDiaryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the four-slot array described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FmDiaryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 are the two included bindings dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (IncludeLoadingBinding) bindings[1]
            , (IncludeEmptyDataBinding) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is this binding's own flag. For example, after the constructor the flags
                // are 0x4; if the loading layout then reports BR._all they become 0x5.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so the next pass refreshes their views as
        // well.
        includeLoading.invalidateAll();
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings keep their own dirty state, so this one counts as pending while either
        // has work, even when its own flags are zero.
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included layout gets the same owner, so any lifecycle-aware data it observes shares
        // this binding's lifetime.
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the loading layout and 1 the empty-data one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(IncludeLoadingBinding IncludeLoading, int fieldId) {
        // Only BR._all, meaning every property changed, sets bit 0x1; a change to a single
        // property is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(IncludeEmptyDataBinding IncludeNoData, int fieldId) {
        // Same rule as for the loading layout, but using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs whatever work the included bindings have pending, loading layout first, then the
        // empty-data one.
        executeBindingsOn(includeLoading);
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): includeNoData
        flag 2 (0x4L): null
    flag mapping end*/
}
