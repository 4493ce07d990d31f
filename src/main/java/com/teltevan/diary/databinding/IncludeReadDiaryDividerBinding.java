/*
 * Holder for the include_read_diary_divider layout. It has no view fields, so callers reach only
 * the root view through the base class. The static inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class IncludeReadDiaryDividerBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, the root and the observed field count.
   */
  protected IncludeReadDiaryDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Adds the view to root only when attachToRoot is true; a non-null root still supplies layout
   * parameters.
   */
  @NonNull
  public static IncludeReadDiaryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the deprecated explicit-component variant that every inflate path reaches.
    return ViewDataBinding.<IncludeReadDiaryDividerBinding>inflateInternal(inflater, R.layout.include_read_diary_divider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static IncludeReadDiaryDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeReadDiaryDividerBinding>inflateInternal(inflater, R.layout.include_read_diary_divider, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static IncludeReadDiaryDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReadDiaryDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // to this type.
    return (IncludeReadDiaryDividerBinding)bind(component, view, R.layout.include_read_diary_divider);
  }
}
