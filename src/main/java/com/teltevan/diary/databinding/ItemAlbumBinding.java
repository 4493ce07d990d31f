/*
 * Declares the binding type for an album item, with an ImageView ivCover and a TextView
 * tvAlbumName as public final fields set once through the protected constructor. The inflate
 * overloads end in ViewDataBinding.inflateInternal with item_album, under a caller's parent or
 * with no parent and no attaching. The bind overloads cast the binding for an existing view, and
 * forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAlbumName;

  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvAlbumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAlbumName = tvAlbumName;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the returned root is detached, so the caller adds it to a container.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_album.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
