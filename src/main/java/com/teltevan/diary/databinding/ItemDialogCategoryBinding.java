/*
 * Holds typed, non-null references to the lock icon, label view and name text of the
 * item_dialog_category layout, and gives static ways to get a binding for it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The overloads differ only
 * in parent, in whether the view is attached, and in whether the caller passes a component or the
 * default one comes from DataBindingUtil. bind wraps a view that is already inflated, and the
 * subclass fills the fields through the protected constructor.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.RectLabelView;

public abstract class ItemDialogCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RectLabelView rectLabelView;

  @NonNull
  public final TextView tvCategoryName;

  protected ItemDialogCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLock, RectLabelView rectLabelView, TextView tvCategoryName) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemDialogCategoryBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLock = ivLock;
    this.rectLabelView = rectLabelView;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogCategoryBinding>inflateInternal(inflater, R.layout.item_dialog_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without layout
    // parameters from any parent.
    return ViewDataBinding.<ItemDialogCategoryBinding>inflateInternal(inflater, R.layout.item_dialog_category, null, false, component);
  }

  public static ItemDialogCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_dialog_category.
    return (ItemDialogCategoryBinding)bind(component, view, R.layout.item_dialog_category);
  }
}
