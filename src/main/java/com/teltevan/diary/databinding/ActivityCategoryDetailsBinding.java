/*
 * Exposes five views of the activity_category_details layout as final fields. These are three
 * LinearLayouts for the back action, the add action and the toolbar, plus a RecyclerView and a
 * title TextView. A subclass passes the views in through the constructor. The static inflate
 * overloads create the layout and bind attaches to an existing view; each plain overload supplies
 * DataBindingUtil.getDefaultComponent() to the deprecated one that takes a component.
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

public abstract class ActivityCategoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five views arrive in alphabetical order of field name, and the subclass supplies each one
   * from its own array slot.
   */
  protected ActivityCategoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutActionBack, LinearLayout layoutAdd,
      LinearLayout layoutToolbar, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutAdd = layoutAdd;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with R.layout.activity_category_details and
    // returns this type.
    return ViewDataBinding.<ActivityCategoryDetailsBinding>inflateInternal(inflater, R.layout.activity_category_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<ActivityCategoryDetailsBinding>inflateInternal(inflater, R.layout.activity_category_details, null, false, component);
  }

  public static ActivityCategoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns an already inflated view into this binding rather than inflating a new one.
    return (ActivityCategoryDetailsBinding)bind(component, view, R.layout.activity_category_details);
  }
}
