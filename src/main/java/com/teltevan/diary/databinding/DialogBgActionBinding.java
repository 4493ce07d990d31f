/*
 * Declares the binding type for a dialog layout holding one text view, tvChangeBg, with static
 * factories that inflate dialog_bg_action or bind a view already inflated from it. Each overload
 * without a component falls back to DataBindingUtil's default component before reaching
 * ViewDataBinding's helpers.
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

public abstract class DialogBgActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangeBg;

  /**
   * The subclass passes the text view it found and the number of observable fields it tracks.
   */
  protected DialogBgActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChangeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangeBg = tvChangeBg;
  }

  @NonNull
  public static DialogBgActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBgActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; either way, a non-null root
    // shapes its layout parameters.
    return ViewDataBinding.<DialogBgActionBinding>inflateInternal(inflater, R.layout.dialog_bg_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBgActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBgActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent yields a detached view without container layout parameters.
    return ViewDataBinding.<DialogBgActionBinding>inflateInternal(inflater, R.layout.dialog_bg_action, null, false, component);
  }

  public static DialogBgActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBgActionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from dialog_bg_action, since that id picks the binding class for the cast.
    return (DialogBgActionBinding)bind(component, view, R.layout.dialog_bg_action);
  }
}
