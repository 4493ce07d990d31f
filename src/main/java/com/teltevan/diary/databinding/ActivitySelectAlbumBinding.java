/*
 * Holds the views of the activity_select_album layout (a RecyclerView, two LinearLayouts and a
 * TextView) together with two included bindings, one for a loading layout and one for an
 * empty-data layout. The constructor marks both included bindings as contained, so their updates
 * run through this binding. Static factories either inflate the layout or bind an existing tree of
 * it through the data binding library, using DataBindingUtil's default component where none is
 * given.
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

import com.teltevan.diary.R;

public abstract class ActivitySelectAlbumBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final IncludeEmptyDataBinding includeNoData;

  @NonNull
  public final LinearLayout layoutActionAddAlbum;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass calls this, passing views and included bindings it has already resolved;
   * _localFieldCount is forwarded unchanged.
   */
  protected ActivitySelectAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding includeLoading, IncludeEmptyDataBinding includeNoData,
      LinearLayout layoutActionAddAlbum, LinearLayout layoutActionBack, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoading = includeLoading;
    // Each setContainedBinding call comes after its field is assigned, because it reads that field
    // to tie the included binding to this one.
    setContainedBinding(this.includeLoading);
    this.includeNoData = includeNoData;
    setContainedBinding(this.includeNoData);
    this.layoutActionAddAlbum = layoutActionAddAlbum;
    this.layoutActionBack = layoutActionBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAlbumBinding>inflateInternal(inflater, R.layout.activity_select_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAlbumBinding>inflateInternal(inflater, R.layout.activity_select_album, null, false, component);
  }

  /**
   * Binds a tree already inflated from activity_select_album instead of inflating a new one.
   */
  public static ActivitySelectAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectAlbumBinding)bind(component, view, R.layout.activity_select_album);
  }
}
