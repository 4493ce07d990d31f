/*
 * Exposes the views of the dialog_encryption_category layout as final fields: a password input, a
 * confirmation input, and cancel and save actions. The static inflate methods create the tree from
 * that layout, and bind adopts an already inflated one. Overloads without a component argument
 * call their siblings with DataBindingUtil.getDefaultComponent(). Any comparison of the two inputs
 * must read their text through these fields, because the binding holds no variables.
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

public abstract class DialogEncryptionCategoryBinding extends ViewDataBinding {
  /**
   * Because this field and etPassword share a type, a mix-up in the constructor arguments would
   * compile silently and swap the two inputs.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The arguments follow alphabetical order, so etConfirmPassword comes before etPassword even
   * though the subclass maps etPassword to the lower index.
   */
  protected DialogEncryptionCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etConfirmPassword, EditText etPassword, TextView tvCancel,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogEncryptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEncryptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree stays detached and root only provides layout parameters.
    return ViewDataBinding.<DialogEncryptionCategoryBinding>inflateInternal(inflater, R.layout.dialog_encryption_category, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEncryptionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEncryptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout_ attributes are not applied.
    return ViewDataBinding.<DialogEncryptionCategoryBinding>inflateInternal(inflater, R.layout.dialog_encryption_category, null, false, component);
  }

  public static DialogEncryptionCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEncryptionCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view did not come from dialog_encryption_category, the cast throws
    // ClassCastException.
    return (DialogEncryptionCategoryBinding)bind(component, view, R.layout.dialog_encryption_category);
  }
}
