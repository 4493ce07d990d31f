/*
 * Gives typed access to the thirteen views of the item_diary_time_line layout: the check box,
 * image layout, three linear layouts, label view and seven text views. The fields are set once
 * through the protected constructor by the concrete subclass. The static inflate methods either
 * take a component or fetch DataBindingUtil's default. Either way they reach
 * ViewDataBinding.inflateInternal with R.layout.item_diary_time_line, and bind casts the binding
 * of an already inflated view to this type.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.ImageRelativeLayout;
import com.teltevan.diary.view.RectLabelView;

public abstract class ItemDiaryTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageRelativeLayout imageRelativeLayout;

  @NonNull
  public final LinearLayout layoutDateTitle;

  @NonNull
  public final LinearLayout layoutDiaryContent;

  @NonNull
  public final LinearLayout layoutSetTop;

  @NonNull
  public final RectLabelView rectLabelView;

  @NonNull
  public final TextView tvAlarmClock;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNeedSync;

  @NonNull
  public final TextView tvSketchText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * The parameters are in alphabetical order by field name, and the subclass must pass its views
   * in that same order. Because several parameters share a type (three LinearLayouts, seven
   * TextViews), a misordered call still compiles but puts views into the wrong fields.
   */
  protected ItemDiaryTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageRelativeLayout imageRelativeLayout, LinearLayout layoutDateTitle,
      LinearLayout layoutDiaryContent, LinearLayout layoutSetTop, RectLabelView rectLabelView,
      TextView tvAlarmClock, TextView tvDay, TextView tvNeedSync, TextView tvSketchText,
      TextView tvTime, TextView tvTitle, TextView tvYear) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ItemDiaryTimeLineBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageRelativeLayout = imageRelativeLayout;
    this.layoutDateTitle = layoutDateTitle;
    this.layoutDiaryContent = layoutDiaryContent;
    this.layoutSetTop = layoutSetTop;
    this.rectLabelView = rectLabelView;
    this.tvAlarmClock = tvAlarmClock;
    this.tvDay = tvDay;
    this.tvNeedSync = tvNeedSync;
    this.tvSketchText = tvSketchText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ItemDiaryTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root; with false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces an item_diary_time_line
    // view.
    return ViewDataBinding.<ItemDiaryTimeLineBinding>inflateInternal(inflater, R.layout.item_diary_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiaryTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters come from a container and nothing is attached.
    return ViewDataBinding.<ItemDiaryTimeLineBinding>inflateInternal(inflater, R.layout.item_diary_time_line, null, false, component);
  }

  public static ItemDiaryTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiaryTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Works for a view inflated from item_diary_time_line; for other views the cast does not hold.
    return (ItemDiaryTimeLineBinding)bind(component, view, R.layout.item_diary_time_line);
  }
}
