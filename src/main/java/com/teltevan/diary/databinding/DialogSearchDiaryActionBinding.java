/*
 * Holds the three action TextViews of the dialog_search_diary_action layout (delete, move
 * category, set top), and provides the static entry points that create the binding. The inflate
 * overloads inflate the layout resource, either under an optional parent or detached, via
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already exists. Overloads
 * that take no component forward DataBindingUtil.getDefaultComponent() to the deprecated ones, and
 * a concrete subclass fills the fields through the constructor.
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
 * The three public final fields are set once, in the constructor.
 */
public abstract class DialogSearchDiaryActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMoveCategory;

  @NonNull
  public final TextView tvSetTop;

  /**
   * Parameters run delete, move category, set top. A subclass supplies each view from whatever
   * slot it occupies, matched by name.
   */
  protected DialogSearchDiaryActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDelete, TextView tvMoveCategory, TextView tvSetTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvMoveCategory = tvMoveCategory;
    this.tvSetTop = tvSetTop;
  }

  @NonNull
  public static DialogSearchDiaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates. When attachToRoot is true, root must be non-null
    // to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchDiaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchDiaryActionBinding>inflateInternal(inflater, R.layout.dialog_search_diary_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchDiaryActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchDiaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSearchDiaryActionBinding>inflateInternal(inflater, R.layout.dialog_search_diary_action, null, false, component);
  }

  public static DialogSearchDiaryActionBinding bind(@NonNull View view) {
    // Wraps an existing view from dialog_search_diary_action, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchDiaryActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view through the layout id, then casts the result to this type.
    return (DialogSearchDiaryActionBinding)bind(component, view, R.layout.dialog_search_diary_action);
  }
}
