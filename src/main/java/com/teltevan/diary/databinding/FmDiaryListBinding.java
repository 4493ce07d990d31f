/*
 * Declares the view handles of the fm_diary_list layout: a RecyclerView and two included
 * sub-layouts, each with its own binding. Factory methods either inflate the layout or bind to an
 * existing view of it. The constructor stores each handle and registers both included bindings as
 * contained in this one. The inflate overloads without a component fall back to the default
 * DataBindingComponent.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;

public abstract class FmDiaryListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final IncludeEmptyDataBinding includeNoData;

  @NonNull
  public final RecyclerView recyclerView;

  protected FmDiaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding includeLoading, IncludeEmptyDataBinding includeNoData,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoading = includeLoading;
    // Registering the included binding as contained makes this binding its parent, so rebind
    // requests from it are routed through this one.
    setContainedBinding(this.includeLoading);
    this.includeNoData = includeNoData;
    setContainedBinding(this.includeNoData);
    // The RecyclerView is a plain view and needs no registration.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FmDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fm_diary_list, optionally into root, and returns the implementation
    // created for that layout.
    return ViewDataBinding.<FmDiaryListBinding>inflateInternal(inflater, R.layout.fm_diary_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, with no parent layout parameters applied.
    return ViewDataBinding.<FmDiaryListBinding>inflateInternal(inflater, R.layout.fm_diary_list, null, false, component);
  }

  public static FmDiaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmDiaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an fm_diary_list inflation; the cast assumes the library
    // returns this layout's binding.
    return (FmDiaryListBinding)bind(component, view, R.layout.fm_diary_list);
  }
}
