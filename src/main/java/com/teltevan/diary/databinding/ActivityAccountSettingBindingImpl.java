/*
 * Concrete binding for activity_account_setting. A static table gives each view id a slot, and
 * mapBindings fills an 18-slot array from the root in one pass. The constructor hands slots 1 to
 * 17 to the parent in its parameter order and keeps slot 0 as the root. With no variables or
 * observed fields, binding consists of setting and clearing one dirty flag.
 */
package com.teltevan.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; for example, R.id.tvNickName maps to 7, so bindings[7] holds that
     * TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.layoutActionBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.layoutHead, 4);
        sViewsWithIds.put(R.id.ivHeadImage, 5);
        sViewsWithIds.put(R.id.layoutNickname, 6);
        sViewsWithIds.put(R.id.tvNickName, 7);
        sViewsWithIds.put(R.id.layoutPhoneNum, 8);
        sViewsWithIds.put(R.id.tvPhoneNum, 9);
        sViewsWithIds.put(R.id.layoutEmail, 10);
        sViewsWithIds.put(R.id.tvEmail, 11);
        sViewsWithIds.put(R.id.layoutWX, 12);
        sViewsWithIds.put(R.id.tvWx, 13);
        sViewsWithIds.put(R.id.layoutQQ, 14);
        sViewsWithIds.put(R.id.tvQQ, 15);
        sViewsWithIds.put(R.id.tvLogout, 16);
        sViewsWithIds.put(R.id.tvDeleteUserData, 17);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAccountSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus the 17 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Each cast picks the slot for the parent's matching parameter,
        // such as bindings[7] as the thirteenth view, tvNickName. A slot mixed up here hands the
        // wrong view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared, and this binding is then attached to the root by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1 and asks for a rebind, which later runs
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind is still owed.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock ends the pending state. Nothing in the
        // layout needs values, so no view is touched.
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
