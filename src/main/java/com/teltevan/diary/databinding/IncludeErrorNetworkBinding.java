/*
 * Typed holder for the include_error_network layout, exposing one TextView, tvRefresh, which the
 * constructor sets once. The static inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.include_error_network, and the bind overloads wrap an existing view. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated variants.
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

public abstract class IncludeErrorNetworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRefresh;

  /**
   * Subclasses pass the tvRefresh view already found in the tree, plus the observed field count.
   */
  protected IncludeErrorNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRefresh = tvRefresh;
  }

  /**
   * Adds the view to root only when attachToRoot is true; a non-null root still supplies layout
   * parameters.
   */
  @NonNull
  public static IncludeErrorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeErrorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the deprecated variant with an explicit component, where all inflate paths end.
    return ViewDataBinding.<IncludeErrorNetworkBinding>inflateInternal(inflater, R.layout.include_error_network, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static IncludeErrorNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeErrorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeErrorNetworkBinding>inflateInternal(inflater, R.layout.include_error_network, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_error_network instead of inflating again.
   */
  public static IncludeErrorNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeErrorNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library builds for the view, and the result is cast to
    // this type.
    return (IncludeErrorNetworkBinding)bind(component, view, R.layout.include_error_network);
  }
}
