/*
 * Publishes four views of the activity_font_manage layout as final fields: two LinearLayouts, a
 * RecyclerView and a TextView. Static inflate and bind factories return instances. The overloads
 * without a component argument forward to the component-taking ones with DataBindingUtil's default
 * component. Those then call ViewDataBinding to inflate or bind the layout and cast the result to
 * this type.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityFontManageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutActionBack;

  @NonNull
  public final android.widget.LinearLayout layoutToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views are stored exactly as given.
   */
  protected ActivityFontManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutActionBack,
      android.widget.LinearLayout layoutToolbar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFontManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFontManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFontManageBinding>inflateInternal(inflater, R.layout.activity_font_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFontManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFontManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: passing null and false leaves the tree detached, with no parent
    // layout parameters.
    return ViewDataBinding.<ActivityFontManageBinding>inflateInternal(inflater, R.layout.activity_font_manage, null, false, component);
  }

  public static ActivityFontManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFontManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_font_manage.
    return (ActivityFontManageBinding)bind(component, view, R.layout.activity_font_manage);
  }
}
