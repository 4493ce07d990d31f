/*
 * Exposes the nickname dialog's text input and its cancel and save text views, and supplies
 * inflate and bind entry points for dialog_input_nickname. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A subclass resolves
 * the three views and gives them to the protected constructor.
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

public abstract class DialogInputNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The order is input, cancel, save. Cancel and save share a type, so reversing them compiles but
   * binds the wrong views.
   */
  protected DialogInputNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, TextView tvCancel, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * root gives layout params, and it receives the tree as a child when attachToRoot is true.
   */
  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputNicknameBinding>inflateInternal(inflater, R.layout.dialog_input_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates standalone, with no container and no attach.
   */
  @Deprecated
  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputNicknameBinding>inflateInternal(inflater, R.layout.dialog_input_nickname, null, false, component);
  }

  public static DialogInputNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for a view whose layout is dialog_input_nickname.
   */
  @Deprecated
  public static DialogInputNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputNicknameBinding)bind(component, view, R.layout.dialog_input_nickname);
  }
}
