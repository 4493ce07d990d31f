/*
 * Binds the activity_re_bind_email layout without variables or observed fields. Construction walks
 * the view tree once, casts each found view into the parent class's fields, and then schedules one
 * bind pass. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock. invalidateAll sets a bit and asks for a rebind, executeBindings clears the flags,
 * and hasPendingBindings reports whether any bit is still set.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.SentCodeTextView;
import com.ruffian.library.widget.RLinearLayout;

public class ActivityReBindEmailBindingImpl extends ActivityReBindEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root
        // RelativeLayout, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.layoutActionBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.layoutAuth, 5);
        sViewsWithIds.put(R.id.layoutCode, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.tvSentCode, 8);
        sViewsWithIds.put(R.id.tvAuth, 9);
        sViewsWithIds.put(R.id.tvBindEmail, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityReBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array, with slot 0 holding the root and slots 1 to 10
        // holding the ids above. A view id absent from the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields. Each cast must match the view's real
        // type or a ClassCastException is thrown here; the argument order follows the parent
        // constructor, so slot 7 becomes etCode and slot 10 becomes tvBindEmail.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (RLinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (SentCodeTextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so DataBindingUtil.getBinding on that
        // view can return it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it inline, so
        // several invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so this is true from construction until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll either lands
            // before the read and is consumed, or lands after the zeroing and schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
