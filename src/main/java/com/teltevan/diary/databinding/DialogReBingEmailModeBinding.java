/*
 * Holds the two TextViews of the dialog_re_bing_email_mode layout, tvAuthEmail and tvAuthPhone, as
 * final fields filled by the protected constructor. Static inflate and bind methods create a
 * binding for that layout. The overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.dialog_re_bing_email_mode.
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

public abstract class DialogReBingEmailModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAuthEmail;

  @NonNull
  public final TextView tvAuthPhone;

  /**
   * Arguments come in alphabetical field order, email before phone, whatever their order in the
   * layout.
   */
  protected DialogReBingEmailModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAuthEmail, TextView tvAuthPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthEmail = tvAuthEmail;
    this.tvAuthPhone = tvAuthPhone;
  }

  @NonNull
  public static DialogReBingEmailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReBingEmailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether root becomes the parent or only lends layout parameters.
    return ViewDataBinding.<DialogReBingEmailModeBinding>inflateInternal(inflater, R.layout.dialog_re_bing_email_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReBingEmailModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReBingEmailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller must attach the root view.
    return ViewDataBinding.<DialogReBingEmailModeBinding>inflateInternal(inflater, R.layout.dialog_re_bing_email_mode, null, false, component);
  }

  public static DialogReBingEmailModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReBingEmailModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid since the binding is requested for the dialog_re_bing_email_mode layout
    // id.
    return (DialogReBingEmailModeBinding)bind(component, view, R.layout.dialog_re_bing_email_mode);
  }
}
