package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public class ActivityAppDetailsBindingImpl extends ActivityAppDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutActionBack, 1);
        sViewsWithIds.put(R.id.switchUpdateDiaryChangeTime, 2);
        sViewsWithIds.put(R.id.switchSaveOCRImage, 3);
        sViewsWithIds.put(R.id.switchCloseAddress, 4);
        sViewsWithIds.put(R.id.switchCloseShareTime, 5);
        sViewsWithIds.put(R.id.switchPush, 6);
        sViewsWithIds.put(R.id.switchShowDefaultAlbum, 7);
        sViewsWithIds.put(R.id.switchShowImgCloud, 8);
        sViewsWithIds.put(R.id.switchJumpSplash, 9);
        sViewsWithIds.put(R.id.layoutListStyle, 10);
        sViewsWithIds.put(R.id.layoutWidgetStyle, 11);
        sViewsWithIds.put(R.id.layoutEditorStyle, 12);
        sViewsWithIds.put(R.id.layoutAppFont, 13);
        sViewsWithIds.put(R.id.layoutEditorTool, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAppDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAppDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
