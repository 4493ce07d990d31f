/*
 * Typed handle for the fm_card_style layout that exposes no child views; callers use getRoot().
 * The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fm_card_style. The overloads without a component use DataBindingUtil's default. The
 * library returns the concrete subclass.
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

public abstract class FmCardStyleBinding extends ViewDataBinding {
  /**
   * Takes only the root and a field count, since there are no view fields to fill.
   */
  protected FmCardStyleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FmCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a null root yields a tree with no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted and forwarded unchanged.
    return ViewDataBinding.<FmCardStyleBinding>inflateInternal(inflater, R.layout.fm_card_style, root, attachToRoot, component);
  }

  @NonNull
  public static FmCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller is responsible for attaching the returned root to a container.
    return ViewDataBinding.<FmCardStyleBinding>inflateInternal(inflater, R.layout.fm_card_style, null, false, component);
  }

  public static FmCardStyleBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmCardStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of an fm_card_style tree.
    return (FmCardStyleBinding)bind(component, view, R.layout.fm_card_style);
  }
}
