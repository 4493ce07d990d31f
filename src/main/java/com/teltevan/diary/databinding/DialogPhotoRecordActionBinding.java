/*
 * Exposes the two TextViews of the dialog_photo_record_action layout, tvAppendPhoto and
 * tvDeleteRecord, as final fields set through the protected constructor. Static inflate and bind
 * methods return a binding for that layout. The forms without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated forms, which pass
 * R.layout.dialog_photo_record_action to inflateInternal or bind.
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

public abstract class DialogPhotoRecordActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppendPhoto;

  @NonNull
  public final TextView tvDeleteRecord;

  /**
   * Subclasses supply the two views in this order; the fields cannot be reassigned afterward.
   */
  protected DialogPhotoRecordActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAppendPhoto, TextView tvDeleteRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppendPhoto = tvAppendPhoto;
    this.tvDeleteRecord = tvDeleteRecord;
  }

  @NonNull
  public static DialogPhotoRecordActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoRecordActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false inflates against root's layout parameters without adding the view to
    // root.
    return ViewDataBinding.<DialogPhotoRecordActionBinding>inflateInternal(inflater, R.layout.dialog_photo_record_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoRecordActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoRecordActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view has no parent.
    return ViewDataBinding.<DialogPhotoRecordActionBinding>inflateInternal(inflater, R.layout.dialog_photo_record_action, null, false, component);
  }

  public static DialogPhotoRecordActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoRecordActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup uses the dialog_photo_record_action layout id.
    return (DialogPhotoRecordActionBinding)bind(component, view, R.layout.dialog_photo_record_action);
  }
}
