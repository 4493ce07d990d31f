/*
 * Exposes ten views of the activity_home_pager layout as final public fields: a ViewPager, five
 * LinearLayouts and four ImageViews. Static factories create instances: inflate builds the tree
 * from the layout, into a parent or detached, while bind wraps a tree inflated earlier. Every
 * factory funnels into ViewDataBinding. The overloads without a component argument forward with
 * DataBindingUtil's default component, and the component-taking ones are marked deprecated.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.diary.R;

public abstract class ActivityHomePagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainTabDiary;

  @NonNull
  public final ImageView ivMainTabHome;

  @NonNull
  public final ImageView ivMainTabImage;

  @NonNull
  public final ImageView ivMainTabMine;

  @NonNull
  public final LinearLayout layoutCenterAction;

  @NonNull
  public final LinearLayout layoutMainTabDiary;

  @NonNull
  public final LinearLayout layoutMainTabHome;

  @NonNull
  public final LinearLayout layoutMainTabImage;

  @NonNull
  public final LinearLayout layoutMainTabMine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views handed in by a subclass. The fields are final, so a binding always refers to
   * the same view objects.
   */
  protected ActivityHomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainTabDiary, ImageView ivMainTabHome, ImageView ivMainTabImage,
      ImageView ivMainTabMine, LinearLayout layoutCenterAction, LinearLayout layoutMainTabDiary,
      LinearLayout layoutMainTabHome, LinearLayout layoutMainTabImage,
      LinearLayout layoutMainTabMine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainTabDiary = ivMainTabDiary;
    this.ivMainTabHome = ivMainTabHome;
    this.ivMainTabImage = ivMainTabImage;
    this.ivMainTabMine = ivMainTabMine;
    this.layoutCenterAction = layoutCenterAction;
    this.layoutMainTabDiary = layoutMainTabDiary;
    this.layoutMainTabHome = layoutMainTabHome;
    this.layoutMainTabImage = layoutMainTabImage;
    this.layoutMainTabMine = layoutMainTabMine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only shapes the layout
    // parameters.
    return ViewDataBinding.<ActivityHomePagerBinding>inflateInternal(inflater, R.layout.activity_home_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree has no parent.
    return ViewDataBinding.<ActivityHomePagerBinding>inflateInternal(inflater, R.layout.activity_home_pager, null, false, component);
  }

  public static ActivityHomePagerBinding bind(@NonNull View view) {
    // Same as the overload below, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_home_pager tree.
    return (ActivityHomePagerBinding)bind(component, view, R.layout.activity_home_pager);
  }
}
