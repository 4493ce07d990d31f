/*
 * Gives typed access to the three named child views of the item_album_photo layout, and static
 * ways to obtain that access. The inflate overloads build a new view tree from the layout, while
 * bind wraps a view tree that already exists. Every route ends in a ViewDataBinding call keyed by
 * R.layout.item_album_photo. When no component is passed, each route falls back to
 * DataBindingUtil's default component. Subclasses locate the actual views and hand them in through
 * the protected constructor.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ItemAlbumPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutCheckBox;

  /**
   * The views arrive already found by the subclass, so this constructor only stores them after the
   * base class has recorded the root view and the count of observed fields.
   */
  protected ItemAlbumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox, ImageView ivImage, LinearLayout layoutCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivImage = ivImage;
    this.layoutCheckBox = layoutCheckBox;
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root supply layout params for the new view
    // without adding it as a child.
    return ViewDataBinding.<ItemAlbumPhotoBinding>inflateInternal(inflater, R.layout.item_album_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new root gets no layout params from any parent; use the
    // overload that takes a ViewGroup when the item is to sit inside one.
    return ViewDataBinding.<ItemAlbumPhotoBinding>inflateInternal(inflater, R.layout.item_album_photo, null, false, component);
  }

  public static ItemAlbumPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for
    // R.layout.item_album_photo.
    return (ItemAlbumPhotoBinding)bind(component, view, R.layout.item_album_photo);
  }
}
