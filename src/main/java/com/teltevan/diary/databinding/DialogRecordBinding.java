/*
 * Exposes the four TextViews of the dialog_record layout, tvCancel, tvRecord, tvRecordTime and
 * tvSave, as final fields filled by the protected constructor. Static inflate and bind methods
 * create a binding for that layout. The versions without a component fetch DataBindingUtil's
 * default component and hand it to the deprecated versions, which call inflateInternal or bind
 * with R.layout.dialog_record.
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

public abstract class DialogRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Views must be passed in this alphabetical order, which differs from their order in the layout.
   */
  protected DialogRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvRecord, TextView tvRecordTime, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvRecord = tvRecord;
    this.tvRecordTime = tvRecordTime;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and does not receive the
    // view.
    return ViewDataBinding.<DialogRecordBinding>inflateInternal(inflater, R.layout.dialog_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned root view starts detached.
    return ViewDataBinding.<DialogRecordBinding>inflateInternal(inflater, R.layout.dialog_record, null, false, component);
  }

  public static DialogRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the binding is looked up for the dialog_record layout id.
    return (DialogRecordBinding)bind(component, view, R.layout.dialog_record);
  }
}
