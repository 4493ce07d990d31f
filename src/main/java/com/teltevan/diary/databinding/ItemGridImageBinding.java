/*
 * Exposes the two ImageViews of the grid image layout. Static factories either inflate
 * R.layout.item_grid_image or attach to a view that is already inflated. Every inflate path ends
 * in ViewDataBinding.inflateInternal and every bind path in ViewDataBinding.bind. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ItemGridImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivImg;

  protected ItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddPhoto, ImageView ivImg) {
    // The local field count is passed through unchanged; the base class uses it to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are final and non-null, so a subclass must hand over the mapped views at
    // construction.
    this.ivAddPhoto = ivAddPhoto;
    this.ivImg = ivImg;
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom component get the same result as
    // from the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemGridImageBinding>inflateInternal(inflater, R.layout.item_grid_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated view detached, with no parent to
    // resolve its layout attributes against.
    return ViewDataBinding.<ItemGridImageBinding>inflateInternal(inflater, R.layout.item_grid_image, null, false, component);
  }

  public static ItemGridImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_grid_image layout; the cast is needed because the base
    // method returns a plain ViewDataBinding.
    return (ItemGridImageBinding)bind(component, view, R.layout.item_grid_image);
  }
}
