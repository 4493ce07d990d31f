/*
 * Holds the four id-bearing views of the activity_search_location layout: an EditText, a
 * LinearLayout, a RecyclerView and a TextView. Static factories inflate that layout or attach to a
 * tree already inflated from it. The data binding library builds the concrete subclass for
 * R.layout.activity_search_location, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivitySearchLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoLocation;

  /**
   * The caller must already have found every view; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivitySearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout layoutActionBack, RecyclerView recyclerView, TextView tvNoLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutActionBack = layoutActionBack;
    this.recyclerView = recyclerView;
    this.tvNoLocation = tvNoLocation;
  }

  /**
   * With attachToRoot false the new view is not added to root, which then only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, null, false, component);
  }

  /**
   * Attaches to an existing activity_search_location tree rather than inflating one.
   */
  public static ActivitySearchLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchLocationBinding)bind(component, view, R.layout.activity_search_location);
  }
}
