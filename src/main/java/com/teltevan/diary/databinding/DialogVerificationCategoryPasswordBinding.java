/*
 * Typed handle for the dialog_verification_category_password layout. It declares no view fields,
 * so callers reach the views only through getRoot(). Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.dialog_verification_category_password.
 * The overloads without a component use DataBindingUtil's default. The library supplies the
 * concrete subclass through that path.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class DialogVerificationCategoryPasswordBinding extends ViewDataBinding {
  /**
   * Takes only the root and a field count, since this layout exposes no child views.
   */
  protected DialogVerificationCategoryPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogVerificationCategoryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added under root or only sized with root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerificationCategoryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed through to the library unchanged.
    return ViewDataBinding.<DialogVerificationCategoryPasswordBinding>inflateInternal(inflater, R.layout.dialog_verification_category_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVerificationCategoryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the caller attaches the tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerificationCategoryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view has no parent layout params until it is added somewhere.
    return ViewDataBinding.<DialogVerificationCategoryPasswordBinding>inflateInternal(inflater, R.layout.dialog_verification_category_password, null, false, component);
  }

  public static DialogVerificationCategoryPasswordBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerificationCategoryPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of a dialog_verification_category_password
    // tree.
    return (DialogVerificationCategoryPasswordBinding)bind(component, view, R.layout.dialog_verification_category_password);
  }
}
