/*
 * Holds typed references to the inputs, checkbox and action views of the fm_login layout, with
 * factories to inflate that layout or bind an existing tree. Inflation and binding are routed
 * through ViewDataBinding, which supplies the implementation subclass. That subclass passes the
 * nine located views into the protected constructor. There is no included layout, so every field
 * is a direct view reference assigned once.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The abstract base fixes the field set, while the subclass supplies construction details.
 */
public abstract class FmLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final REditText etMobileNum;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RLinearLayout layoutPassword;

  @NonNull
  public final RLinearLayout layoutQQ;

  @NonNull
  public final RLinearLayout layoutWx;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final TextView tvRegisterAccount;

  /**
   * The local field count passed here is 0, because the implementation tracks no observables.
   * Argument order must match the subclass call, since three TextView-typed views could be
   * silently swapped.
   */
  protected FmLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbShowPassword, REditText etMobileNum, EditText etPassword,
      RLinearLayout layoutPassword, RLinearLayout layoutQQ, RLinearLayout layoutWx,
      TextView tvForgetPassword, RTextView tvLogin, TextView tvRegisterAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShowPassword = cbShowPassword;
    this.etMobileNum = etMobileNum;
    this.etPassword = etPassword;
    this.layoutPassword = layoutPassword;
    this.layoutQQ = layoutQQ;
    this.layoutWx = layoutWx;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvRegisterAccount = tvRegisterAccount;
  }

  /**
   * Uses the default component and inflates with no parent or attachment.
   */
  @NonNull
  public static FmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component, used by the shortcut above.
   */
  @NonNull
  @Deprecated
  public static FmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmLoginBinding>inflateInternal(inflater, R.layout.fm_login, null, false, component);
  }

  /**
   * When attachToRoot is true the tree joins root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here with the fm_login resource.
   */
  @NonNull
  @Deprecated
  public static FmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmLoginBinding>inflateInternal(inflater, R.layout.fm_login, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated fm_login tree.
   */
  public static FmLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the lookup for fm_login yields this binding type.
    return (FmLoginBinding)bind(component, view, R.layout.fm_login);
  }
}
