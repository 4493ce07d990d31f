/*
 * Declares the view handles of include_category_header: a loading include and an empty-data
 * include, a KenBurnsView cover image, an add button container, the layoutNetwork FrameLayout and
 * three text views for the category's name, description and creation time. Factory methods inflate
 * the layout or bind to an existing view of it. The constructor stores every handle and registers
 * both includes as contained bindings. The inflate overloads without a component fall back to the
 * default DataBindingComponent.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.ruffian.library.widget.RRelativeLayout;
import com.teltevan.diary.R;

public abstract class IncludeCategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final IncludeEmptyDataBinding includeNoData;

  @NonNull
  public final KenBurnsView ivCover;

  @NonNull
  public final RRelativeLayout layoutAdd;

  @NonNull
  public final FrameLayout layoutNetwork;

  @NonNull
  public final TextView tvCategoryCreateTime;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * The parameters are in alphabetical order of field name; an implementation must pass its lookup
   * slots in this order.
   */
  protected IncludeCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding includeLoading, IncludeEmptyDataBinding includeNoData,
      KenBurnsView ivCover, RRelativeLayout layoutAdd, FrameLayout layoutNetwork,
      TextView tvCategoryCreateTime, TextView tvCategoryDesc, TextView tvCategoryName) {
    // _localFieldCount tells the base class how many observable objects, such as the contained
    // includes, the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoading = includeLoading;
    // Registering the loading include as contained makes this binding its parent, so its rebind
    // requests are routed through here.
    setContainedBinding(this.includeLoading);
    this.includeNoData = includeNoData;
    // The empty-data include is linked the same way.
    setContainedBinding(this.includeNoData);
    this.ivCover = ivCover;
    this.layoutAdd = layoutAdd;
    this.layoutNetwork = layoutNetwork;
    this.tvCategoryCreateTime = tvCategoryCreateTime;
    this.tvCategoryDesc = tvCategoryDesc;
    // The remaining views are plain handles and are not observed.
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static IncludeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates include_category_header, attaching to root only when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<IncludeCategoryHeaderBinding>inflateInternal(inflater, R.layout.include_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is detached; no parent layout parameters are applied.
    return ViewDataBinding.<IncludeCategoryHeaderBinding>inflateInternal(inflater, R.layout.include_category_header, null, false, component);
  }

  public static IncludeCategoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCategoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an include_category_header inflation; the cast relies on the library
    // returning this layout's binding.
    return (IncludeCategoryHeaderBinding)bind(component, view, R.layout.include_category_header);
  }
}
