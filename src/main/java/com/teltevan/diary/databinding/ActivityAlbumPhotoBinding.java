package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityAlbumPhotoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutActionBack;

  @NonNull
  public final android.widget.FrameLayout layoutHeader;

  @NonNull
  public final android.widget.LinearLayout layoutToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAction;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ActivityAlbumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutActionBack,
      android.widget.FrameLayout layoutHeader,
      android.widget.LinearLayout layoutToolbar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvAction,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutHeader = layoutHeader;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumPhotoBinding>inflateInternal(inflater, R.layout.activity_album_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumPhotoBinding>inflateInternal(inflater, R.layout.activity_album_photo, null, false, component);
  }

  public static ActivityAlbumPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumPhotoBinding)bind(component, view, R.layout.activity_album_photo);
  }
}
