/*
 * Typed holder for the include_empty_data layout, exposing its single view, the TextView tvNoData,
 * which the constructor sets once. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts.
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

public abstract class IncludeEmptyDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNoData;

  /**
   * Subclasses supply the TextView already located in the view tree, together with the number of
   * observed local fields.
   */
  protected IncludeEmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoData = tvNoData;
  }

  /**
   * A non-null root supplies layout parameters; the view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the deprecated form taking an explicit component, and every inflate path ends in
    // inflateInternal with this layout id.
    return ViewDataBinding.<IncludeEmptyDataBinding>inflateInternal(inflater, R.layout.include_empty_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeEmptyDataBinding>inflateInternal(inflater, R.layout.include_empty_data, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_empty_data.
   */
  public static IncludeEmptyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEmptyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // to this type.
    return (IncludeEmptyDataBinding)bind(component, view, R.layout.include_empty_data);
  }
}
