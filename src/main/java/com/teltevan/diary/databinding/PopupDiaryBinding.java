/*
 * Binding type for the diary popup layout; it declares no view fields, so only the root is
 * reachable through it. Its static factories either inflate R.layout.popup_diary through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind. The
 * shorter overloads add DataBindingUtil's default component.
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

public abstract class PopupDiaryBinding extends ViewDataBinding {
  protected PopupDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the local field count is forwarded, because no child views are held.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the attachToRoot semantics are those of the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the popup layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PopupDiaryBinding>inflateInternal(inflater, R.layout.popup_diary, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the popup root comes back detached.
    return ViewDataBinding.<PopupDiaryBinding>inflateInternal(inflater, R.layout.popup_diary, null, false, component);
  }

  public static PopupDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_diary layout; the cast narrows the base result.
    return (PopupDiaryBinding)bind(component, view, R.layout.popup_diary);
  }
}
