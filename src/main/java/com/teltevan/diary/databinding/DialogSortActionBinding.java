/*
 * Binds the ascending and descending sort TextViews of the dialog_sort_action layout to public
 * fields, and provides the static factories for this binding. The inflate overloads inflate the
 * layout resource through ViewDataBinding.inflateInternal, under an optional parent or detached.
 * The bind overloads wrap an existing tree. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, and the constructor assigns both
 * fields once.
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

/**
 * The two fields are final and are set only in the constructor.
 */
public abstract class DialogSortActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSortAsc;

  @NonNull
  public final TextView tvSortDesc;

  /**
   * The ascending view comes first and the descending view second. A subclass must pass them in
   * this order.
   */
  protected DialogSortActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSortAsc, TextView tvSortDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSortAsc = tvSortAsc;
    this.tvSortDesc = tvSortDesc;
  }

  @NonNull
  public static DialogSortActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. If attachToRoot is true, the tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortActionBinding>inflateInternal(inflater, R.layout.dialog_sort_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds getRoot() where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSortActionBinding>inflateInternal(inflater, R.layout.dialog_sort_action, null, false, component);
  }

  public static DialogSortActionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_sort_action, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding through the layout id and casts the result to this type.
    return (DialogSortActionBinding)bind(component, view, R.layout.dialog_sort_action);
  }
}
