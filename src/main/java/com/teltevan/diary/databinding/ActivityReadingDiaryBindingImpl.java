/*
 * Binds the activity_reading_diary layout, which has no variables but contains one included layout
 * that this binding observes and drives. A single tree walk fills a 21-slot array covering the
 * root DrawerLayout, a FrameLayout holding the include, the included binding and eighteen id'd
 * views. mDirtyFlags is shared under the object's lock: bit 0x1 marks a change reported by the
 * included binding, and bit 0x2 marks a full invalidation. invalidateAll, setLifecycleOwner and
 * executeBindings each pass their work down to includeLoading, and hasPendingBindings also
 * consults it.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.view.FixViewPager;

public class ActivityReadingDiaryBindingImpl extends ActivityReadingDiaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares 21 slots and records that the view in slot 1 contains the include_loading
        // layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"include_loading"},
            new int[] {2},
            new int[] {R.layout.include_loading});
        // Ids take slots 3 to 20; slots 0 to 2 are filled by the root, the include container and
        // the include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.layoutActionBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutActionMore, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.shadowView, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.layoutContent, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.layoutBottomAction, 12);
        sViewsWithIds.put(R.id.layoutCatalog, 13);
        sViewsWithIds.put(R.id.layoutReWrite, 14);
        sViewsWithIds.put(R.id.layoutShare, 15);
        sViewsWithIds.put(R.id.tvCategoryName, 16);
        sViewsWithIds.put(R.id.layoutChangeCategory, 17);
        sViewsWithIds.put(R.id.layoutSort, 18);
        sViewsWithIds.put(R.id.tvSort, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityReadingDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once; any id missing from the inflated views leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityReadingDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for includeLoading. Every cast must match
        // the layout's real type or a ClassCastException is thrown; for example slot 0 is the
        // DrawerLayout root and slot 7 is the FixViewPager.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (IncludeLoadingBinding) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[20]
            , (ScrollView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (FixViewPager) bindings[7]
            );
        // drawerLayout is the root (slot 0); its tag is reset to null after lookup.
        this.drawerLayout.setTag(null);
        // The FrameLayout in slot 1 wraps the include and is kept privately, with no public field.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and queues the first bind for both this
        // binding and the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, one above includeLoading's 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include first, so a single requestRebind here covers both bindings.
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending only in the included layout still counts, even when this binding's own
        // flags are 0.
        if (includeLoading.hasPendingBindings()) {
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
        // Forwards the owner so the include observes with the same lifecycle; without this it
        // would keep its own owner, possibly null.
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(IncludeLoadingBinding IncludeLoading, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps other bits: after invalidateAll set 0x2, a change here makes
                    // the flags 0x3 until executeBindings reads and clears them.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, which leads to a rebind
            // being requested.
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
        // Runs the included binding's pending work inside this pass rather than on its own
        // schedule.
        executeBindingsOn(includeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
    flag mapping end*/
}
