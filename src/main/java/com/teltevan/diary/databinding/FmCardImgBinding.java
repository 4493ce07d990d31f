/*
 * Typed handle for the fm_card_img layout that exposes no child views; callers use getRoot().
 * Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.fm_card_img. Where a component is not given, DataBindingUtil's default is used. The
 * concrete subclass comes back from those library calls.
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

public abstract class FmCardImgBinding extends ViewDataBinding {
  /**
   * No view parameters, so a subclass passes only the root and a field count.
   */
  protected FmCardImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FmCardImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree under root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCardImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through unchanged.
    return ViewDataBinding.<FmCardImgBinding>inflateInternal(inflater, R.layout.fm_card_img, root, attachToRoot, component);
  }

  @NonNull
  public static FmCardImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCardImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached for the caller to attach.
    return ViewDataBinding.<FmCardImgBinding>inflateInternal(inflater, R.layout.fm_card_img, null, false, component);
  }

  public static FmCardImgBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmCardImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an fm_card_img tree for the cast to hold.
    return (FmCardImgBinding)bind(component, view, R.layout.fm_card_img);
  }
}
