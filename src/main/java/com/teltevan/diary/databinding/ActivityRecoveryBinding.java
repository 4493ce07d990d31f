/*
 * Exposes the eight id-bearing views of the activity_recovery layout as final fields: two
 * LinearLayouts, a RecyclerView and five TextViews. Static factories inflate the layout or bind to
 * a tree already inflated from it. All factories finish in the data binding library, which creates
 * the concrete subclass registered for R.layout.activity_recovery, and overloads without a
 * component use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;

public abstract class ActivityRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRecoveryAll;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass the views in this exact parameter order; five of them are TextViews, so
   * a misplaced one would compile and be stored under the wrong field.
   */
  protected ActivityRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, LinearLayout layoutToolbar, RecyclerView recyclerView, TextView tvClearAll, TextView tvNoData, TextView tvRecoveryAll, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvClearAll = tvClearAll;
    this.tvNoData = tvNoData;
    this.tvRecoveryAll = tvRecoveryAll;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates activity_recovery under root; root may be null, and with attachToRoot false it only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoveryBinding>inflateInternal(inflater, R.layout.activity_recovery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoveryBinding>inflateInternal(inflater, R.layout.activity_recovery, null, false, component);
  }

  /**
   * Wraps an existing activity_recovery tree without inflating anything.
   */
  public static ActivityRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecoveryBinding)bind(component, view, R.layout.activity_recovery);
  }
}
