/*
 * Declares typed, final references to views of the activity_about layout: the toolbar, its back
 * action and title, and three LinearLayout rows. The inflate overloads create the layout from
 * R.layout.activity_about and bind it, while bind wraps a view already inflated from it. Both
 * routes go through ViewDataBinding, which looks up the concrete binding class for that layout.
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

import com.teltevan.diary.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutPinYan;

  @NonNull
  public final LinearLayout layoutQingLi;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutZaoAn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses locate the views and pass them in. _localFieldCount is the number of observable
   * fields that ViewDataBinding tracks for this binding.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, LinearLayout layoutPinYan, LinearLayout layoutQingLi,
      LinearLayout layoutToolbar, LinearLayout layoutZaoAn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutPinYan = layoutPinYan;
    this.layoutQingLi = layoutQingLi;
    this.layoutToolbar = layoutToolbar;
    this.layoutZaoAn = layoutZaoAn;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated tree is also added to
   * it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_about, using the default component.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
