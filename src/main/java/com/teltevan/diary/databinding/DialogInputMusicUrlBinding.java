/*
 * Gives typed access to the music dialog's three inputs, for author, name and URL, plus its cancel
 * and save text views, for the dialog_input_music_url layout. Entry points lacking a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads.
 * Those overloads inflate with ViewDataBinding.inflateInternal or attach with ViewDataBinding.bind
 * for this layout id. The concrete subclass resolves all five views and hands them to the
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

public abstract class DialogInputMusicUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMusicAuthor;

  @NonNull
  public final EditText etMusicName;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The order is author, name, url, cancel, save. Three EditText and two TextView parameters sit
   * side by side, so a swap within a type would compile silently.
   */
  protected DialogInputMusicUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMusicAuthor, EditText etMusicName, EditText etUrl, TextView tvCancel,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMusicAuthor = etMusicAuthor;
    this.etMusicName = etMusicName;
    this.etUrl = etUrl;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * When attachToRoot is true, the new tree becomes a child of root. Otherwise a non-null root
   * only shapes its layout params.
   */
  @NonNull
  public static DialogInputMusicUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputMusicUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputMusicUrlBinding>inflateInternal(inflater, R.layout.dialog_input_music_url, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputMusicUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the tree unattached and without a parent container.
   */
  @Deprecated
  @NonNull
  public static DialogInputMusicUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputMusicUrlBinding>inflateInternal(inflater, R.layout.dialog_input_music_url, null, false, component);
  }

  public static DialogInputMusicUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requires a view inflated from dialog_input_music_url, because that id selects the binding
   * class the cast expects.
   */
  @Deprecated
  public static DialogInputMusicUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputMusicUrlBinding)bind(component, view, R.layout.dialog_input_music_url);
  }
}
