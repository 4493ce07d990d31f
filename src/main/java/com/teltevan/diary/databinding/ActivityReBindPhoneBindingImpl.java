/*
 * Binds the activity_re_bind_phone layout, which has no variables and no observed fields. The
 * constructor looks up the ten id'd views plus the root in one tree walk, hands them to the parent
 * class, and asks for an initial bind pass. State lives in mDirtyFlags, guarded by the object's
 * lock. invalidateAll marks it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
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

public class ActivityReBindPhoneBindingImpl extends ActivityReBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings; ids take slots 1 to 10, and slot 0 is kept for the
        // untagged root RelativeLayout.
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

    public ActivityReBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-slot array from the tree under root. Any id not present in the inflated
        // views leaves its slot null, and that null then reaches the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The casts must agree with the layout's
        // view types, otherwise ClassCastException; for example slot 8 becomes the
        // SentCodeTextView tvSentCode and slot 3 becomes tvTitle.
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
        // Stores this binding on the root so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x1 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts the rebind for a later frame; repeated calls before it runs result in a single
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction onward until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, since no variable backs this binding.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the same lock that invalidateAll uses, so a mark made during
            // this call is either consumed now or survives to trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
