/*
 * Declares the binding type for a category action dialog, with three text views held as final
 * fields and static factories that inflate dialog_category_action or bind a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default component and go on to
 * ViewDataBinding's inflate and bind helpers.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class DialogCategoryActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeleteCategory;

  @NonNull
  public final TextView tvForgetLock;

  @NonNull
  public final TextView tvUpdateCategory;

  /**
   * Views arrive already located by the subclass; _localFieldCount passes straight to
   * ViewDataBinding as the number of observable fields.
   */
  protected DialogCategoryActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeleteCategory, TextView tvForgetLock, TextView tvUpdateCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeleteCategory = tvDeleteCategory;
    this.tvForgetLock = tvForgetLock;
    this.tvUpdateCategory = tvUpdateCategory;
  }

  @NonNull
  public static DialogCategoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCategoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root still supplies
    // layout parameters.
    return ViewDataBinding.<DialogCategoryActionBinding>inflateInternal(inflater, R.layout.dialog_category_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCategoryActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCategoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the result is a standalone view.
    return ViewDataBinding.<DialogCategoryActionBinding>inflateInternal(inflater, R.layout.dialog_category_action, null, false, component);
  }

  public static DialogCategoryActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCategoryActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_category_action layout, since that id
    // selects the binding class that is built.
    return (DialogCategoryActionBinding)bind(component, view, R.layout.dialog_category_action);
  }
}
