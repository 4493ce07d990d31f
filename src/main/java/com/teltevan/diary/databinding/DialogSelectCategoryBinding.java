/*
 * Exposes the RecyclerView and the title TextView of the dialog_select_category layout, and
 * provides the factory methods for this binding. The inflate overloads inflate the resource
 * through ViewDataBinding.inflateInternal, either under an optional parent or detached. The bind
 * overloads wrap an existing view tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. A concrete subclass
 * fills both fields in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;

/**
 * Both fields are final and are set only by the constructor.
 */
public abstract class DialogSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The RecyclerView comes before the title in this parameter list. A subclass must pass the views
   * in this order, whatever their slot numbers are.
   */
  protected DialogSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The optional root supplies layout parameters and, if
    // attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectCategoryBinding>inflateInternal(inflater, R.layout.dialog_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectCategoryBinding>inflateInternal(inflater, R.layout.dialog_select_category, null, false, component);
  }

  public static DialogSelectCategoryBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_select_category, this wraps it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the layout id and casts it to this type.
    return (DialogSelectCategoryBinding)bind(component, view, R.layout.dialog_select_category);
  }
}
