/*
 * Holds the memo dialog's text input and its cancel and save text views, and offers the inflate
 * and bind entry points for dialog_input_memo. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take an explicit
 * component. Those end in ViewDataBinding.inflateInternal or bind with this layout id. A subclass
 * finds the three views and supplies them through the protected constructor.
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

public abstract class DialogInputMemoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEventDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The argument order is input, cancel, save. The two TextView parameters can be swapped without
   * a compile error.
   */
  protected DialogInputMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEventDesc, TextView tvCancel, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEventDesc = etEventDesc;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * With attachToRoot false, root only provides layout params. With true, the inflated tree is
   * also added as a child of root.
   */
  @NonNull
  public static DialogInputMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputMemoBinding>inflateInternal(inflater, R.layout.dialog_input_memo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's own layout params from the XML are not resolved against
   * a container.
   */
  @Deprecated
  @NonNull
  public static DialogInputMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputMemoBinding>inflateInternal(inflater, R.layout.dialog_input_memo, null, false, component);
  }

  public static DialogInputMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only for a view built from dialog_input_memo. Any other layout makes the cast fail.
   */
  @Deprecated
  public static DialogInputMemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputMemoBinding)bind(component, view, R.layout.dialog_input_memo);
  }
}
