/*
 * Gives typed, final references to views of the activity_account_setting layout. These are the
 * toolbar with its back action and title, the head image, rows for nickname, phone, email, WX and
 * QQ with their text views, and the logout and delete-user-data text views. inflate creates the
 * layout from R.layout.activity_account_setting and bind wraps an existing tree. Both reach
 * ViewDataBinding, which picks the concrete binding for that layout.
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

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final LinearLayout layoutPhoneNum;

  @NonNull
  public final LinearLayout layoutQQ;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutWX;

  @NonNull
  public final TextView tvDeleteUserData;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  /**
   * Views are listed grouped by class (ImageView, then LinearLayout, then TextView) and sorted by
   * name within each group. The subclass passes them from its bindings array in exactly this
   * order, so adding a view means changing both lists together.
   */
  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImage, LinearLayout layoutActionBack,
      LinearLayout layoutEmail, LinearLayout layoutHead, LinearLayout layoutNickname,
      LinearLayout layoutPhoneNum, LinearLayout layoutQQ, LinearLayout layoutToolbar,
      LinearLayout layoutWX, TextView tvDeleteUserData, TextView tvEmail, TextView tvLogout,
      TextView tvNickName, TextView tvPhoneNum, TextView tvQQ, TextView tvTitle, TextView tvWx) {
    // _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImage = ivHeadImage;
    this.layoutActionBack = layoutActionBack;
    this.layoutEmail = layoutEmail;
    this.layoutHead = layoutHead;
    this.layoutNickname = layoutNickname;
    this.layoutPhoneNum = layoutPhoneNum;
    this.layoutQQ = layoutQQ;
    this.layoutToolbar = layoutToolbar;
    this.layoutWX = layoutWX;
    this.tvDeleteUserData = tvDeleteUserData;
    this.tvEmail = tvEmail;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvPhoneNum = tvPhoneNum;
    this.tvQQ = tvQQ;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  /**
   * root provides layout parameters, and attachToRoot true also adds the inflated tree to root.
   */
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to the binding; the non-deprecated overloads use DataBindingUtil's
   * default instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_account_setting, using the default component.
   */
  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
