/*
 * Gives typed access to eleven named views of the item_default_dairy layout, and static ways to
 * obtain them. The views cover a checkbox, a pin image, a content container, an
 * ImageRelativeLayout, a plain View and six text views. inflate creates a new view tree from the
 * layout, while bind wraps an existing one. Every route calls ViewDataBinding keyed by
 * R.layout.item_default_dairy. When no component is supplied, DataBindingUtil's default one is
 * used. Subclasses find the views and pass them through the protected constructor, so each field
 * is fixed once the binding exists.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.ImageRelativeLayout;

public abstract class ItemDefaultDairyBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View categoryView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as the app's own ImageRelativeLayout, so its extra methods can be called directly
   * through this field.
   */
  @NonNull
  public final ImageRelativeLayout imageRelativeLayout;

  @NonNull
  public final ImageView ivSetTop;

  @NonNull
  public final LinearLayout layoutDiaryContent;

  @NonNull
  public final TextView tvAlarmClock;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNeedSync;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eleven views come in alphabetical order by field name, and each is stored only after the
   * base class has recorded the root view and the count of observed fields.
   */
  protected ItemDefaultDairyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View categoryView, CheckBox checkbox, ImageRelativeLayout imageRelativeLayout,
      ImageView ivSetTop, LinearLayout layoutDiaryContent, TextView tvAlarmClock,
      TextView tvContent, TextView tvDateTime, TextView tvDay, TextView tvNeedSync,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.checkbox = checkbox;
    this.imageRelativeLayout = imageRelativeLayout;
    this.ivSetTop = ivSetTop;
    this.layoutDiaryContent = layoutDiaryContent;
    this.tvAlarmClock = tvAlarmClock;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvDay = tvDay;
    this.tvNeedSync = tvNeedSync;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDefaultDairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefaultDairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives the new view layout params, and the caller adds the view
    // to a parent itself.
    return ViewDataBinding.<ItemDefaultDairyBinding>inflateInternal(inflater, R.layout.item_default_dairy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDefaultDairyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefaultDairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root has no parent here, so it takes no layout params from a container.
    return ViewDataBinding.<ItemDefaultDairyBinding>inflateInternal(inflater, R.layout.item_default_dairy, null, false, component);
  }

  public static ItemDefaultDairyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultDairyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for
    // R.layout.item_default_dairy.
    return (ItemDefaultDairyBinding)bind(component, view, R.layout.item_default_dairy);
  }
}
