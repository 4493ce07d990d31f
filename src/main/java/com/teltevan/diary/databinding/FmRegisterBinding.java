/*
 * Gives typed, non-null access to the nine views with ids in the fm_register layout. These are the
 * mobile number, code and password inputs with their containers, the show-password check box, a
 * SentCodeTextView and two text views. Callers obtain it by inflating the layout through the
 * inflate overloads or by wrapping existing views with bind. Either way, ViewDataBinding builds
 * the subclass, which passes the matched views to the protected constructor. The fields are final,
 * so each keeps the same view for the binding's life.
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
import com.teltevan.diary.view.SentCodeTextView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;

public abstract class FmRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final REditText etMobileNum;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RLinearLayout layoutCode;

  @NonNull
  public final RLinearLayout layoutPassword;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final SentCodeTextView tvSentCode;

  /**
   * Views arrive in field-name order. etMobileNum is an REditText and the two containers are
   * RLinearLayout, so a subclass must cast their slots to those types rather than to the plain
   * widgets.
   */
  protected FmRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbShowPassword, EditText etCode, REditText etMobileNum, EditText etPassword,
      RLinearLayout layoutCode, RLinearLayout layoutPassword, TextView tvBackLogin,
      TextView tvRegister, SentCodeTextView tvSentCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShowPassword = cbShowPassword;
    this.etCode = etCode;
    this.etMobileNum = etMobileNum;
    this.etPassword = etPassword;
    this.layoutCode = layoutCode;
    this.layoutPassword = layoutPassword;
    this.tvBackLogin = tvBackLogin;
    this.tvRegister = tvRegister;
    this.tvSentCode = tvSentCode;
  }

  /**
   * Inflates under the given parent with the default component. When attachToRoot is true, the
   * root is added to that parent during inflation.
   */
  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to the binding class selected for fm_register, passing the component along
    // unchanged.
    return ViewDataBinding.<FmRegisterBinding>inflateInternal(inflater, R.layout.fm_register, root, attachToRoot, component);
  }

  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the non-deprecated overloads call it with
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so root-level layout parameters from the file are not applied and the
    // root comes back detached.
    return ViewDataBinding.<FmRegisterBinding>inflateInternal(inflater, R.layout.fm_register, null, false, component);
  }

  public static FmRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the fm_register id to pick the binding class for an already inflated view, then narrows
   * the result.
   */
  @Deprecated
  public static FmRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmRegisterBinding)bind(component, view, R.layout.fm_register);
  }
}
