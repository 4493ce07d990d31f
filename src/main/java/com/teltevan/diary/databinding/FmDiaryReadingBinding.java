/*
 * Declares the view handles of fm_diary_read: a loading include, a network-error include, a
 * LinearLayout content area and a RecyclerView. Factory methods inflate the layout or bind to an
 * existing view of it. The constructor keeps every handle and registers the two included bindings
 * as contained, so their rebind requests go through this binding. The inflate overloads without a
 * component supply the default DataBindingComponent.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;

public abstract class FmDiaryReadingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeErrorNetworkBinding includeLoadError;

  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is error include, loading include, content area, list; callers must pass
   * the slots in this order, not in layout order.
   */
  protected FmDiaryReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeErrorNetworkBinding includeLoadError, IncludeLoadingBinding includeLoading,
      LinearLayout layoutContent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoadError = includeLoadError;
    // Making the error binding contained ties its rebinds to this binding instead of letting it
    // schedule them alone.
    setContainedBinding(this.includeLoadError);
    this.includeLoading = includeLoading;
    // The loading include is linked the same way.
    setContainedBinding(this.includeLoading);
    this.layoutContent = layoutContent;
    // layoutContent and recyclerView are plain views, so they are only stored.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FmDiaryReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDiaryReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fm_diary_reading and returns the binding for that layout, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FmDiaryReadingBinding>inflateInternal(inflater, R.layout.fm_diary_reading, root, attachToRoot, component);
  }

  @NonNull
  public static FmDiaryReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDiaryReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root has no parent, so no parent layout parameters apply.
    return ViewDataBinding.<FmDiaryReadingBinding>inflateInternal(inflater, R.layout.fm_diary_reading, null, false, component);
  }

  public static FmDiaryReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmDiaryReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an fm_diary_reading inflation; the cast depends on the library giving
    // back this layout's binding.
    return (FmDiaryReadingBinding)bind(component, view, R.layout.fm_diary_reading);
  }
}
