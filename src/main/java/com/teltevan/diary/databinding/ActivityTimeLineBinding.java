/*
 * Declares the binding type for the timeline layout, which exposes no named views, along with
 * factories that inflate the layout or bind an existing view. Each factory ends in inflateInternal
 * or bind with the activity_time_line layout id. Overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class ActivityTimeLineBinding extends ViewDataBinding {
  /**
   * Only forwards to the superclass; _localFieldCount is 0 in ActivityTimeLineBindingImpl.
   */
  protected ActivityTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityTimeLineBinding>inflateInternal(inflater, R.layout.activity_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ActivityTimeLineBinding>inflateInternal(inflater, R.layout.activity_time_line, null, false, component);
  }

  public static ActivityTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_time_line.
    return (ActivityTimeLineBinding)bind(component, view, R.layout.activity_time_line);
  }
}
