/*
 * Declares typed handles to six views of the VIP member layout, among them a frame layout and a
 * recycler view, and factories that create the binding. Each factory ends in the library's
 * inflateInternal or bind with the activity_vip_member layout id. Overloads that take no component
 * pass DataBindingUtil's default component, and those that take one are marked deprecated.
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

public abstract class ActivityVipMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutActionBack;

  @NonNull
  public final android.widget.FrameLayout layoutLoadError;

  @NonNull
  public final android.widget.LinearLayout layoutToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvMemberState;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The views arrive already looked up and cast by the subclass. _localFieldCount is the number of
   * observed fields, which ActivityVipMemberBindingImpl passes as 0.
   */
  protected ActivityVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutActionBack,
      android.widget.FrameLayout layoutLoadError,
      android.widget.LinearLayout layoutToolbar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvMemberState,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutLoadError = layoutLoadError;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvMemberState = tvMemberState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, null, false, component);
  }

  public static ActivityVipMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_vip_member.
    return (ActivityVipMemberBinding)bind(component, view, R.layout.activity_vip_member);
  }
}
