/*
 * Concrete binding for the share-theme-card layout: it locates the views, stores them in the
 * base-class fields and runs the data-binding rebind cycle, which here has no variables or
 * expressions to apply. The id table maps each view id to a slot in the array that mapBindings
 * fills, and the private constructor reads those slots by number, casts them and passes them up.
 * mDirtyFlags, guarded by synchronizing on this, links the rebind methods: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.IndexViewPager;

public class ActivityShareThemeCardBindingImpl extends ActivityShareThemeCardBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root LinearLayout, which the private
        // constructor reads without an id entry. The 19 ids plus that root give the array size of
        // 20 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.layoutActionBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.layoutActionDone, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.tvDay, 7);
        sViewsWithIds.put(R.id.tvDiaryTitle, 8);
        sViewsWithIds.put(R.id.layoutDiaryContent, 9);
        sViewsWithIds.put(R.id.interactiveLayout, 10);
        sViewsWithIds.put(R.id.layoutViewPaper, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.layoutAction, 13);
        sViewsWithIds.put(R.id.layoutCardStyle, 14);
        sViewsWithIds.put(R.id.ivCardStyle, 15);
        sViewsWithIds.put(R.id.layoutCardTextFont, 16);
        sViewsWithIds.put(R.id.ivCardTextFont, 17);
        sViewsWithIds.put(R.id.layoutCardTextStyle, 18);
        sViewsWithIds.put(R.id.ivCardTextStyle, 19);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityShareThemeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, so every index the private constructor reads
        // exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityShareThemeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot from the id table. For example, interactiveLayout is the first
        // view parameter but comes from slot 10, because R.id.interactiveLayout maps to 10. A
        // local field count of 0 means no observable is tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (ScrollView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (IndexViewPager) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        return variableSet;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
