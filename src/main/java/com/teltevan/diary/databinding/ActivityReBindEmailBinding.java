/*
 * Holds typed references to the ten views of the activity_re_bind_email layout and provides static
 * entry points that either inflate that layout or attach to a view tree already built from it.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated sibling. That sibling hands the layout id to ViewDataBinding, whose concrete subclass
 * looks up the views and calls this class's constructor. The constructor stores each view in a
 * final public field.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.SentCodeTextView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ActivityReBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final FrameLayout layoutAuth;

  @NonNull
  public final RLinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final SentCodeTextView tvSentCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass can call this; the view references arrive already looked up from the layout
   * and are stored exactly as given, so each public field keeps one view for the binding's whole
   * life.
   */
  protected ActivityReBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, LinearLayout layoutActionBack, FrameLayout layoutAuth,
      RLinearLayout layoutCode, LinearLayout layoutToolbar, TextView tvAuth, TextView tvBindEmail,
      SentCodeTextView tvSentCode, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.layoutActionBack = layoutActionBack;
    this.layoutAuth = layoutAuth;
    this.layoutCode = layoutCode;
    this.layoutToolbar = layoutToolbar;
    this.tvAuth = tvAuth;
    this.tvBindEmail = tvBindEmail;
    this.tvSentCode = tvSentCode;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root still supplies layout parameters to
    // the inflated views without the views being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReBindEmailBinding>inflateInternal(inflater, R.layout.activity_re_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is not attached anywhere; the caller adds getRoot()
    // itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReBindEmailBinding>inflateInternal(inflater, R.layout.activity_re_bind_email, null, false, component);
  }

  public static ActivityReBindEmailBinding bind(@NonNull View view) {
    // The layout id passed along selects which binding to build, so the view is expected to be the
    // root of a tree inflated from activity_re_bind_email.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReBindEmailBinding)bind(component, view, R.layout.activity_re_bind_email);
  }
}
