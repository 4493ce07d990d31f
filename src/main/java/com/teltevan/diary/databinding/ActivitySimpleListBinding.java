/*
 * Holds typed, final references to the four id-bearing views of R.layout.activity_simple_list: two
 * LinearLayouts, a RecyclerView and a title TextView. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap an existing view tree. The
 * forms without a component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract: callers get instances from the static factories, which return this layout's concrete
 * binding.
 */
public abstract class ActivitySimpleListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are passed in alphabetical field order. The two LinearLayouts are adjacent, so a
   * subclass that swapped them would compile and run with the wrong views.
   */
  protected ActivitySimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, LinearLayout layoutToolbar, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated tree to root at once; false only uses root for layout
   * parameters.
   */
  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleListBinding>inflateInternal(inflater, R.layout.activity_simple_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleListBinding>inflateInternal(inflater, R.layout.activity_simple_list, null, false, component);
  }

  /**
   * Builds the binding from a view tree already inflated from this layout.
   */
  public static ActivitySimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the downcast.
    return (ActivitySimpleListBinding)bind(component, view, R.layout.activity_simple_list);
  }
}
