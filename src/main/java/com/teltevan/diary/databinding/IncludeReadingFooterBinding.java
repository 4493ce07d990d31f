/*
 * Declares the binding type for the reading footer, which exposes tvAlarmClock, tvLocation,
 * tvWeather and tvWordCount as public final TextViews set once through the protected constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with include_reading_footer,
 * taking either a caller's parent and attach flag or no parent at all. bind casts the binding for
 * a view that already exists, and overloads without a component fall back to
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

public abstract class IncludeReadingFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlarmClock;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWordCount;

  /**
   * The four views arrive in this parameter order, which the concrete constructor must match
   * whatever slots they occupy.
   */
  protected IncludeReadingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlarmClock, TextView tvLocation, TextView tvWeather, TextView tvWordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlarmClock = tvAlarmClock;
    this.tvLocation = tvLocation;
    this.tvWeather = tvWeather;
    this.tvWordCount = tvWordCount;
  }

  @NonNull
  public static IncludeReadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReadingFooterBinding>inflateInternal(inflater, R.layout.include_reading_footer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<IncludeReadingFooterBinding>inflateInternal(inflater, R.layout.include_reading_footer, null, false, component);
  }

  public static IncludeReadingFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReadingFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of include_reading_footer.
    return (IncludeReadingFooterBinding)bind(component, view, R.layout.include_reading_footer);
  }
}
