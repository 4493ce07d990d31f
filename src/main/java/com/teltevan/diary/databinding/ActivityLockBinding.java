/*
 * Typed handle on the activity_lock layout, exposing five LinearLayouts, two SwitchCompat toggles
 * and a TextView as public final fields. A subclass supplies the views to the constructor once.
 * The inflate overloads create the layout and the bind overloads wrap an existing view, each
 * reaching the library through R.layout.activity_lock.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityLockBinding extends ViewDataBinding {
  /**
   * All eight view fields are non-null finals assigned only in the constructor.
   */
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutFingerprintLock;

  @NonNull
  public final LinearLayout layoutPatternLock;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutUpdatePattern;

  @NonNull
  public final SwitchCompat swFingerprintLock;

  @NonNull
  public final SwitchCompat swPatternLock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments bind to fields by their position in this list. Swapping two views of the same type,
   * such as the two switches or any of the LinearLayouts, would still compile but wire the wrong
   * view.
   */
  protected ActivityLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutActionBack, LinearLayout layoutFingerprintLock, LinearLayout layoutPatternLock, LinearLayout layoutToolbar, LinearLayout layoutUpdatePattern, SwitchCompat swFingerprintLock, SwitchCompat swPatternLock, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutFingerprintLock = layoutFingerprintLock;
    this.layoutPatternLock = layoutPatternLock;
    this.layoutToolbar = layoutToolbar;
    this.layoutUpdatePattern = layoutUpdatePattern;
    this.swFingerprintLock = swFingerprintLock;
    this.swPatternLock = swPatternLock;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root view.
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, null, false, component);
  }

  public static ActivityLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding class from the layout id, and the result is cast to this
    // type.
    return (ActivityLockBinding)bind(component, view, R.layout.activity_lock);
  }
}
