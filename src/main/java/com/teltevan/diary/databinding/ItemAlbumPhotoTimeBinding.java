/*
 * Gives typed access to the item_album_photo_time layout's action container and two text views,
 * plus static ways to obtain that access. inflate builds a fresh view tree from the layout, while
 * bind wraps one that already exists. Both routes go through ViewDataBinding keyed by
 * R.layout.item_album_photo_time. When no component is given, DataBindingUtil's default component
 * is used. Subclasses find the views and pass them in through the protected constructor.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ItemAlbumPhotoTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionMore;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass resolves the views, so this constructor only stores them after the base class has
   * taken the root view and the count of observed fields.
   */
  protected ItemAlbumPhotoTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionMore, TextView tvCreateTime, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionMore = layoutActionMore;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ItemAlbumPhotoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumPhotoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller adds the view itself.
    return ViewDataBinding.<ItemAlbumPhotoTimeBinding>inflateInternal(inflater, R.layout.item_album_photo_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumPhotoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumPhotoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root has no parent here, so it gets no layout params from one; use the ViewGroup
    // overload when the item will be placed inside a container.
    return ViewDataBinding.<ItemAlbumPhotoTimeBinding>inflateInternal(inflater, R.layout.item_album_photo_time, null, false, component);
  }

  public static ItemAlbumPhotoTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumPhotoTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for
    // R.layout.item_album_photo_time.
    return (ItemAlbumPhotoTimeBinding)bind(component, view, R.layout.item_album_photo_time);
  }
}
