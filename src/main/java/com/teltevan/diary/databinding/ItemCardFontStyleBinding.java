/*
 * Gives typed access to the two text views of the item_card_font_style layout, and static ways to
 * get that access. inflate creates a new view tree from the layout, and bind wraps an existing
 * one. Both routes call into ViewDataBinding with R.layout.item_card_font_style. Without an
 * explicit component, they use DataBindingUtil's default one.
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

public abstract class ItemCardFontStyleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAction;

  @NonNull
  public final android.widget.TextView tvFontName;

  /**
   * Both text views are found by the subclass; this constructor stores them after the base class
   * records the root view and the count of observed fields.
   */
  protected ItemCardFontStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAction,
      android.widget.TextView tvFontName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.tvFontName = tvFontName;
  }

  @NonNull
  public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root only supplies layout params unless attachToRoot is true, in which case the new
    // view is added to it.
    return ViewDataBinding.<ItemCardFontStyleBinding>inflateInternal(inflater, R.layout.item_card_font_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the new root gets no parent layout params.
    return ViewDataBinding.<ItemCardFontStyleBinding>inflateInternal(inflater, R.layout.item_card_font_style, null, false, component);
  }

  public static ItemCardFontStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardFontStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.item_card_font_style to a subclass of this
    // type.
    return (ItemCardFontStyleBinding)bind(component, view, R.layout.item_card_font_style);
  }
}
