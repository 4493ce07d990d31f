/*
 * Typed view holder for the include_diary_info layout, with ten final view fields that the
 * constructor sets once: four LinearLayout containers, two ImageViews and four TextViews.
 * Instances come from the static inflate and bind methods. These resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.include_diary_info. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class IncludeDiaryInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNotShowKeyBoard;

  @NonNull
  public final LinearLayout layoutRedo;

  @NonNull
  public final LinearLayout layoutShowKeyBoard;

  @NonNull
  public final LinearLayout layoutUndo;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvWordCount1;

  @NonNull
  public final ImageView undo;

  /**
   * Subclasses pass the views already found in the tree, in this parameter order, along with the
   * number of observable local fields the base class should track.
   */
  protected IncludeDiaryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNotShowKeyBoard, LinearLayout layoutRedo, LinearLayout layoutShowKeyBoard,
      LinearLayout layoutUndo, ImageView redo, TextView tvLocation, TextView tvWeather,
      TextView tvWordCount, TextView tvWordCount1, ImageView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNotShowKeyBoard = layoutNotShowKeyBoard;
    this.layoutRedo = layoutRedo;
    this.layoutShowKeyBoard = layoutShowKeyBoard;
    this.layoutUndo = layoutUndo;
    this.redo = redo;
    this.tvLocation = tvLocation;
    this.tvWeather = tvWeather;
    this.tvWordCount = tvWordCount;
    this.tvWordCount1 = tvWordCount1;
    this.undo = undo;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. A non-null root also supplies
   * the layout parameters.
   */
  @NonNull
  public static IncludeDiaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit binding component; the non-deprecated overload above
   * routes here.
   */
  @Deprecated
  @NonNull
  public static IncludeDiaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<IncludeDiaryInfoBinding>inflateInternal(inflater, R.layout.include_diary_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static IncludeDiaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDiaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the view is created detached.
    return ViewDataBinding.<IncludeDiaryInfoBinding>inflateInternal(inflater, R.layout.include_diary_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static IncludeDiaryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDiaryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view. The result is
    // cast to this type.
    return (IncludeDiaryInfoBinding)bind(component, view, R.layout.include_diary_info);
  }
}
