/*
 * Declares the binding type for the pattern-setting layout. It holds one final reference per
 * identified view, set once by a subclass constructor. Its static factories either inflate that
 * layout or attach to a view already inflated from it. The overloads without a component argument
 * fetch the default component from DataBindingUtil and pass it to the overloads that take one, and
 * those call into ViewDataBinding.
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

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.teltevan.diary.R;

public abstract class ActivityWholePatternSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final PatternIndicatorView patternIndicatorView;

  @NonNull
  public final PatternLockerView patternLockView;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass supplies views already found in the inflated tree, and _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityWholePatternSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutActionBack, LinearLayout layoutToolbar,
      PatternIndicatorView patternIndicatorView, PatternLockerView patternLockView,
      TextView textMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.patternIndicatorView = patternIndicatorView;
    this.patternLockView = patternLockView;
    this.textMsg = textMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWholePatternSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies the inflated view's layout parameters and, when
    // attachToRoot is true, becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWholePatternSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_whole_pattern_setting through DataBindingUtil and
    // returns the binding created for that tree.
    return ViewDataBinding.<ActivityWholePatternSettingBinding>inflateInternal(inflater, R.layout.activity_whole_pattern_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWholePatternSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWholePatternSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and the caller must add it to a
    // container or set it as content.
    return ViewDataBinding.<ActivityWholePatternSettingBinding>inflateInternal(inflater, R.layout.activity_whole_pattern_setting, null, false, component);
  }

  public static ActivityWholePatternSettingBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWholePatternSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding ViewDataBinding returns for this view belongs to
    // activity_whole_pattern_setting.
    return (ActivityWholePatternSettingBinding)bind(component, view, R.layout.activity_whole_pattern_setting);
  }
}
