/*
 * Exposes the two text views of dialog_image_selector_action and provides the inflate and bind
 * entry points for that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts. Those counterparts
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The concrete
 * subclass resolves the views from the tree and passes them to the protected constructor.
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

public abstract class DialogImageSelectorActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvNetWork;

  /**
   * tvLocal must come before tvNetWork, because both parameters have the same type and the
   * compiler cannot catch a swap.
   */
  protected DialogImageSelectorActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLocal, TextView tvNetWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocal = tvLocal;
    this.tvNetWork = tvNetWork;
  }

  /**
   * If attachToRoot is true, the new tree is added to root. Otherwise root, when non-null, only
   * shapes the layout params.
   */
  @NonNull
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImageSelectorActionBinding>inflateInternal(inflater, R.layout.dialog_image_selector_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and parentless, so the caller decides later where the root goes.
   */
  @Deprecated
  @NonNull
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImageSelectorActionBinding>inflateInternal(inflater, R.layout.dialog_image_selector_action, null, false, component);
  }

  public static DialogImageSelectorActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already built from dialog_image_selector_action. A view from
   * another layout breaks the cast.
   */
  @Deprecated
  public static DialogImageSelectorActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogImageSelectorActionBinding)bind(component, view, R.layout.dialog_image_selector_action);
  }
}
