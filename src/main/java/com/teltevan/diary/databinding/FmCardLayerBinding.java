/*
 * Typed handle for the fm_card_layer layout with no child view fields, so access goes through
 * getRoot(). The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.fm_card_layer. The shorter overloads fill in DataBindingUtil's default
 * component. The library picks and builds the concrete subclass.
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

public abstract class FmCardLayerBinding extends ViewDataBinding {
  /**
   * Only the root and a field count go to the superclass, since no child views are exposed.
   */
  protected FmCardLayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot are passed through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root; false borrows root's layout params.
    return ViewDataBinding.<FmCardLayerBinding>inflateInternal(inflater, R.layout.fm_card_layer, root, attachToRoot, component);
  }

  @NonNull
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the form that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<FmCardLayerBinding>inflateInternal(inflater, R.layout.fm_card_layer, null, false, component);
  }

  public static FmCardLayerBinding bind(@NonNull View view) {
    // Binds an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmCardLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an fm_card_layer tree.
    return (FmCardLayerBinding)bind(component, view, R.layout.fm_card_layer);
  }
}
