/*
 * Declares the view handles of fm_index_album: an add-album row, a toolbar row, a RecyclerView
 * inside a SwipeRefreshLayout, and a text view for the empty state. Factory methods inflate the
 * layout or bind to an existing view of it. The constructor only stores the handles, since the
 * layout has no included bindings. The inflate overloads without a component use the default
 * DataBindingComponent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.diary.R;

public abstract class FmIndexAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAddAlbum;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * The parameters are in alphabetical order of field name, not layout order; the implementation
   * relies on this when it passes its lookup slots.
   */
  protected FmIndexAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutAddAlbum, LinearLayout layoutToolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, TextView tvNoData) {
    // _localFieldCount sets how many observable objects the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAddAlbum = layoutAddAlbum;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    // None of these views is observed; they are only stored for callers to use.
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FmIndexAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmIndexAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fm_index_album, attaching to root only if asked, and returns the
    // matching binding.
    return ViewDataBinding.<FmIndexAlbumBinding>inflateInternal(inflater, R.layout.fm_index_album, root, attachToRoot, component);
  }

  @NonNull
  public static FmIndexAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmIndexAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is detached and has no parent layout parameters.
    return ViewDataBinding.<FmIndexAlbumBinding>inflateInternal(inflater, R.layout.fm_index_album, null, false, component);
  }

  public static FmIndexAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmIndexAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an fm_index_album inflation; the cast assumes the library returns this
    // layout's binding.
    return (FmIndexAlbumBinding)bind(component, view, R.layout.fm_index_album);
  }
}
