/*
 * Gives typed access to the link dialog's two inputs, display text and URL, and its cancel and
 * save text views, for dialog_input_url. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and call the component-taking overloads. Those use
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. A subclass
 * resolves the four views and hands them to the protected constructor.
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

public abstract class DialogInputUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The order is text, url, cancel, save. Each type appears twice, so a swapped pair would compile
   * yet bind the wrong view.
   */
  protected DialogInputUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, EditText etUrl, TextView tvCancel, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.etUrl = etUrl;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * With attachToRoot true, the tree becomes a child of root. Otherwise root only informs layout
   * params.
   */
  @NonNull
  public static DialogInputUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputUrlBinding>inflateInternal(inflater, R.layout.dialog_input_url, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a detached tree with no parent, so placement is left to the caller.
   */
  @Deprecated
  @NonNull
  public static DialogInputUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputUrlBinding>inflateInternal(inflater, R.layout.dialog_input_url, null, false, component);
  }

  public static DialogInputUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_input_url.
   */
  @Deprecated
  public static DialogInputUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputUrlBinding)bind(component, view, R.layout.dialog_input_url);
  }
}
