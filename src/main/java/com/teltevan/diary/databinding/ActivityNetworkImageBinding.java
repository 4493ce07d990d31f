/*
 * Typed handle on the activity_network_image layout, exposing a LinearLayout, a RecyclerView and a
 * TextView as public final fields. The subclass passes these views to the constructor once. The
 * inflate overloads create the layout and the bind overloads wrap an existing view, each through a
 * library call keyed by R.layout.activity_network_image.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityNetworkImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The three views are stored in parameter order, and the local field count goes to the base
   * class. Passing two views in the wrong order would fail only if their types differ.
   */
  protected ActivityNetworkImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkImageBinding>inflateInternal(inflater, R.layout.activity_network_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached root to place itself.
    return ViewDataBinding.<ActivityNetworkImageBinding>inflateInternal(inflater, R.layout.activity_network_image, null, false, component);
  }

  public static ActivityNetworkImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view, and the result is cast to this type.
    return (ActivityNetworkImageBinding)bind(component, view, R.layout.activity_network_image);
  }
}
