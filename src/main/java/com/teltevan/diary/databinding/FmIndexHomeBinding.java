/*
 * Exposes typed references to every captured view of the fm_index_home layout, and offers
 * factories that inflate that layout or bind an existing tree. Inflation and binding both defer to
 * ViewDataBinding, which selects the implementation subclass. That subclass feeds the located
 * views into the protected constructor. The screen's toolbar views, tab indicator, swipe-refresh
 * container and CategoryViewPager are stored as final fields. The included loading layout is held
 * as a nested IncludeLoadingBinding, so its own views are reached through that object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.diary.R;
import com.teltevan.diary.view.CategoryViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Never instantiated directly. The concrete subclass owns the rebind bookkeeping.
 */
public abstract class FmIndexHomeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final RelativeLayout layoutCalendar;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RelativeLayout layoutToolbarAction;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final CategoryViewPager viewPager;

  /**
   * Argument order must match the implementation's super(...) call exactly. Swapping two views of
   * the same type, such as the four TextViews, would compile but wire the wrong views.
   */
  protected FmIndexHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding includeLoading, ImageView ivCalendar, ImageView ivSearch,
      LinearLayout layoutActionBack, RelativeLayout layoutCalendar, FrameLayout layoutContent,
      LinearLayout layoutIndicator, LinearLayout layoutSearch, LinearLayout layoutToolbar,
      RelativeLayout layoutToolbarAction, MagicIndicator magicIndicator,
      SwipeRefreshLayout swipeLayout, TextView tvDay, TextView tvDelete, TextView tvMove,
      TextView tvSelectedCount, CategoryViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoading = includeLoading;
    // Marks the loading binding as contained by this binding. It depends on the field having just
    // been assigned.
    setContainedBinding(this.includeLoading);
    this.ivCalendar = ivCalendar;
    this.ivSearch = ivSearch;
    this.layoutActionBack = layoutActionBack;
    this.layoutCalendar = layoutCalendar;
    this.layoutContent = layoutContent;
    this.layoutIndicator = layoutIndicator;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.layoutToolbarAction = layoutToolbarAction;
    this.magicIndicator = magicIndicator;
    this.swipeLayout = swipeLayout;
    this.tvDay = tvDay;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvSelectedCount = tvSelectedCount;
    this.viewPager = viewPager;
  }

  /**
   * Default-component shortcut: no parent, not attached, so the root gets no parent layout params.
   */
  @NonNull
  public static FmIndexHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component, reached from the shortcut above.
   */
  @NonNull
  @Deprecated
  public static FmIndexHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmIndexHomeBinding>inflateInternal(inflater, R.layout.fm_index_home, null, false, component);
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static FmIndexHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload converges here, which fixes the layout resource to fm_index_home.
   */
  @NonNull
  @Deprecated
  public static FmIndexHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmIndexHomeBinding>inflateInternal(inflater, R.layout.fm_index_home, root, attachToRoot, component);
  }

  /**
   * Expects the root of an already inflated fm_index_home tree.
   */
  public static FmIndexHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmIndexHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the lookup for this layout resource returns this binding type.
    return (FmIndexHomeBinding)bind(component, view, R.layout.fm_index_home);
  }
}
