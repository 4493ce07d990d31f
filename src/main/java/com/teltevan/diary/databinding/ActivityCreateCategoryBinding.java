/*
 * Exposes nine views of the activity_create_category layout as final fields. These are EditTexts
 * for a category name and description, a SwitchCompat and a LinearLayout named for encryption, and
 * a LinearLayout named for color. The rest are toolbar and back-action LinearLayouts, and save and
 * title TextViews. The protected constructor takes every view in one call. The static inflate and
 * bind overloads create or attach a binding; those without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that accept one.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityCreateCategoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCategoryDesc;

  @NonNull
  public final EditText etCategoryName;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final LinearLayout layoutEncryption;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final SwitchCompat swEncryption;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine views arrive in alphabetical field order, from etCategoryDesc to tvTitle, and are
   * stored without checks.
   */
  protected ActivityCreateCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCategoryDesc, EditText etCategoryName, LinearLayout layoutActionBack, LinearLayout layoutColor, LinearLayout layoutEncryption, LinearLayout layoutToolbar, SwitchCompat swEncryption, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCategoryDesc = etCategoryDesc;
    this.etCategoryName = etCategoryName;
    this.layoutActionBack = layoutActionBack;
    this.layoutColor = layoutColor;
    this.layoutEncryption = layoutEncryption;
    this.layoutToolbar = layoutToolbar;
    this.swEncryption = swEncryption;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component on every call and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCategoryBinding>inflateInternal(inflater, R.layout.activity_create_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is detached.
    return ViewDataBinding.<ActivityCreateCategoryBinding>inflateInternal(inflater, R.layout.activity_create_category, null, false, component);
  }

  public static ActivityCreateCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere and narrows the result to this type.
    return (ActivityCreateCategoryBinding)bind(component, view, R.layout.activity_create_category);
  }
}
