/*
 * Holds typed references to the views of the fm_index_category layout and creates the concrete
 * binding through static factories. Callers either inflate the layout or attach to a view tree
 * that already exists. Both paths go through ViewDataBinding, which builds the implementation
 * subclass and passes the located views into the protected constructor. The included empty-data
 * layout is kept as its own nested binding rather than as a plain view. Every field is final and
 * assigned exactly once during construction.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.diary.R;

/**
 * Abstract so that inflation and binding always return the layout's implementation subclass. That
 * subclass supplies the dirty-flag and rebind logic.
 */
public abstract class FmIndexCategoryBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding includeNoData;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutAddCategory;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutSortCategory;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RelativeLayout layoutToolbarAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the implementation
   * passes 1 here. The remaining arguments must arrive already cast to their declared types, so a
   * view whose type changes in the layout breaks construction.
   */
  protected FmIndexCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding includeNoData, ImageView ivAdd, ImageView ivSort,
      LinearLayout layoutActionBack, LinearLayout layoutAddCategory, FrameLayout layoutContent,
      LinearLayout layoutSort, LinearLayout layoutSortCategory, LinearLayout layoutToolbar,
      RelativeLayout layoutToolbarAction, RecyclerView recyclerView, RecyclerView recyclerView1,
      SwipeRefreshLayout swipeLayout, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    // Registers the nested binding as contained by this one. It must run after the field
    // assignment because it reads the field.
    setContainedBinding(this.includeNoData);
    this.ivAdd = ivAdd;
    this.ivSort = ivSort;
    this.layoutActionBack = layoutActionBack;
    this.layoutAddCategory = layoutAddCategory;
    this.layoutContent = layoutContent;
    this.layoutSort = layoutSort;
    this.layoutSortCategory = layoutSortCategory;
    this.layoutToolbar = layoutToolbar;
    this.layoutToolbarAction = layoutToolbarAction;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.swipeLayout = swipeLayout;
    this.tvSave = tvSave;
  }

  /**
   * Uses the default component, a null parent and no attachment. The layout's root is therefore
   * inflated without parent layout params.
   */
  @NonNull
  public static FmIndexCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component object. The one-argument inflate forwards
   * here.
   */
  @NonNull
  @Deprecated
  public static FmIndexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmIndexCategoryBinding>inflateInternal(inflater, R.layout.fm_index_category, null, false, component);
  }

  /**
   * Follows LayoutInflater semantics. When attachToRoot is true, the inflated tree is added to
   * root; when root is null, attachToRoot has no parent to use.
   */
  @NonNull
  public static FmIndexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, so this is the single point where the layout resource is
   * chosen.
   */
  @NonNull
  @Deprecated
  public static FmIndexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmIndexCategoryBinding>inflateInternal(inflater, R.layout.fm_index_category, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated fm_index_category layout.
   */
  public static FmIndexCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmIndexCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout lookup for this resource yields this binding type.
    return (FmIndexCategoryBinding)bind(component, view, R.layout.fm_index_category);
  }
}
