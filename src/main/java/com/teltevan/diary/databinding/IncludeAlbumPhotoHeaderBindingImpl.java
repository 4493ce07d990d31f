/*
 * Wires up the album photo header layout. The constructor resolves the root, the layoutNetwork
 * FrameLayout with its two included bindings (loading and empty data), and eight views with ids,
 * all from a twelve-slot lookup. mDirtyFlags keeps bit 0x1 for the loading include, 0x2 for the
 * empty-data include and 0x4 for this binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to both includes. executeBindings clears the flags and runs the
 * includes' pending work.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.florent37.diagonallayout.DiagonalLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.teltevan.diary.BR;
import com.teltevan.diary.R;

public class IncludeAlbumPhotoHeaderBindingImpl extends IncludeAlbumPhotoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 the root, 1 layoutNetwork, 2 and 3 the includes, 4 to 11 the views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes are nested in slot 1, the layoutNetwork FrameLayout, not in the root; their
        // bindings go to slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_loading", "include_empty_data"},
            new int[] {2, 3},
            new int[] {R.layout.include_loading, R.layout.include_empty_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diagonalLayout, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.viewMask, 6);
        sViewsWithIds.put(R.id.layoutAlbumName, 7);
        sViewsWithIds.put(R.id.tvAlbumName, 8);
        sViewsWithIds.put(R.id.tvAlbumCreateTime, 9);
        sViewsWithIds.put(R.id.tvAlbumDesc, 10);
        sViewsWithIds.put(R.id.layoutAdd, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IncludeAlbumPhotoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills all twelve slots from the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeAlbumPhotoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order, not in index order; a misplaced
        // index here would raise a ClassCastException or give a field the wrong view.
        super(bindingComponent, root, 2
            , (DiagonalLayout) bindings[4]
            , (IncludeLoadingBinding) bindings[2]
            , (IncludeEmptyDataBinding) bindings[3]
            , (KenBurnsView) bindings[5]
            , (RRelativeLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (View) bindings[6]
            );
        // layoutNetwork holds the includes, so it was tagged for lookup; clearing the tag frees it
        // now that lookup is done.
        this.layoutNetwork.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's bit. For example, the flags are 0x4 after construction
                // and 0x7 once both includes have reported BR._all.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so they redraw on the next pass.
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
        // An include with pending work keeps this binding pending even when its own flags are
        // zero.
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
        // Stores nothing; the result is true for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any lifecycle-aware data they observe follows this
        // binding's lifetime.
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the loading include and id 1 the empty-data include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(IncludeLoadingBinding IncludeLoading, int fieldId) {
        // Only BR._all sets bit 0x1; a change to one property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(IncludeEmptyDataBinding IncludeNoData, int fieldId) {
        // The empty-data include uses bit 0x2 under the same rule.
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
            // Flags are cleared under the lock that the change handlers also use, so a change
            // reported afterwards sets its bit again.
            mDirtyFlags = 0;
        }
        // Pending work runs on the loading include first, then the empty-data include.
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
