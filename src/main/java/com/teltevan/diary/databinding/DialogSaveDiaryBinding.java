/*
 * Binds the four TextViews of the dialog_save_diary layout (back, cancel, save, save draft) to
 * public fields, and provides factory methods that create the binding. The inflate overloads
 * create a fresh tree from the layout resource, and the bind overloads adopt an existing one. All
 * of them route through ViewDataBinding with either a caller-given component or
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields once in the
 * constructor.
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

/**
 * Each field is final and set only in the constructor, so every reference stays fixed for the life
 * of the binding.
 */
public abstract class DialogSaveDiaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveDraft;

  /**
   * Parameter order is back, cancel, save, save draft. A subclass must map its binding slots onto
   * this order by name.
   */
  protected DialogSaveDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, TextView tvCancel, TextView tvSave, TextView tvSaveDraft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvSaveDraft = tvSaveDraft;
  }

  @NonNull
  public static DialogSaveDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveDiaryBinding>inflateInternal(inflater, R.layout.dialog_save_diary, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller places getRoot() wherever it is
    // shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSaveDiaryBinding>inflateInternal(inflater, R.layout.dialog_save_diary, null, false, component);
  }

  public static DialogSaveDiaryBinding bind(@NonNull View view) {
    // Adopts a view already inflated from dialog_save_diary instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that ViewDataBinding can pick the binding class for this view,
    // and the result is then cast to this type.
    return (DialogSaveDiaryBinding)bind(component, view, R.layout.dialog_save_diary);
  }
}
