/*
 * Gives direct access to the views of the activity_search_diary layout: two RecyclerViews, an
 * EditText, three LinearLayouts and two TextViews. It also holds the binding of an included
 * include_loading layout. The constructor registers that included binding as contained, so it
 * takes part in this binding's update cycle. Static factories inflate the layout or bind an
 * existing tree of it; those without a component use DataBindingUtil's default, and all rely on
 * the data binding library to pick the concrete subclass.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;

public abstract class ActivitySearchDiaryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutClearHistory;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearch;

  /**
   * historyRecyclerView and recyclerView share a type, as do the two TextViews, so a subclass must
   * keep their argument positions exact.
   */
  protected ActivitySearchDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView historyRecyclerView, IncludeLoadingBinding includeLoading, LinearLayout layoutActionBack, LinearLayout layoutClearHistory, LinearLayout layoutHistory, RecyclerView recyclerView, TextView tvNoData, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.historyRecyclerView = historyRecyclerView;
    this.includeLoading = includeLoading;
    // Marks this binding as the container of includeLoading, so rebind requests from the included
    // binding are handled through this one. It must follow the assignment, since it reads the
    // field.
    setContainedBinding(this.includeLoading);
    this.layoutActionBack = layoutActionBack;
    this.layoutClearHistory = layoutClearHistory;
    this.layoutHistory = layoutHistory;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDiaryBinding>inflateInternal(inflater, R.layout.activity_search_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDiaryBinding>inflateInternal(inflater, R.layout.activity_search_diary, null, false, component);
  }

  /**
   * Wraps an existing activity_search_diary tree without inflating it.
   */
  public static ActivitySearchDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchDiaryBinding)bind(component, view, R.layout.activity_search_diary);
  }
}
