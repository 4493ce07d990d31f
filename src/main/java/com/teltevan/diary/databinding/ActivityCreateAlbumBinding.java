/*
 * Holds seven views of the activity_create_album layout as final fields. These are two EditTexts
 * for an album name and a password, a Switch named for encryption, two LinearLayouts for the
 * toolbar and the back action, and done and title TextViews. The protected constructor receives
 * them all at once. The static factories either inflate R.layout.activity_create_album or bind an
 * existing view; the overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAlbumName;

  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.LinearLayout layoutActionBack;

  @NonNull
  public final android.widget.LinearLayout layoutToolbar;

  @NonNull
  public final android.widget.Switch switchEncryption;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views are passed alphabetically by field name, so etAlbumName comes first whatever its place
   * in the layout.
   */
  protected ActivityCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAlbumName,
      android.widget.EditText etPassword,
      android.widget.LinearLayout layoutActionBack,
      android.widget.LinearLayout layoutToolbar,
      android.widget.Switch switchEncryption,
      android.widget.TextView tvDone,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlbumName = etAlbumName;
    this.etPassword = etPassword;
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.switchEncryption = switchEncryption;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_create_album via ViewDataBinding.inflateInternal and returns it
    // as this type.
    return ViewDataBinding.<ActivityCreateAlbumBinding>inflateInternal(inflater, R.layout.activity_create_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent.
    return ViewDataBinding.<ActivityCreateAlbumBinding>inflateInternal(inflater, R.layout.activity_create_album, null, false, component);
  }

  public static ActivityCreateAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and narrows the result to this class.
    return (ActivityCreateAlbumBinding)bind(component, view, R.layout.activity_create_album);
  }
}
