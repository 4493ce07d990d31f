/*
 * Declares the typed view holder for the export screen's layout. It exposes the toolbar, the
 * format, category, sort, start-time and end-time rows with their text views, and the export text.
 * The static inflate and bind methods build or wrap that layout. The overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated counterparts, and only
 * those counterparts name R.layout.activity_export.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityExportBinding extends ViewDataBinding {
  /**
   * Each field is set once from constructor arguments supplied by the subclass; which view a field
   * holds depends only on that argument order.
   */
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutEndTime;

  @NonNull
  public final LinearLayout layoutFormat;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The int is the subclass's observable-field count. The view arguments follow the field
   * declaration order and are stored unchanged.
   */
  protected ActivityExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, LinearLayout layoutCategory, LinearLayout layoutEndTime,
      LinearLayout layoutFormat, LinearLayout layoutSort, LinearLayout layoutStartTime,
      LinearLayout layoutToolbar, TextView tvCategory, TextView tvEndTime, TextView tvExport,
      TextView tvFormat, TextView tvSort, TextView tvStartTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutCategory = layoutCategory;
    this.layoutEndTime = layoutEndTime;
    this.layoutFormat = layoutFormat;
    this.layoutSort = layoutSort;
    this.layoutStartTime = layoutStartTime;
    this.layoutToolbar = layoutToolbar;
    this.tvCategory = tvCategory;
    this.tvEndTime = tvEndTime;
    this.tvExport = tvExport;
    this.tvFormat = tvFormat;
    this.tvSort = tvSort;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters, and it receives the inflated tree only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of the two calls that name the export layout; every inflate overload ends here or in the
    // two-argument variant.
    return ViewDataBinding.<ActivityExportBinding>inflateInternal(inflater, R.layout.activity_export, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters apply to the root.
   */
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExportBinding>inflateInternal(inflater, R.layout.activity_export, null, false, component);
  }

  /**
   * Wraps an already inflated export layout instead of creating a new view tree.
   */
  public static ActivityExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result to this binding type.
    return (ActivityExportBinding)bind(component, view, R.layout.activity_export);
  }
}
