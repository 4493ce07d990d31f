/*
 * Concrete binding for fm_index_home. It turns the inflated tree into an 18-slot array, passes
 * typed views up to the abstract parent, and runs the rebind cycle. The static tables decide which
 * slot each id'd view and the include occupy. mDirtyFlags, guarded by this object's lock, is the
 * only mutable state. It is set by invalidateAll and onFieldChange and cleared by executeBindings,
 * and each of these steps is also forwarded to the nested loading binding. The layout declares no
 * variables, so setVariable accepts any input without effect.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.diary.R;

public class FmIndexHomeBindingImpl extends FmIndexHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: root at 0, layoutContent at 1, the loading include at 2, and fifteen id'd
        // views at 3 to 17. The count must equal the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Slot 1 holds one include of include_loading, whose binding is placed at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_loading"},
            new int[] {2},
            new int[] {com.teltevan.diary.R.layout.include_loading});
        // Maps each id to its slot. A view with an id missing from this table is not captured into
        // a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.layoutCalendar, 4);
        sViewsWithIds.put(R.id.ivCalendar, 5);
        sViewsWithIds.put(R.id.tvDay, 6);
        sViewsWithIds.put(R.id.layoutSearch, 7);
        sViewsWithIds.put(R.id.ivSearch, 8);
        sViewsWithIds.put(R.id.layoutIndicator, 9);
        sViewsWithIds.put(R.id.magicIndicator, 10);
        sViewsWithIds.put(R.id.layoutToolbarAction, 11);
        sViewsWithIds.put(R.id.layoutActionBack, 12);
        sViewsWithIds.put(R.id.tvSelectedCount, 13);
        sViewsWithIds.put(R.id.tvDelete, 14);
        sViewsWithIds.put(R.id.tvMove, 15);
        sViewsWithIds.put(R.id.swipeLayout, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FmIndexHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk fills the slot array. The private constructor lets that array supply
        // the super(...) arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FmIndexHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 tracked observable: local field 0, the loading binding. Slot 1 is cast to FrameLayout
        // and slot 0 to RelativeLayout, so the layout's view types must agree or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.teltevan.diary.databinding.IncludeLoadingBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.teltevan.diary.view.CategoryViewPager) bindings[17]
            );
        // The mapping tags on the content container and root are no longer needed, so they are
        // cleared.
        this.layoutContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookups.
        setRootTag(root);
        // Queues the initial bind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than merges the flags: only flag 1, the whole-binding flag,
                // remains set.
                mDirtyFlags = 0x2L;
        }
        // Keeps the loading binding in step, so one pass refreshes both.
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set. Failing that, the result depends on whether the
            // loading binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout follows the same lifecycle as this one.
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Other ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((com.teltevan.diary.databinding.IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(com.teltevan.diary.databinding.IncludeLoadingBinding IncludeLoading, int fieldId) {
        // Only the whole-object change, id 0, marks this binding dirty. Specific property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 records that the loading binding changed. Returning true makes the
                    // base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them atomically. A change made during binding therefore sets
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without expressions in this layout, binding consists only of flushing the loading
        // binding.
        executeBindingsOn(includeLoading);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, with no stored value.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
