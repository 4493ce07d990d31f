/*
 * Holds typed references to the views of the activity_reading_diary layout, including a nested
 * IncludeLoadingBinding for the included loading layout. Static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given, then pass the layout id to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass, which looks up the views and
 * calls this constructor. The constructor stores each view and registers the included binding with
 * this one, so the two are rebound and invalidated together by the subclass.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.view.FixViewPager;

public abstract class ActivityReadingDiaryBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A whole binding rather than a view; its own getRoot() gives the included layout's root view.
   */
  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionMore;

  @NonNull
  public final LinearLayout layoutBottomAction;

  @NonNull
  public final LinearLayout layoutCatalog;

  @NonNull
  public final LinearLayout layoutChangeCategory;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutReWrite;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shadowView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Only a subclass calls this, passing nineteen views and one included binding already looked up
   * from the layout. They are stored unchanged, so each public field refers to one object for the
   * binding's lifetime.
   */
  protected ActivityReadingDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, IncludeLoadingBinding includeLoading,
      LinearLayout layoutActionBack, LinearLayout layoutActionMore,
      LinearLayout layoutBottomAction, LinearLayout layoutCatalog,
      LinearLayout layoutChangeCategory, LinearLayout layoutContent,
      LinearLayout layoutReWrite, LinearLayout layoutShare, LinearLayout layoutSort,
      LinearLayout layoutToolbar, RecyclerView recyclerView, ScrollView scrollView,
      ImageView shadowView, TextView tvCategoryName, TextView tvContent, TextView tvSort,
      TextView tvTitle, FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.includeLoading = includeLoading;
    // Registers this binding as the container of the included one, which must happen after the
    // field is set and before anything rebinds it; otherwise the included binding would run its
    // own bind passes separately.
    setContainedBinding(this.includeLoading);
    this.layoutActionBack = layoutActionBack;
    this.layoutActionMore = layoutActionMore;
    this.layoutBottomAction = layoutBottomAction;
    this.layoutCatalog = layoutCatalog;
    this.layoutChangeCategory = layoutChangeCategory;
    this.layoutContent = layoutContent;
    this.layoutReWrite = layoutReWrite;
    this.layoutShare = layoutShare;
    this.layoutSort = layoutSort;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shadowView = shadowView;
    this.tvCategoryName = tvCategoryName;
    this.tvContent = tvContent;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityReadingDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root's layout parameters apply to the
    // inflated DrawerLayout but it is not added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadingDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadingDiaryBinding>inflateInternal(inflater, R.layout.activity_reading_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadingDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot(), the DrawerLayout, itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadingDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReadingDiaryBinding>inflateInternal(inflater, R.layout.activity_reading_diary, null, false, component);
  }

  public static ActivityReadingDiaryBinding bind(@NonNull View view) {
    // Expects a view tree built from activity_reading_diary, since that layout id decides which
    // binding is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadingDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReadingDiaryBinding)bind(component, view, R.layout.activity_reading_diary);
  }
}
