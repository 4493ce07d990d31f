/*
 * Exposes the five action TextViews of the dialog_rich_image_action layout as public final fields,
 * and supplies the static ways to create a binding over that layout. The inflate overloads inflate
 * the resource via ViewDataBinding.inflateInternal, either under an optional parent or detached.
 * The bind overloads attach to a tree that already exists. Each non-deprecated overload forwards
 * to a deprecated one, adding DataBindingUtil.getDefaultComponent() as the component. The concrete
 * subclass supplies the views through the constructor.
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
 * After construction every field refers to a view of the bound tree, and none of them can be
 * reassigned.
 */
public abstract class DialogRichImageActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInsertAfter;

  @NonNull
  public final TextView tvInsertBefore;

  @NonNull
  public final TextView tvReplace;

  /**
   * Parameters run alphabetically (cut, delete, insert after, insert before, replace) and not in
   * binding-slot order. A subclass must therefore pair each view with its parameter by name.
   */
  protected DialogRichImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCut, TextView tvDelete, TextView tvInsertAfter, TextView tvInsertBefore, TextView tvReplace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCut = tvCut;
    this.tvDelete = tvDelete;
    this.tvInsertAfter = tvInsertAfter;
    this.tvInsertBefore = tvInsertBefore;
    this.tvReplace = tvReplace;
  }

  @NonNull
  public static DialogRichImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null. When attachToRoot is true, the inflated tree is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRichImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRichImageActionBinding>inflateInternal(inflater, R.layout.dialog_rich_image_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRichImageActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the layout's root element are not applied against a
    // container, and the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRichImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRichImageActionBinding>inflateInternal(inflater, R.layout.dialog_rich_image_action, null, false, component);
  }

  public static DialogRichImageActionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_rich_image_action. The cast inside the deprecated
    // overload expects that view to map to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRichImageActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRichImageActionBinding)bind(component, view, R.layout.dialog_rich_image_action);
  }
}
