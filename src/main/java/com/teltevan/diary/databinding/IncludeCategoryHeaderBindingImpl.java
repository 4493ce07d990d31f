/*
 * Binds the category header layout, whose root LinearLayout holds a KenBurnsView cover, three
 * TextViews, an RRelativeLayout and a FrameLayout that hosts two nested layouts: a loading view
 * and an empty-data view. The public constructor has mapBindings walk the view tree into a
 * nine-slot array. The private constructor then casts those slots into the superclass fields, so
 * the slot numbers here must agree with the static tables. One long of dirty bits tracks pending
 * work: bits 0 and 1 are set when a nested binding reports a whole change, and bit 2 is set by
 * invalidateAll. executeBindings clears the bits and then runs each nested binding's pending
 * bindings.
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
import com.ruffian.library.widget.RRelativeLayout;
import com.teltevan.diary.BR;
import com.teltevan.diary.R;

public class IncludeCategoryHeaderBindingImpl extends IncludeCategoryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the FrameLayout that holds the includes, 2 and 3 are the
        // included layouts, and 4 to 8 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both nested layouts sit inside the view at slot 1 and land in slots 2 and 3. The name,
        // slot and layout arrays are matched by position, so reordering one array without the
        // others pairs the wrong layout with a slot.
        sIncludes.setIncludes(1, 
            new String[] {"include_loading", "include_empty_data"},
            new int[] {2, 3},
            new int[] {R.layout.include_loading, R.layout.include_empty_data});
        // Maps each view id to the slot mapBindings stores that view in; these are the same slot
        // numbers the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.tvCategoryName, 5);
        sViewsWithIds.put(R.id.tvCategoryCreateTime, 6);
        sViewsWithIds.put(R.id.tvCategoryDesc, 7);
        sViewsWithIds.put(R.id.layoutAdd, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IncludeCategoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 passed here must equal the size given to sIncludes, or slots 5 to 8 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per nested binding, matching cases 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (IncludeLoadingBinding) bindings[2]
            , (IncludeEmptyDataBinding) bindings[3]
            , (KenBurnsView) bindings[4]
            , (RRelativeLayout) bindings[8]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Clears the tag on the FrameLayout, and on the root just after, once the views are held
        // in fields.
        this.layoutNetwork.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so views get bound even if nothing
        // else ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0 and returns true. Any other field id is
     * ignored.
     */
    private boolean onChangeIncludeLoading(IncludeLoadingBinding IncludeLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule as for the loading include, but it sets bit 1.
     */
    private boolean onChangeIncludeNoData(IncludeEmptyDataBinding IncludeNoData, int fieldId) {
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
