/*
 * Typed handle on the activity_orc layout, exposing seven views and the binding of an included
 * layout as public final fields. Unlike the plain view fields, the nested IncludeLoadingBinding is
 * registered with the base class as a contained binding, so the two are tied together. The inflate
 * overloads build the layout and the bind overloads wrap an existing view, all through
 * R.layout.activity_orc.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityOrcBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOrcResult;

  @NonNull
  public final FloatingActionButton fabModifyResult;

  /**
   * A child binding rather than a view: it is non-null, and the constructor registers it as
   * contained.
   */
  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final ImageView ivOrcImage;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutSaveResult;

  @NonNull
  public final ScrollView scrollViewImage;

  @NonNull
  public final TextView tvTips;

  protected ActivityOrcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etOrcResult, FloatingActionButton fabModifyResult,
      IncludeLoadingBinding includeLoading, ImageView ivOrcImage, LinearLayout layoutActionBack,
      LinearLayout layoutSaveResult, ScrollView scrollViewImage, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOrcResult = etOrcResult;
    this.fabModifyResult = fabModifyResult;
    this.includeLoading = includeLoading;
    // Links the nested binding to this one so that a rebind the child requests goes through this
    // binding. The call must come after the assignment above, or null would be passed.
    setContainedBinding(this.includeLoading);
    this.ivOrcImage = ivOrcImage;
    this.layoutActionBack = layoutActionBack;
    this.layoutSaveResult = layoutSaveResult;
    this.scrollViewImage = scrollViewImage;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityOrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrcBinding>inflateInternal(inflater, R.layout.activity_orc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root, including the included layout, comes back detached.
    return ViewDataBinding.<ActivityOrcBinding>inflateInternal(inflater, R.layout.activity_orc, null, false, component);
  }

  public static ActivityOrcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrcBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view, and the result is cast to this type.
    return (ActivityOrcBinding)bind(component, view, R.layout.activity_orc);
  }
}
