/*
 * Gives typed access to the views of the activity_whole_pattern_checking layout: a toolbar row
 * with a title, a message text, a pattern indicator, a pattern lock view from the patternlocker
 * library, and a forget-lock row with its text. A caller gets an instance in one of two ways. The
 * static inflate methods build a new view tree from that layout, and bind wraps a tree that was
 * already inflated from it. In both cases a concrete subclass finds the views and passes them to
 * the protected constructor. Each overload without a component argument forwards to the one with
 * it, supplying DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;

public abstract class ActivityWholePatternCheckingBinding extends ViewDataBinding {
  /**
   * All seven view fields are final and set once in the constructor, so a holder can cache them
   * for the life of the binding.
   */
  @NonNull
  public final LinearLayout layoutForgetLock;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final PatternIndicatorView patternIndicatorView;

  /**
   * This is the view that receives the drawn pattern, while patternIndicatorView is a separate
   * widget from the same library.
   */
  @NonNull
  public final PatternLockerView patternLockView;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView tvForgetLock;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters after _localFieldCount are in alphabetical field order, so a subclass must
   * match views to parameters by name, not by their position in the layout.
   */
  protected ActivityWholePatternCheckingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutForgetLock, LinearLayout layoutToolbar,
      PatternIndicatorView patternIndicatorView, PatternLockerView patternLockView,
      TextView textMsg, TextView tvForgetLock, TextView tvTitle) {
    // The superclass has to be built first, and _localFieldCount tells it how many observable
    // fields it must track for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutForgetLock = layoutForgetLock;
    this.layoutToolbar = layoutToolbar;
    this.patternIndicatorView = patternIndicatorView;
    this.patternLockView = patternLockView;
    this.textMsg = textMsg;
    this.tvForgetLock = tvForgetLock;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWholePatternCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWholePatternCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root is only used to work
    // out the layout parameters of the returned root view.
    return ViewDataBinding.<ActivityWholePatternCheckingBinding>inflateInternal(inflater, R.layout.activity_whole_pattern_checking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWholePatternCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWholePatternCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root's layout_ attributes are not resolved against
    // any parent, and the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityWholePatternCheckingBinding>inflateInternal(inflater, R.layout.activity_whole_pattern_checking, null, false, component);
  }

  public static ActivityWholePatternCheckingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWholePatternCheckingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_whole_pattern_checking, and the returned
    // binding is cast to this type, which throws ClassCastException if the library produces a
    // binding of another class.
    return (ActivityWholePatternCheckingBinding)bind(component, view, R.layout.activity_whole_pattern_checking);
  }
}
