/*
 * Exposes the EditText and two TextViews of the dialog_input_video_url layout as public final
 * fields, and offers static factories that build or attach a binding for that layout. Each
 * overload without a component fetches DataBindingUtil's default component and passes it to its
 * deprecated twin. That twin calls inflateInternal or bind with R.layout.dialog_input_video_url.
 * The concrete subclass supplies the views through the protected constructor.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class DialogInputVideoUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Subclasses must pass the views in this order. The fields are final, so they cannot change
   * after construction.
   */
  protected DialogInputVideoUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUrl, TextView tvCancel, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUrl = etUrl;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogInputVideoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputVideoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<DialogInputVideoUrlBinding>inflateInternal(inflater, R.layout.dialog_input_video_url, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputVideoUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputVideoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to any
    // parent.
    return ViewDataBinding.<DialogInputVideoUrlBinding>inflateInternal(inflater, R.layout.dialog_input_video_url, null, false, component);
  }

  public static DialogInputVideoUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputVideoUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being made for R.layout.dialog_input_video_url.
    return (DialogInputVideoUrlBinding)bind(component, view, R.layout.dialog_input_video_url);
  }
}
