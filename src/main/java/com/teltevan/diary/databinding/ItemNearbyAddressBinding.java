/*
 * Gives typed access to the single TextView of the nearby address item and provides static ways to
 * create the binding. Each inflate overload leads into ViewDataBinding.inflateInternal with
 * R.layout.item_nearby_address. Each bind overload leads into ViewDataBinding.bind. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class ItemNearbyAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNearbyAddress;

  protected ItemNearbyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNearbyAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text view is fixed at construction; the field is final and marked non-null, so a
    // subclass must pass the mapped view.
    this.tvNearbyAddress = tvNearbyAddress;
  }

  @NonNull
  public static ItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNearbyAddressBinding>inflateInternal(inflater, R.layout.item_nearby_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the root's layout attributes have no
    // parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parented overload, but with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemNearbyAddressBinding>inflateInternal(inflater, R.layout.item_nearby_address, null, false, component);
  }

  public static ItemNearbyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from item_nearby_address; the cast narrows the base ViewDataBinding
    // result to this type.
    return (ItemNearbyAddressBinding)bind(component, view, R.layout.item_nearby_address);
  }
}
