/*
 * Gives typed access to the four text views of the dialog_format_action layout, and creates a
 * binding either by inflating that layout or by attaching to a view that already exists. Each
 * entry point that takes no component passes DataBindingUtil.getDefaultComponent() to the overload
 * that does take one. Both inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_format_action. The subclass resolves the views and hands them to the protected
 * constructor, which stores each one once in a final field.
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

public abstract class DialogFormatActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFormatHtml;

  @NonNull
  public final TextView tvFormatJson;

  @NonNull
  public final TextView tvFormatPdf;

  @NonNull
  public final TextView tvFormatTxt;

  /**
   * Views are matched by position in the order html, json, pdf, txt. Swapping two arguments would
   * compile and silently give a field the wrong view.
   */
  protected DialogFormatActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFormatHtml, TextView tvFormatJson, TextView tvFormatPdf, TextView tvFormatTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFormatHtml = tvFormatHtml;
    this.tvFormatJson = tvFormatJson;
    this.tvFormatPdf = tvFormatPdf;
    this.tvFormatTxt = tvFormatTxt;
  }

  /**
   * When root is given, it supplies layout params for the new tree. With attachToRoot true, the
   * tree is also added to root.
   */
  @NonNull
  public static DialogFormatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFormatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFormatActionBinding>inflateInternal(inflater, R.layout.dialog_format_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFormatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned root carries no parent-derived layout
   * params.
   */
  @Deprecated
  @NonNull
  public static DialogFormatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFormatActionBinding>inflateInternal(inflater, R.layout.dialog_format_action, null, false, component);
  }

  public static DialogFormatActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from dialog_format_action, since the layout id
   * passed here decides which binding class is produced.
   */
  @Deprecated
  public static DialogFormatActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFormatActionBinding)bind(component, view, R.layout.dialog_format_action);
  }
}
