/*
 * Typed binding for the activity_day_night_skin_setting layout. It holds final references to the
 * toolbar, the back action, the title, three switches and a tips text, and each is set once by the
 * constructor. Callers get an instance in one of two ways: the static inflate overloads inflate
 * the layout, or bind wraps a view that already exists. The overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the ones that take it. The concrete
 * subclass supplies the view lookup and the rebind cycle that ViewDataBinding drives.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityDayNightSkinSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final Switch switchAutoSkin;

  @NonNull
  public final Switch switchCustomAutoSkin;

  @NonNull
  public final Switch switchDayNightSkin;

  @NonNull
  public final TextView tvCustomAutoSkinTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this. _localFieldCount goes unchanged to ViewDataBinding, and each view
   * argument is stored in the public field of the same name. A subclass must pass views in exactly
   * this parameter order, because three of them share the Switch type and a swap would still
   * compile.
   */
  protected ActivityDayNightSkinSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutActionBack, LinearLayout layoutToolbar,
      Switch switchAutoSkin, Switch switchCustomAutoSkin, Switch switchDayNightSkin,
      TextView tvCustomAutoSkinTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.switchAutoSkin = switchAutoSkin;
    this.switchCustomAutoSkin = switchCustomAutoSkin;
    this.switchDayNightSkin = switchDayNightSkin;
    this.tvCustomAutoSkinTips = tvCustomAutoSkinTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is true the inflated tree is added to
    // root; when it is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, cast through the type
    // argument.
    return ViewDataBinding.<ActivityDayNightSkinSettingBinding>inflateInternal(inflater, R.layout.activity_day_night_skin_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, so the caller must place
    // getRoot() in a hierarchy itself.
    return ViewDataBinding.<ActivityDayNightSkinSettingBinding>inflateInternal(inflater, R.layout.activity_day_night_skin_setting, null, false, component);
  }

  public static ActivityDayNightSkinSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayNightSkinSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for a view that is already
    // inflated; the cast throws if the view yields another binding type.
    return (ActivityDayNightSkinSettingBinding)bind(component, view, R.layout.activity_day_night_skin_setting);
  }
}
