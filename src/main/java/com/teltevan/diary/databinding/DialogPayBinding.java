/*
 * Gives typed access to the views of the dialog_pay layout: two LinearLayout rows, each with an
 * ImageView and a discount TextView, plus TextViews for the goods name, order price and pay
 * action. Static inflate and bind methods create the binding. Variants without a component look up
 * DataBindingUtil's default component and delegate to the deprecated forms, which call
 * inflateInternal or bind with R.layout.dialog_pay. The concrete subclass fills the final fields
 * through the protected constructor.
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

public abstract class DialogPayBinding extends ViewDataBinding {
  /**
   * Paired with layoutAli and tvAliDiscount in the same row of the layout.
   */
  @NonNull
  public final ImageView checkBoxAli;

  /**
   * Paired with layoutWx and tvWxDiscount.
   */
  @NonNull
  public final ImageView checkBoxWx;

  /**
   * The container of one option row; checkBoxAli and tvAliDiscount sit inside it.
   */
  @NonNull
  public final LinearLayout layoutAli;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final TextView tvAliDiscount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvWxDiscount;

  /**
   * The nine views arrive in alphabetical field order, not in layout order; a subclass must match
   * this order exactly.
   */
  protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBoxAli, ImageView checkBoxWx, LinearLayout layoutAli, LinearLayout layoutWx,
      TextView tvAliDiscount, TextView tvGoodsName, TextView tvOrderPrice, TextView tvPay,
      TextView tvWxDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAli = checkBoxAli;
    this.checkBoxWx = checkBoxWx;
    this.layoutAli = layoutAli;
    this.layoutWx = layoutWx;
    this.tvAliDiscount = tvAliDiscount;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPay = tvPay;
    this.tvWxDiscount = tvWxDiscount;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where to attach the root view.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  public static DialogPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding is requested for R.layout.dialog_pay.
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }
}
