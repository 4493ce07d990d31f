/*
 * Holds three TextViews from the activity_fingerprint_checking layout as final public fields and
 * supplies static factories for them. The inflate overloads build a fresh view tree, either into a
 * parent or detached, and bind wraps a tree that is already inflated. Each path ends in
 * ViewDataBinding, and the overloads without a component argument fill in DataBindingUtil's
 * default one.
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

public abstract class ActivityFingerprintCheckingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsePattern;

  /**
   * Subclasses pass in views already found in the tree. Because the fields are final, they stay
   * fixed for the binding's life.
   */
  protected ActivityFingerprintCheckingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMsg, TextView tvTitle, TextView tvUsePattern) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvUsePattern = tvUsePattern;
  }

  @NonNull
  public static ActivityFingerprintCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFingerprintCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityFingerprintCheckingBinding>inflateInternal(inflater, R.layout.activity_fingerprint_checking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerprintCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFingerprintCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree.
    return ViewDataBinding.<ActivityFingerprintCheckingBinding>inflateInternal(inflater, R.layout.activity_fingerprint_checking, null, false, component);
  }

  public static ActivityFingerprintCheckingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerprintCheckingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityFingerprintCheckingBinding)bind(component, view, R.layout.activity_fingerprint_checking);
  }
}
