/*
 * Concrete binding for fm_login, with no included layouts and no observable fields. A single tree
 * walk fills a ten-slot array that supplies the typed views to the parent. After that, the only
 * state is mDirtyFlags, guarded by this object's lock. invalidateAll sets it, and executeBindings
 * clears it without binding anything.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.diary.R;

public class FmLoginBindingImpl extends FmLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes in this layout, so mapBindings gets null for this table.
        sIncludes = null;
        // Ten slots in all: the root LinearLayout at 0 and the nine id'd views at 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etMobileNum, 1);
        sViewsWithIds.put(R.id.layoutPassword, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.cbShowPassword, 4);
        sViewsWithIds.put(R.id.tvLogin, 5);
        sViewsWithIds.put(R.id.tvForgetPassword, 6);
        sViewsWithIds.put(R.id.tvRegisterAccount, 7);
        sViewsWithIds.put(R.id.layoutWx, 8);
        sViewsWithIds.put(R.id.layoutQQ, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must equal the slot count implied by the id table, or an index in the constructor
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FmLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange has no cases. Each cast must match the
        // layout's view type.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (com.ruffian.library.widget.REditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.ruffian.library.widget.RLinearLayout) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root after it has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, empty, bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and it stands for a whole-binding refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local flags count, since there is no nested binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. Nothing else follows because the layout binds
        // no expressions.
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
