/*
 * Keeps final references to the five id-bearing views of the activity_recognition layout: an
 * EditText, a LinearLayout and three TextViews. Static factories inflate that layout or bind an
 * existing tree of it. They rely on the data binding library to choose the concrete subclass from
 * R.layout.activity_recognition, and the short overloads fill in DataBindingUtil's default
 * component.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etResult;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSure;

  /**
   * A subclass must keep this argument order, because tvStart, tvState and tvSure share one type
   * and a swapped pair would still compile and be stored under the wrong field.
   */
  protected ActivityRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etResult, LinearLayout layoutActionBack, TextView tvStart, TextView tvState, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etResult = etResult;
    this.layoutActionBack = layoutActionBack;
    this.tvStart = tvStart;
    this.tvState = tvState;
    this.tvSure = tvSure;
  }

  /**
   * attachToRoot decides whether the new view is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecognitionBinding>inflateInternal(inflater, R.layout.activity_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecognitionBinding>inflateInternal(inflater, R.layout.activity_recognition, null, false, component);
  }

  /**
   * Binds an already inflated activity_recognition tree instead of inflating a new one.
   */
  public static ActivityRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecognitionBinding)bind(component, view, R.layout.activity_recognition);
  }
}
