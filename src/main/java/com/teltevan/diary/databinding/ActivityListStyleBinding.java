/*
 * Typed handle on the activity_list_style layout, exposing eight child views as public final
 * fields: two LinearLayouts, a RadioGroup, two RadioButtons, a RecyclerView and two TextViews. A
 * subclass hands those views to the constructor, which stores each one once. The inflate overloads
 * build the layout and the bind overloads wrap an existing view, all through library calls keyed
 * by R.layout.activity_list_style.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityListStyleBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final; the subclass supplies it from the array of views it
   * maps.
   */
  @NonNull
  public final android.widget.LinearLayout layoutActionBack;

  @NonNull
  public final android.widget.LinearLayout layoutToolbar;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.RadioButton rbDefault;

  @NonNull
  public final android.widget.RadioButton rbTimeLine;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvCurrStyle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views arrive in the order of this parameter list, not by their position in the layout. A
   * subclass must pass each view to its matching parameter, because two views of the same type
   * would still compile if swapped.
   */
  protected ActivityListStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutActionBack,
      android.widget.LinearLayout layoutToolbar,
      android.widget.RadioGroup radioGroup,
      android.widget.RadioButton rbDefault,
      android.widget.RadioButton rbTimeLine,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvCurrStyle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.radioGroup = radioGroup;
    this.rbDefault = rbDefault;
    this.rbTimeLine = rbTimeLine;
    this.recyclerView = recyclerView;
    this.tvCurrStyle = tvCurrStyle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload below is the one that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListStyleBinding>inflateInternal(inflater, R.layout.activity_list_style, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and the caller must attach it.
    return ViewDataBinding.<ActivityListStyleBinding>inflateInternal(inflater, R.layout.activity_list_style, null, false, component);
  }

  public static ActivityListStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for view, and the result is
    // cast to this type.
    return (ActivityListStyleBinding)bind(component, view, R.layout.activity_list_style);
  }
}
