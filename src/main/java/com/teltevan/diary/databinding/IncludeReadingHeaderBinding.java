/*
 * Declares the binding type for the reading header: a CategoryView and the TextViews tvDiaryDay,
 * tvTitle, tvWeek and tvYear, all kept as public final fields set once through the protected
 * constructor. The inflate overloads end in ViewDataBinding.inflateInternal with
 * include_reading_header, either under a caller's parent or with no parent and no attaching. The
 * bind overloads cast the binding for an existing view, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.teltevan.diary.view.CategoryView;

public abstract class IncludeReadingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CategoryView categoryView;

  @NonNull
  public final TextView tvDiaryDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * A concrete subclass passes the views in this order, which differs from the order of their
   * slots in its mapped array.
   */
  protected IncludeReadingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryView categoryView, TextView tvDiaryDay, TextView tvTitle, TextView tvWeek,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.tvDiaryDay = tvDiaryDay;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @NonNull
  public static IncludeReadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReadingHeaderBinding>inflateInternal(inflater, R.layout.include_reading_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root takes no layout params from a container and the
    // caller attaches it itself.
    return ViewDataBinding.<IncludeReadingHeaderBinding>inflateInternal(inflater, R.layout.include_reading_header, null, false, component);
  }

  public static IncludeReadingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReadingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of include_reading_header.
    return (IncludeReadingHeaderBinding)bind(component, view, R.layout.include_reading_header);
  }
}
