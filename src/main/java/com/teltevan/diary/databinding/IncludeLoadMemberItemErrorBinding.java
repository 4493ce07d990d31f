/*
 * Holder for the include_load_member_item_error layout. It declares no view fields, so only the
 * root view held by the base class is reachable. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view that
 * already exists. Overloads lacking a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class IncludeLoadMemberItemErrorBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, the root and the observed field count.
   */
  protected IncludeLoadMemberItemErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The view is added to root only when attachToRoot is true; a non-null root also provides layout
   * parameters.
   */
  @NonNull
  public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the deprecated explicit-component variant, where every inflate path ends.
    return ViewDataBinding.<IncludeLoadMemberItemErrorBinding>inflateInternal(inflater, R.layout.include_load_member_item_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLoadMemberItemErrorBinding>inflateInternal(inflater, R.layout.include_load_member_item_error, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static IncludeLoadMemberItemErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoadMemberItemErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // to this type.
    return (IncludeLoadMemberItemErrorBinding)bind(component, view, R.layout.include_load_member_item_error);
  }
}
