/*
 * Binding type for the RecyclerView footer layout; it declares no view fields, so callers reach
 * only its root. The static factories inflate R.layout.recycleview_footer through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class RecycleviewFooterBinding extends ViewDataBinding {
  protected RecycleviewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Forwards only the local field count, because no child views are stored.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecycleviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the caller still decides through attachToRoot whether
    // the footer is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the footer is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RecycleviewFooterBinding>inflateInternal(inflater, R.layout.recycleview_footer, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the footer root is returned detached.
    return ViewDataBinding.<RecycleviewFooterBinding>inflateInternal(inflater, R.layout.recycleview_footer, null, false, component);
  }

  public static RecycleviewFooterBinding bind(@NonNull View view) {
    // Wraps an already inflated footer view rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleviewFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a recycleview_footer layout; the cast narrows the base
    // ViewDataBinding result.
    return (RecycleviewFooterBinding)bind(component, view, R.layout.recycleview_footer);
  }
}
