/*
 * Wraps the item_event layout: a done check box, an event text and a delete text, exposed as final
 * fields that are never null. The protected constructor is the only place they are set. Static
 * inflate methods either take a component or use DataBindingUtil's default, and all of them reach
 * ViewDataBinding.inflateInternal with R.layout.item_event. bind returns the binding for a view
 * already inflated from that layout.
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

public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbDone;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvEvent;

  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbDone,
      android.widget.TextView tvDelete,
      android.widget.TextView tvEvent) {
    // _localFieldCount is 0 from ItemEventBindingImpl, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDone = cbDone;
    this.tvDelete = tvDelete;
    this.tvEvent = tvEvent;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
  }

  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view from item_event.
    return (ItemEventBinding)bind(component, view, R.layout.item_event);
  }
}
