/*
 * Declares the binding type for an action dialog layout, with three text views held as final
 * fields and static factories that inflate dialog_album_action or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which call ViewDataBinding's inflate and bind helpers.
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

public abstract class DialogAlbumActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeleteAlbum;

  @NonNull
  public final TextView tvForgetLock;

  @NonNull
  public final TextView tvUpdateAlbum;

  /**
   * Subclasses supply views already found in the layout; _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks.
   */
  protected DialogAlbumActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeleteAlbum, TextView tvForgetLock, TextView tvUpdateAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeleteAlbum = tvDeleteAlbum;
    this.tvForgetLock = tvForgetLock;
    this.tvUpdateAlbum = tvUpdateAlbum;
  }

  @NonNull
  public static DialogAlbumActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlbumActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<DialogAlbumActionBinding>inflateInternal(inflater, R.layout.dialog_album_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlbumActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlbumActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters and is returned
    // detached.
    return ViewDataBinding.<DialogAlbumActionBinding>inflateInternal(inflater, R.layout.dialog_album_action, null, false, component);
  }

  public static DialogAlbumActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlbumActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses the binding class, so view must be the root of a
    // dialog_album_action layout for this cast to hold.
    return (DialogAlbumActionBinding)bind(component, view, R.layout.dialog_album_action);
  }
}
