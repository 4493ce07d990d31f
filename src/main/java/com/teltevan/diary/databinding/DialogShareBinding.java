/*
 * Gives typed access to the six LinearLayout targets of the dialog_share layout (circle, copy URL,
 * download, QQ, space, WX), along with the static entry points that create this binding. The
 * inflate overloads inflate the layout resource through ViewDataBinding.inflateInternal, under an
 * optional parent or detached. The bind overloads wrap a tree that already exists. Component-free
 * overloads pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. A
 * concrete subclass assigns all six fields once in the constructor.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

/**
 * Each field is a final reference to a LinearLayout in the bound tree, assigned only in the
 * constructor.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutCopyUrl;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutQQ;

  @NonNull
  public final LinearLayout layoutSpace;

  @NonNull
  public final LinearLayout layoutWX;

  /**
   * Parameters are in alphabetical order (circle, copy URL, download, QQ, space, WX), not in slot
   * order. A subclass must match its views to them by name.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCircle, LinearLayout layoutCopyUrl, LinearLayout layoutDownload,
      LinearLayout layoutQQ, LinearLayout layoutSpace, LinearLayout layoutWX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCircle = layoutCircle;
    this.layoutCopyUrl = layoutCopyUrl;
    this.layoutDownload = layoutDownload;
    this.layoutQQ = layoutQQ;
    this.layoutSpace = layoutSpace;
    this.layoutWX = layoutWX;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_share, supplying the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view by its layout id and casts it to this type.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
