/*
 * Gives typed access to six views of the activity_forget_password layout, each a final public
 * field: three EditTexts, a LinearLayout, a TextView and a SentCodeTextView. Callers get an
 * instance from inflate, which builds the tree afresh, or from bind, which wraps an existing tree.
 * All overloads reach ViewDataBinding, and those without a component pass DataBindingUtil's
 * default.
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
import com.teltevan.diary.view.SentCodeTextView;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final SentCodeTextView tvSentCode;

  /**
   * Assigns each view to its field in parameter order; subclasses decide which found view goes
   * where.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, EditText etMobileNum, EditText etPassword,
      LinearLayout layoutActionBack, TextView tvConfirm, SentCodeTextView tvSentCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etMobileNum = etMobileNum;
    this.etPassword = etPassword;
    this.layoutActionBack = layoutActionBack;
    this.tvConfirm = tvConfirm;
    this.tvSentCode = tvSentCode;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil fills in the missing argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an activity_forget_password tree.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
