/*
 * Wires the tool-configuration layout's views into the binding. Seventeen ids map to slots 1 to 17
 * of an array that mapBindings fills from the root. The private constructor then passes the
 * checkboxes, the back and done containers and the title to the superclass. No variables or
 * observable fields exist, so the only state is a dirty-flag word that invalidateAll sets and
 * executeBindings clears, both under a lock on this instance.
 */
package com.teltevan.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public class ActivityEditorToolConfigBindingImpl extends ActivityEditorToolConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root LinearLayout, so the array needs 18 elements. A new view
        // needs a unique slot here and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutActionBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.layoutActionDone, 3);
        sViewsWithIds.put(R.id.cbItalic, 4);
        sViewsWithIds.put(R.id.cbForeground, 5);
        sViewsWithIds.put(R.id.cbOl, 6);
        sViewsWithIds.put(R.id.cbTime, 7);
        sViewsWithIds.put(R.id.cbTransformationVoice, 8);
        sViewsWithIds.put(R.id.cbUnderline, 9);
        sViewsWithIds.put(R.id.cbBackground, 10);
        sViewsWithIds.put(R.id.cbUl, 11);
        sViewsWithIds.put(R.id.cbRecord, 12);
        sViewsWithIds.put(R.id.cbUrl, 13);
        sViewsWithIds.put(R.id.cbStrikeThrough, 14);
        sViewsWithIds.put(R.id.cbTextSize, 15);
        sViewsWithIds.put(R.id.cbDivider, 16);
        sViewsWithIds.put(R.id.cbTransformationImage, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditorToolConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEditorToolConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: the first is slot 10
        // (cbBackground) and the last is slot 2 (tvTitle). A mismatched index either throws
        // ClassCastException or wires a view into the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is slot 0. Its tag is cleared after mapping, and setRootTag links this binding
        // to the root view for later lookups.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, for example right after construction, until executeBindings
     * resets the word to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so nothing is stored; any id yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero observable fields are registered, so no change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, a pass only clears the flag word. It reads and resets the word
     * in one locked step so a concurrent invalidateAll is not lost.
     */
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
}
