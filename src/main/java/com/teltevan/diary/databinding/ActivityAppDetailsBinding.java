package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ActivityAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutAppFont;

  @NonNull
  public final LinearLayout layoutEditorStyle;

  @NonNull
  public final LinearLayout layoutEditorTool;

  @NonNull
  public final LinearLayout layoutListStyle;

  @NonNull
  public final LinearLayout layoutWidgetStyle;

  @NonNull
  public final Switch switchCloseAddress;

  @NonNull
  public final Switch switchCloseShareTime;

  @NonNull
  public final Switch switchJumpSplash;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final Switch switchSaveOCRImage;

  @NonNull
  public final Switch switchShowDefaultAlbum;

  @NonNull
  public final Switch switchShowImgCloud;

  @NonNull
  public final Switch switchUpdateDiaryChangeTime;

  protected ActivityAppDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, LinearLayout layoutAppFont, LinearLayout layoutEditorStyle,
      LinearLayout layoutEditorTool, LinearLayout layoutListStyle, LinearLayout layoutWidgetStyle,
      Switch switchCloseAddress, Switch switchCloseShareTime, Switch switchJumpSplash,
      Switch switchPush, Switch switchSaveOCRImage, Switch switchShowDefaultAlbum,
      Switch switchShowImgCloud, Switch switchUpdateDiaryChangeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutAppFont = layoutAppFont;
    this.layoutEditorStyle = layoutEditorStyle;
    this.layoutEditorTool = layoutEditorTool;
    this.layoutListStyle = layoutListStyle;
    this.layoutWidgetStyle = layoutWidgetStyle;
    this.switchCloseAddress = switchCloseAddress;
    this.switchCloseShareTime = switchCloseShareTime;
    this.switchJumpSplash = switchJumpSplash;
    this.switchPush = switchPush;
    this.switchSaveOCRImage = switchSaveOCRImage;
    this.switchShowDefaultAlbum = switchShowDefaultAlbum;
    this.switchShowImgCloud = switchShowImgCloud;
    this.switchUpdateDiaryChangeTime = switchUpdateDiaryChangeTime;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppDetailsBinding>inflateInternal(inflater, R.layout.activity_app_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppDetailsBinding>inflateInternal(inflater, R.layout.activity_app_details, null, false, component);
  }

  public static ActivityAppDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppDetailsBinding)bind(component, view, R.layout.activity_app_details);
  }
}
