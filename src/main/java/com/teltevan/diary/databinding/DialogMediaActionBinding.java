/*
 * Holds the three TextViews of the dialog_media_action layout, tvAddMusic, tvAddUrl and
 * tvAddVideo, as public final fields. Static inflate and bind methods produce a binding for that
 * layout. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * versions, and those call inflateInternal or bind with R.layout.dialog_media_action. A subclass
 * provides the actual views through the protected constructor.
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

public abstract class DialogMediaActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddMusic;

  @NonNull
  public final TextView tvAddUrl;

  @NonNull
  public final TextView tvAddVideo;

  /**
   * Parameter order is alphabetical by field name and may differ from the order of the views in
   * the layout.
   */
  protected DialogMediaActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddMusic, TextView tvAddUrl, TextView tvAddVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddMusic = tvAddMusic;
    this.tvAddUrl = tvAddUrl;
    this.tvAddVideo = tvAddVideo;
  }

  @NonNull
  public static DialogMediaActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMediaActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<DialogMediaActionBinding>inflateInternal(inflater, R.layout.dialog_media_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMediaActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMediaActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogMediaActionBinding>inflateInternal(inflater, R.layout.dialog_media_action, null, false, component);
  }

  public static DialogMediaActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMediaActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the layout id passed is dialog_media_action.
    return (DialogMediaActionBinding)bind(component, view, R.layout.dialog_media_action);
  }
}
