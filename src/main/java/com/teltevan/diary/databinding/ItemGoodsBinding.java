/*
 * Holds the activity price, goods name and goods price TextViews of the item_goods layout as
 * public final fields, set once by the protected constructor. The inflate overloads without a
 * component use DataBindingUtil's default and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with R.layout.item_goods, and bind casts the binding of an
 * existing view to this type.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvActivityPrice;

  @NonNull
  public final android.widget.TextView tvGoodsName;

  @NonNull
  public final android.widget.TextView tvGoodsPrice;

  /**
   * All three parameters are TextViews, so a subclass passing them in the wrong order still
   * compiles but fills the wrong fields. The order is tvActivityPrice, tvGoodsName, tvGoodsPrice.
   */
  protected ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvActivityPrice,
      android.widget.TextView tvGoodsName,
      android.widget.TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActivityPrice = tvActivityPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the view unattached, without parent layout parameters.
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, null, false, component);
  }

  public static ItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_goods; the cast does not hold for other layouts.
    return (ItemGoodsBinding)bind(component, view, R.layout.item_goods);
  }
}
