/*
 * Holds the views of the activity_pics layout that carry ids, a TextView and a FixViewPager.
 * Static factories either inflate that layout or attach to a view tree already inflated from it.
 * Each factory ends in the data binding library, which builds the concrete subclass for
 * R.layout.activity_pics, and the overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.FixViewPager;

public abstract class ActivityPicsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Only a subclass calls this, handing in views it has already found; _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ActivityPicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex, FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ActivityPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPicsBinding>inflateInternal(inflater, R.layout.activity_pics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPicsBinding>inflateInternal(inflater, R.layout.activity_pics, null, false, component);
  }

  /**
   * Does not inflate anything: view must be the root of a tree inflated from activity_pics.
   */
  public static ActivityPicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPicsBinding)bind(component, view, R.layout.activity_pics);
  }
}
