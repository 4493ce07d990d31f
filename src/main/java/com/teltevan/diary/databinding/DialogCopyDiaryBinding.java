/*
 * Exposes the three text views of the dialog_copy_diary layout, a content text plus cancel and
 * copy actions, as final fields. inflate builds a fresh view tree from that layout and bind wraps
 * one that already exists. Every overload without a component argument forwards to its sibling,
 * passing DataBindingUtil.getDefaultComponent().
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

public abstract class DialogCopyDiaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  /**
   * Only a subclass calls this after locating the views, and the view arguments follow
   * alphabetical field order rather than the index order of the subclass's id table.
   */
  protected DialogCopyDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public static DialogCopyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCopyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is left detached.
    return ViewDataBinding.<DialogCopyDiaryBinding>inflateInternal(inflater, R.layout.dialog_copy_diary, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCopyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCopyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the root's layout_ attributes are dropped, so the caller must attach
    // the view and give it parameters itself.
    return ViewDataBinding.<DialogCopyDiaryBinding>inflateInternal(inflater, R.layout.dialog_copy_diary, null, false, component);
  }

  public static DialogCopyDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCopyDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type throws ClassCastException if the view's layout maps to a different
    // binding class.
    return (DialogCopyDiaryBinding)bind(component, view, R.layout.dialog_copy_diary);
  }
}
