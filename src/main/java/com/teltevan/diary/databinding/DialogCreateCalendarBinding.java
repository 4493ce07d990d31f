/*
 * Exposes the views of the dialog_create_calendar layout, a time text, a description input, and
 * cancel and save actions, as final fields set once by a subclass. inflate creates a new tree from
 * that layout and bind adopts an existing one. Overloads that take no component forward to the
 * ones that do, using DataBindingUtil.getDefaultComponent().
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

public abstract class DialogCreateCalendarBinding extends ViewDataBinding {
  /**
   * etDesc is the only editable view here, so text typed into it has to be read from this field,
   * because no variable carries it.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * The view arguments are in alphabetical order, etDesc, tvCancel, tvSave, tvTime, which a
   * subclass must follow.
   */
  protected DialogCreateCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDesc, TextView tvCancel, TextView tvSave, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogCreateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root at once; with false, root only shapes
    // the layout parameters.
    return ViewDataBinding.<DialogCreateCalendarBinding>inflateInternal(inflater, R.layout.dialog_create_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose layout_ attributes are not applied.
    return ViewDataBinding.<DialogCreateCalendarBinding>inflateInternal(inflater, R.layout.dialog_create_calendar, null, false, component);
  }

  public static DialogCreateCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_create_calendar, otherwise the cast to this type throws
    // ClassCastException.
    return (DialogCreateCalendarBinding)bind(component, view, R.layout.dialog_create_calendar);
  }
}
