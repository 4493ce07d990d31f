/*
 * Binds the select-album layout. The view tree is mapped once into an eight-slot array, and the
 * named views and the two included layouts are handed to the superclass. A long of dirty bits
 * records what needs rebinding. The two included bindings are observed as local fields 0 and 1,
 * and a full change in either sets its own bit; invalidateAll sets bit 2 for a full pass.
 * executeBindings takes and clears the bits under the object lock, then runs the pending bindings
 * of both includes inside the same pass.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.BR;
import com.teltevan.diary.R;

public class ActivitySelectAlbumBindingImpl extends ActivitySelectAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the frame holding the includes, 2 and 3 are the
        // included bindings, and 4 to 7 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included inside the view at slot 1. Their bindings go to slots 2 and 3,
        // in the same order as the names and layout ids.
        sIncludes.setIncludes(1, 
            new String[] {"include_loading", "include_empty_data"},
            new int[] {2, 3},
            new int[] {R.layout.include_loading,
                R.layout.include_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its view is stored in. The constructor casts slots 4 to 7
        // by these numbers, so the two places must change together.
        sViewsWithIds.put(R.id.layoutActionBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutActionAddAlbum, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySelectAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must equal the highest slot used in sIncludes and sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding. The casts follow
        // the superclass parameter order, not slot order: the add-album layout from slot 6 comes
        // before the back layout from slot 4.
        super(bindingComponent, root, 2
            , (com.teltevan.diary.databinding.IncludeLoadingBinding) bindings[2]
            , (com.teltevan.diary.databinding.IncludeEmptyDataBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Instance field initializers run before this body, so this call replaces the all-ones
        // starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full rebind. Any include bits set earlier are overwritten, because
                // both includes are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        includeLoading.invalidateAll();
        includeNoData.invalidateAll();
        // Schedules a later pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside an include also counts, so a caller checking this binding also
        // learns about both includes.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layouts use the same lifecycle.
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping below: 0 is the loading include and 1 is the
        // empty-data include. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((com.teltevan.diary.databinding.IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.teltevan.diary.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(com.teltevan.diary.databinding.IncludeLoadingBinding IncludeLoading, int fieldId) {
        // Only a change of all properties (BR._all) sets bit 0x1 and returns true. A
        // single-property change returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.teltevan.diary.databinding.IncludeEmptyDataBinding IncludeNoData, int fieldId) {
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
            // Writers set bits under the same lock, so a change made after this point leaves a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the includes now, as part of this pass.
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
