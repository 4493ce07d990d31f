/*
 * Declares the typed view holder for the editor tool-configuration layout and the static ways to
 * obtain it. The inflate overloads build the layout through inflateInternal, and bind wraps a view
 * that is already inflated. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates to its deprecated counterpart. As a result, only the deprecated
 * methods name the layout resource.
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

public abstract class ActivityEditorToolConfigBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from arguments supplied by the concrete
   * subclass; which view lands in which field depends only on that argument order.
   */
  @NonNull
  public final CheckBox cbBackground;

  @NonNull
  public final CheckBox cbDivider;

  @NonNull
  public final CheckBox cbForeground;

  @NonNull
  public final CheckBox cbItalic;

  @NonNull
  public final CheckBox cbOl;

  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final CheckBox cbStrikeThrough;

  @NonNull
  public final CheckBox cbTextSize;

  @NonNull
  public final CheckBox cbTime;

  @NonNull
  public final CheckBox cbTransformationImage;

  @NonNull
  public final CheckBox cbTransformationVoice;

  @NonNull
  public final CheckBox cbUl;

  @NonNull
  public final CheckBox cbUnderline;

  @NonNull
  public final CheckBox cbUrl;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * The int is the number of observable fields the subclass tracks. The view arguments come in the
   * same order as the field declarations and are stored as given.
   */
  protected ActivityEditorToolConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbBackground, CheckBox cbDivider, CheckBox cbForeground, CheckBox cbItalic,
      CheckBox cbOl, CheckBox cbRecord, CheckBox cbStrikeThrough, CheckBox cbTextSize,
      CheckBox cbTime, CheckBox cbTransformationImage, CheckBox cbTransformationVoice,
      CheckBox cbUl, CheckBox cbUnderline, CheckBox cbUrl, LinearLayout layoutActionBack,
      LinearLayout layoutActionDone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBackground = cbBackground;
    this.cbDivider = cbDivider;
    this.cbForeground = cbForeground;
    this.cbItalic = cbItalic;
    this.cbOl = cbOl;
    this.cbRecord = cbRecord;
    this.cbStrikeThrough = cbStrikeThrough;
    this.cbTextSize = cbTextSize;
    this.cbTime = cbTime;
    this.cbTransformationImage = cbTransformationImage;
    this.cbTransformationVoice = cbTransformationVoice;
    this.cbUl = cbUl;
    this.cbUnderline = cbUnderline;
    this.cbUrl = cbUrl;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates using the default component. root supplies layout parameters, and it receives the
   * inflated tree only when attachToRoot is true.
   */
  @NonNull
  public static ActivityEditorToolConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditorToolConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the one in the two-argument overload, with
    // R.layout.activity_editor_tool_config as the layout.
    return ViewDataBinding.<ActivityEditorToolConfigBinding>inflateInternal(inflater, R.layout.activity_editor_tool_config, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityEditorToolConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditorToolConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditorToolConfigBinding>inflateInternal(inflater, R.layout.activity_editor_tool_config, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityEditorToolConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditorToolConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-class result to this binding type.
    return (ActivityEditorToolConfigBinding)bind(component, view, R.layout.activity_editor_tool_config);
  }
}
