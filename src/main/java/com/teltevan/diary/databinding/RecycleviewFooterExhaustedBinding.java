/*
 * Entry points that create or attach the binding for the exhausted-list footer layout. Each
 * inflate overload without a component fills in DataBindingUtil's default one and forwards to the
 * matching overload that takes a component. That overload hands
 * R.layout.recycleview_footer_exhausted to ViewDataBinding.inflateInternal. bind forwards in the
 * same way to ViewDataBinding.bind with the same layout id and casts the result to this type.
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

public abstract class RecycleviewFooterExhaustedBinding extends ViewDataBinding {
  protected RecycleviewFooterExhaustedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecycleviewFooterExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleviewFooterExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<RecycleviewFooterExhaustedBinding>inflateInternal(inflater, R.layout.recycleview_footer_exhausted, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleviewFooterExhaustedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleviewFooterExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and is not attached; the
    // caller must add it itself.
    return ViewDataBinding.<RecycleviewFooterExhaustedBinding>inflateInternal(inflater, R.layout.recycleview_footer_exhausted, null, false, component);
  }

  public static RecycleviewFooterExhaustedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleviewFooterExhaustedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (RecycleviewFooterExhaustedBinding)bind(component, view, R.layout.recycleview_footer_exhausted);
  }
}
