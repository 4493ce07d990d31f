/*
 * Connects the inflated pattern-checking screen's view tree to a binding object. A static table
 * gives each view id a slot in an array, and the public constructor has mapBindings fill that
 * array by walking the root once. The private constructor then hands the slots to the superclass
 * and tags the root. The dirty-flag methods keep the usual rebind bookkeeping, but setVariable
 * stores nothing and onFieldChange watches nothing, so a rebind only clears the flag.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.diary.R;

public class ActivityWholePatternCheckingBindingImpl extends ActivityWholePatternCheckingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the seven ids take slots 1 to 7 and the array size
        // passed to mapBindings is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.text_msg, 3);
        sViewsWithIds.put(R.id.pattern_indicator_view, 4);
        sViewsWithIds.put(R.id.pattern_lock_view, 5);
        sViewsWithIds.put(R.id.layoutForgetLock, 6);
        sViewsWithIds.put(R.id.tvForgetLock, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWholePatternCheckingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWholePatternCheckingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position and must line up with the superclass parameter order; for
        // example, slot 6 holds the view with id layoutForgetLock and slot 7 the one with id
        // tvForgetLock.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.ihsg.patternlocker.PatternIndicatorView) bindings[4]
            , (com.github.ihsg.patternlocker.PatternLockerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and then set to this binding, so the binding can later be
        // looked up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and bit 0x1 is the only one this
                // class uses.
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
            // Reading and clearing under the same lock means a concurrent invalidateAll either
            // lands before this read or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
