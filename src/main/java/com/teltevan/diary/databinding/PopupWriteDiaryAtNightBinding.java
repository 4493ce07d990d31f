/*
 * Exposes the cancel, tip and confirm TextViews of the night diary popup and offers static
 * factories for it. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.popup_write_diary_at_night. The bind overloads go through ViewDataBinding.bind. Those
 * without a component argument use DataBindingUtil's default component.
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

public abstract class PopupWriteDiaryAtNightBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDotTips;

  @NonNull
  public final TextView tvSure;

  protected PopupWriteDiaryAtNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvDotTips, TextView tvSure) {
    // Each view is assigned once; all three fields are final and marked non-null.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter order here, tvCancel, tvDotTips, tvSure, is the order a subclass must pass the
    // mapped views in.
    this.tvCancel = tvCancel;
    this.tvDotTips = tvDotTips;
    this.tvSure = tvSure;
  }

  @NonNull
  public static PopupWriteDiaryAtNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's choice of parent and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWriteDiaryAtNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the popup layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PopupWriteDiaryAtNightBinding>inflateInternal(inflater, R.layout.popup_write_diary_at_night, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWriteDiaryAtNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWriteDiaryAtNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the popup root detached.
    return ViewDataBinding.<PopupWriteDiaryAtNightBinding>inflateInternal(inflater, R.layout.popup_write_diary_at_night, null, false, component);
  }

  public static PopupWriteDiaryAtNightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWriteDiaryAtNightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_write_diary_at_night layout; the cast narrows the base
    // result.
    return (PopupWriteDiaryAtNightBinding)bind(component, view, R.layout.popup_write_diary_at_night);
  }
}
