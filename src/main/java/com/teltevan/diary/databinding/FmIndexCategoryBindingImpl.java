/*
 * Concrete binding for fm_index_category. It maps the inflated view tree into a slot array once,
 * hands the typed views to the abstract parent, then drives the rebind cycle. Views with an id are
 * found through a static id-to-slot table. Slot 1 holds the container of the include, and slot 2
 * holds the nested empty-data binding. The only mutable state is mDirtyFlags, read and written
 * under this object's lock. invalidateAll, onFieldChange and executeBindings each set or clear it,
 * and each forwards the same step to the nested binding.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.diary.R;

public class FmIndexCategoryBindingImpl extends FmIndexCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total slot count: root at 0, layoutContent at 1, the nested include at 2, and
        // the twelve id'd views at 3 to 14. It must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Declares that slot 1 contains one include of include_empty_data, and that its binding is
        // stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_data"},
            new int[] {2},
            new int[] {com.teltevan.diary.R.layout.include_empty_data});
        // Maps each view id to its slot. Adding an id'd view to the layout needs a new entry here,
        // plus a larger slot count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.layoutAddCategory, 4);
        sViewsWithIds.put(R.id.ivAdd, 5);
        sViewsWithIds.put(R.id.layoutSortCategory, 6);
        sViewsWithIds.put(R.id.ivSort, 7);
        sViewsWithIds.put(R.id.layoutToolbarAction, 8);
        sViewsWithIds.put(R.id.layoutActionBack, 9);
        sViewsWithIds.put(R.id.tvSave, 10);
        sViewsWithIds.put(R.id.swipeLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.layoutSort, 13);
        sViewsWithIds.put(R.id.recyclerView1, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FmIndexCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an Object[15]. Routing through the private
        // constructor lets that array feed super(...) before any field exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FmIndexCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The single observable slot, id 0, is the nested binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.teltevan.diary.databinding.IncludeEmptyDataBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // These tags only served to locate the views during mapping. Clearing them leaves each
        // view's tag free.
        this.layoutContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds it.
        setRootTag(root);
        // Schedules the first bind. mDirtyFlags is already initialized here because field
        // initializers run right after super() returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with flag 1 only. Flag 1
                // is the whole-binding flag in the mapping below.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so both refresh in the same pass.
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. Otherwise the nested binding is asked, so the
            // result is true if either side has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both follow one lifecycle.
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoData((com.teltevan.diary.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.teltevan.diary.databinding.IncludeEmptyDataBinding IncludeNoData, int fieldId) {
        // Field id 0 is the whole-object change id. Changes to a single property of the nested
        // binding are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0, and returning true asks the base class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // the bind then set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound in this layout, so the only work is flushing the nested
        // binding.
        executeBindingsOn(includeNoData);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id, including ids this layout never declares.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): null
    flag mapping end*/
}
