/*
 * Builds the concrete fm_mine binding in three steps. A static table maps each view id to an array
 * slot, the library fills that array by walking the inflated tree, and the constructor passes the
 * slots to the parent's fields. Nothing is bound to variables or observed fields, so the only
 * state is a dirty-flag word that marks a pending rebind. invalidateAll sets that word,
 * executeBindings clears it and hasPendingBindings tests it, each under the instance lock.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public class FmMineBindingImpl extends FmMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diagonalLayout, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.ivHeader, 4);
        sViewsWithIds.put(R.id.layoutCenter, 5);
        sViewsWithIds.put(R.id.tvNickName, 6);
        sViewsWithIds.put(R.id.tvUserLevel, 7);
        sViewsWithIds.put(R.id.tvExpiryTime, 8);
        sViewsWithIds.put(R.id.layoutVip, 9);
        sViewsWithIds.put(R.id.layoutWidget, 10);
        sViewsWithIds.put(R.id.layoutDrafts, 11);
        sViewsWithIds.put(R.id.layoutRecovery, 12);
        sViewsWithIds.put(R.id.layoutAppDetailsSetting, 13);
        sViewsWithIds.put(R.id.layoutExport, 14);
        sViewsWithIds.put(R.id.layoutSkin, 15);
        sViewsWithIds.put(R.id.layoutLock, 16);
        sViewsWithIds.put(R.id.layoutSetting, 17);
        sViewsWithIds.put(R.id.viewMask, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Fills a 19-element array, one slot for the root plus one for each id in sViewsWithIds, and
     * forwards it to the private constructor. sIncludes is null, so no nested layouts are mapped.
     */
    public FmMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots in the order the parent constructor lists its parameters, which is by name
     * rather than by slot. For example, ivHeader reads slot 4, while layoutHeader, listed later,
     * reads slot 3. Passing 0 as the local field count matches onFieldChange, which never reacts
     * to a change.
     */
    private FmMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.florent37.diagonallayout.DiagonalLayout) bindings[1]
            , (com.flaviofaria.kenburnsview.KenBurnsView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding against the root view, so
        // later lookups for that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word rather than OR-ing into it, because 0x1 is the only flag
                // this binding uses.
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
        // There are no variables, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock as invalidateAll means a concurrent
            // invalidation lands either before the read or after the reset; if it lands after, it
            // stays pending. No view is updated here because nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
