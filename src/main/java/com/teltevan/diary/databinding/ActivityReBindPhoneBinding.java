/*
 * Keeps typed references to the ten views of the activity_re_bind_phone layout and exposes static
 * inflate and bind entry points for it. The plain overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass the layout id to ViewDataBinding,
 * which produces the concrete subclass; that subclass feeds the looked-up views into this
 * constructor, which fixes them in final fields.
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

public abstract class ActivityReBindPhoneBinding extends ViewDataBinding {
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
   * Callable only from a subclass. The views are stored in the order received, so each public
   * field refers to one view for the binding's lifetime; note that this layout's field list
   * includes a view named tvBindEmail.
   */
  protected ActivityReBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, LinearLayout layoutActionBack, FrameLayout layoutAuth,
      RLinearLayout layoutCode, LinearLayout layoutToolbar, TextView tvAuth,
      TextView tvBindEmail, SentCodeTextView tvSentCode, TextView tvTips, TextView tvTitle) {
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
  public static ActivityReBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends its layout parameters to the inflated tree
    // without adding the tree as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReBindPhoneBinding>inflateInternal(inflater, R.layout.activity_re_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() into a
    // window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReBindPhoneBinding>inflateInternal(inflater, R.layout.activity_re_bind_phone, null, false, component);
  }

  public static ActivityReBindPhoneBinding bind(@NonNull View view) {
    // The view must come from activity_re_bind_phone, because that layout id is what picks the
    // binding class to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReBindPhoneBinding)bind(component, view, R.layout.activity_re_bind_phone);
  }
}
