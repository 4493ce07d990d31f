/*
 * Gives typed access to seven views of the activity_configure_widget layout. These are two
 * LinearLayouts for the toolbar and the back action, title and done TextViews, a RadioGroup, and
 * two RadioButtons named for showing and hiding a background. The subclass constructor hands over
 * every view once. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind
 * R.layout.activity_configure_widget.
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

public abstract class ActivityConfigureWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutActionBack;

  @NonNull
  public final android.widget.LinearLayout layoutToolbar;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.RadioButton rbHideBg;

  @NonNull
  public final android.widget.RadioButton rbShowBg;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The seven views come in alphabetical field order, and the subclass picks each one from its own
   * slot in the mapped array.
   */
  protected ActivityConfigureWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutActionBack,
      android.widget.LinearLayout layoutToolbar,
      android.widget.RadioGroup radioGroup,
      android.widget.RadioButton rbHideBg,
      android.widget.RadioButton rbShowBg,
      android.widget.TextView tvDone,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.radioGroup = radioGroup;
    this.rbHideBg = rbHideBg;
    this.rbShowBg = rbShowBg;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call rather than stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigureWidgetBinding>inflateInternal(inflater, R.layout.activity_configure_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<ActivityConfigureWidgetBinding>inflateInternal(inflater, R.layout.activity_configure_widget, null, false, component);
  }

  public static ActivityConfigureWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigureWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id and narrows the result to this class.
    return (ActivityConfigureWidgetBinding)bind(component, view, R.layout.activity_configure_widget);
  }
}
