/*
 * Exposes typed, final references to the twelve id-bearing views of R.layout.activity_temp_memo:
 * an EditText, a RadioGroup, two RadioButtons, a RecyclerView, a FrameLayout, two LinearLayouts
 * and four TextViews. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that is already inflated. The
 * forms without a component use DataBindingUtil.getDefaultComponent(). Each field is assigned once
 * in the constructor.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;

/**
 * Abstract: callers obtain instances only from the static inflate and bind factories, which return
 * the layout's concrete binding.
 */
public abstract class ActivityTempMemoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final FrameLayout layoutRecyclerView;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRemoveAll;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve views in alphabetical field order. rb1 and rb2, the two LinearLayouts and the four
   * TextViews share types, so a subclass that passed them out of order would compile and run with
   * swapped views.
   */
  protected ActivityTempMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, LinearLayout layoutActionBack, FrameLayout layoutRecyclerView,
      LinearLayout layoutToolbar, RadioGroup radioGroup, RadioButton rb1, RadioButton rb2,
      RecyclerView recyclerView, TextView tvAdd, TextView tvRemoveAll, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.layoutActionBack = layoutActionBack;
    this.layoutRecyclerView = layoutRecyclerView;
    this.layoutToolbar = layoutToolbar;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvRemoveAll = tvRemoveAll;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityTempMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit type argument fixes the return type; component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityTempMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTempMemoBinding>inflateInternal(inflater, R.layout.activity_temp_memo, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityTempMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false attach leaves the root view detached.
    return ViewDataBinding.<ActivityTempMemoBinding>inflateInternal(inflater, R.layout.activity_temp_memo, null, false, component);
  }

  /**
   * Builds the binding from a view tree already inflated from this layout.
   */
  public static ActivityTempMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the downcast.
    return (ActivityTempMemoBinding)bind(component, view, R.layout.activity_temp_memo);
  }
}
