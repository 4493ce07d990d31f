/*
 * Gives typed access to the four named views of the item_category layout: a cover image, two text
 * views and a plain View named categoryView. inflate builds a fresh view tree from the layout, and
 * bind wraps one that already exists. Both routes reach ViewDataBinding with
 * R.layout.item_category. When no component is given, DataBindingUtil's default one is used.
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

public abstract class ItemCategoryBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get just the base View methods unless they cast.
   */
  @NonNull
  public final View categoryView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDiaryBookName;

  @NonNull
  public final TextView tvLock;

  /**
   * The subclass finds these views; this constructor only stores them after the base class records
   * the root view and the count of observed fields.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View categoryView, ImageView ivCover, TextView tvDiaryBookName, TextView tvLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.ivCover = ivCover;
    this.tvDiaryBookName = tvDiaryBookName;
    this.tvLock = tvLock;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new root gets no layout params from a container.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.item_category to a subclass of this type.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
