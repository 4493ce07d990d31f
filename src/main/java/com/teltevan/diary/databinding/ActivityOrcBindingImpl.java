/*
 * Concrete binding for activity_orc, which places include_loading inside a FrameLayout. The static
 * tables put the root at slot 0, the FrameLayout at 1, the included binding at 2 and seven
 * id-mapped views at 3 to 9. Two dirty flags share one lock-guarded mask: 0x1 for a change in the
 * included binding and 0x2 for a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also reach the included binding.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.BR;
import com.teltevan.diary.R;

public class ActivityOrcBindingImpl extends ActivityOrcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten entries match the ten binding slots. The include is registered under slot 1, the
        // FrameLayout that holds it, and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_loading"},
            new int[] {2},
            new int[] {R.layout.include_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 3 to 9. For example, R.id.etOrcResult maps to 7, so
        // bindings[7] becomes etOrcResult.
        sViewsWithIds.put(R.id.layoutActionBack, 3);
        sViewsWithIds.put(R.id.layoutSaveResult, 4);
        sViewsWithIds.put(R.id.scrollViewImage, 5);
        sViewsWithIds.put(R.id.ivOrcImage, 6);
        sViewsWithIds.put(R.id.etOrcResult, 7);
        sViewsWithIds.put(R.id.tvTips, 8);
        sViewsWithIds.put(R.id.fabModifyResult, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityOrcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0, the one that onFieldChange routes to
        // onChangeIncludeLoading.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.teltevan.diary.databinding.IncludeLoadingBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The included binding is invalidated separately so
                // that both get rebound.
                mDirtyFlags = 0x2L;
        }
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
        // A pending change inside the included binding also counts, even when this mask is zero.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding on the same lifecycle owner as this one.
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((com.teltevan.diary.databinding.IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(com.teltevan.diary.databinding.IncludeLoadingBinding IncludeLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true. For example, a mask
        // of 0 becomes 0x1, so hasPendingBindings turns true. Any other field id returns false and
        // leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
        // The included binding is rebound after this binding's mask has been reset.
        executeBindingsOn(includeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
