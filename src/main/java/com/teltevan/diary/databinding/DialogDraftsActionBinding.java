/*
 * Exposes the two actions of the dialog_drafts_action layout, delete and recover, as final text
 * view fields. inflate builds the tree from that layout and bind wraps an existing one. Overloads
 * without a component forward to the component versions with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogDraftsActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeleteDiary;

  @NonNull
  public final TextView tvRecoveryDiary;

  /**
   * tvDeleteDiary comes before tvRecoveryDiary here because the arguments are in alphabetical
   * order.
   */
  protected DialogDraftsActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeleteDiary, TextView tvRecoveryDiary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeleteDiary = tvDeleteDiary;
    this.tvRecoveryDiary = tvRecoveryDiary;
  }

  @NonNull
  public static DialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only determines the layout parameters of the returned view.
    return ViewDataBinding.<DialogDraftsActionBinding>inflateInternal(inflater, R.layout.dialog_drafts_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root whose layout_ attributes are not applied.
    return ViewDataBinding.<DialogDraftsActionBinding>inflateInternal(inflater, R.layout.dialog_drafts_action, null, false, component);
  }

  public static DialogDraftsActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDraftsActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was inflated from another layout.
    return (DialogDraftsActionBinding)bind(component, view, R.layout.dialog_drafts_action);
  }
}
