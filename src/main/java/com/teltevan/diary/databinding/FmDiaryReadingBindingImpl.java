/*
 * Wires up fm_diary_reading. The constructor takes the root FrameLayout, the loading and
 * network-error included bindings, the content LinearLayout and the RecyclerView from a five-slot
 * lookup, then marks the binding dirty. Bits 0x1 and 0x2 in mDirtyFlags track the included
 * bindings and 0x4 tracks this binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * pass through to both includes. executeBindings clears the flags and runs the includes' pending
 * work.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.BR;
import com.teltevan.diary.R;

public class FmDiaryReadingBindingImpl extends FmDiaryReadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 loading, 2 network error, 3 content area, 4 list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit directly under the root in slot 0; the loading binding gets slot 1 and
        // the error binding slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_loading", "include_error_network"},
            new int[] {1, 2},
            new int[] {R.layout.include_loading, R.layout.include_error_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FmDiaryReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree to fill the five slots from the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmDiaryReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the base constructor expects the error include
        // first; swapping them would break the casts.
        super(bindingComponent, root, 2
            , (IncludeErrorNetworkBinding) bindings[2]
            , (IncludeLoadingBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only this binding's bit. For example, the flags are 0x4 after
                // construction, and 0x6 after the error layout reports BR._all.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so they redraw on the next pass.
        includeLoading.invalidateAll();
        includeLoadError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are zero.
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        if (includeLoadError.hasPendingBindings()) {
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
        // The same owner goes to both includes so any lifecycle-aware data they observe stops with
        // this binding's owner.
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeLoadError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 are not tracked and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLoadError((IncludeErrorNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(IncludeLoadingBinding IncludeLoading, int fieldId) {
        // Only a change to every property (BR._all) marks bit 0x1; any narrower change returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoadError(IncludeErrorNetworkBinding IncludeLoadError, int fieldId) {
        // The error layout uses bit 0x2 under the same rule.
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
        // Pending work is run on the loading include first, then the error include.
        executeBindingsOn(includeLoading);
        executeBindingsOn(includeLoadError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): includeLoadError
        flag 2 (0x4L): null
    flag mapping end*/
}
