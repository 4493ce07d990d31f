/*
 * Exposes typed, final references to the nineteen id-bearing views of
 * R.layout.activity_share_theme_card, so callers can reach each view directly from the binding.
 * Every inflate and bind overload ends in ViewDataBinding, which builds the concrete binding for
 * this layout id and hands the views to the protected constructor. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The fields are set once in the
 * constructor and never reassigned, so one binding stays tied to one view tree.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.IndexViewPager;

/**
 * Abstract: instances come only from the static inflate and bind factories below, which return the
 * concrete binding the data binding library registers for this layout.
 */
public abstract class ActivityShareThemeCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout interactiveLayout;

  @NonNull
  public final ImageView ivCardStyle;

  @NonNull
  public final ImageView ivCardTextFont;

  @NonNull
  public final ImageView ivCardTextStyle;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionDone;

  @NonNull
  public final RelativeLayout layoutCardStyle;

  @NonNull
  public final RelativeLayout layoutCardTextFont;

  @NonNull
  public final RelativeLayout layoutCardTextStyle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDiaryContent;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutViewPaper;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDiaryTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IndexViewPager viewPager;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass each view in
   * its matching position, because same-typed neighbours such as the three ImageViews or the three
   * RelativeLayouts would be swapped silently instead of failing a cast. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected ActivityShareThemeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout interactiveLayout, ImageView ivCardStyle, ImageView ivCardTextFont,
      ImageView ivCardTextStyle, LinearLayout layoutAction, LinearLayout layoutActionBack,
      LinearLayout layoutActionDone, RelativeLayout layoutCardStyle,
      RelativeLayout layoutCardTextFont, RelativeLayout layoutCardTextStyle,
      LinearLayout layoutContent, LinearLayout layoutDiaryContent, LinearLayout layoutToolbar,
      LinearLayout layoutViewPaper, ScrollView scrollView, TextView tvDay, TextView tvDiaryTitle,
      TextView tvTitle, IndexViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interactiveLayout = interactiveLayout;
    this.ivCardStyle = ivCardStyle;
    this.ivCardTextFont = ivCardTextFont;
    this.ivCardTextStyle = ivCardTextStyle;
    this.layoutAction = layoutAction;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.layoutCardStyle = layoutCardStyle;
    this.layoutCardTextFont = layoutCardTextFont;
    this.layoutCardTextStyle = layoutCardTextStyle;
    this.layoutContent = layoutContent;
    this.layoutDiaryContent = layoutDiaryContent;
    this.layoutToolbar = layoutToolbar;
    this.layoutViewPaper = layoutViewPaper;
    this.scrollView = scrollView;
    this.tvDay = tvDay;
    this.tvDiaryTitle = tvDiaryTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view stays detached; with true, it is added to root at once.
   */
  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives the result its static type; component may be null.
    return ViewDataBinding.<ActivityShareThemeCardBinding>inflateInternal(inflater, R.layout.activity_share_theme_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so no layout parameters from a container apply until the
   * root view is added to one.
   */
  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityShareThemeCardBinding>inflateInternal(inflater, R.layout.activity_share_theme_card, null, false, component);
  }

  /**
   * Builds the binding over a view tree already inflated from this layout instead of inflating a
   * new one.
   */
  public static ActivityShareThemeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareThemeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed to the base class, so the result is downcast to this binding.
    return (ActivityShareThemeCardBinding)bind(component, view, R.layout.activity_share_theme_card);
  }
}
