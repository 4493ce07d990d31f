/*
 * Typed handle for the dialog_verification_album_password layout that exposes one EditText and two
 * TextViews as final fields. Callers reach the layout through the static inflate and bind
 * overloads. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_verification_album_password, and the shorter ones supply DataBindingUtil's
 * default component. The library returns the concrete subclass, which fills the fields through the
 * protected constructor.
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

public abstract class DialogVerificationAlbumPasswordBinding extends ViewDataBinding {
  /**
   * Typed as EditText, so callers can read the entered text directly without a cast.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The views arrive in the order etPassword, tvCancel, tvSave, and a subclass must match that
   * order exactly.
   */
  protected DialogVerificationAlbumPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPassword, TextView tvCancel, TextView tvSave) {
    // A count of 0 means no observable fields are watched for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogVerificationAlbumPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerificationAlbumPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root, and false only borrows root's layout params.
    return ViewDataBinding.<DialogVerificationAlbumPasswordBinding>inflateInternal(inflater, R.layout.dialog_verification_album_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVerificationAlbumPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerificationAlbumPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // window or container.
    return ViewDataBinding.<DialogVerificationAlbumPasswordBinding>inflateInternal(inflater, R.layout.dialog_verification_album_password, null, false, component);
  }

  public static DialogVerificationAlbumPasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerificationAlbumPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view is the root of a dialog_verification_album_password
    // tree.
    return (DialogVerificationAlbumPasswordBinding)bind(component, view, R.layout.dialog_verification_album_password);
  }
}
