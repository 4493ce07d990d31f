/*
 * Gives typed, final access to the five id-bearing views of R.layout.activity_sponsor: a CheckBox,
 * three LinearLayouts and a title TextView. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a tree that is
 * already inflated. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

/**
 * Abstract: instances come from the static inflate and bind factories.
 */
public abstract class ActivitySponsorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSponsor;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutSponsorCb;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow alphabetical field order. A subclass must keep that order, because the three
   * LinearLayouts would accept each other's views without a cast error.
   */
  protected ActivitySponsorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSponsor, LinearLayout layoutActionBack, LinearLayout layoutSponsorCb,
      LinearLayout layoutToolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSponsor = cbSponsor;
    this.layoutActionBack = layoutActionBack;
    this.layoutSponsorCb = layoutSponsorCb;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivitySponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySponsorBinding>inflateInternal(inflater, R.layout.activity_sponsor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and not attached: the caller places getRoot() in a hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivitySponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySponsorBinding>inflateInternal(inflater, R.layout.activity_sponsor, null, false, component);
  }

  /**
   * Creates the binding for a view tree already inflated from this layout.
   */
  public static ActivitySponsorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySponsorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed to the base class, so the result is cast down.
    return (ActivitySponsorBinding)bind(component, view, R.layout.activity_sponsor);
  }
}
