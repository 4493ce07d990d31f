/*
 * Exposes the views of the dialog_font_download layout, an image, a tips text, and cancel and
 * download actions, as final fields. inflate builds the tree from that layout and bind wraps an
 * existing one. Every overload that lacks a component argument forwards with
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class DialogFontDownloadBinding extends ViewDataBinding {
  /**
   * imageView is the only non-text view, so any picture must be set on it directly because no
   * variable supplies one.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTips;

  /**
   * The view arguments are in alphabetical order, imageView, tvCancel, tvDownload, tvTips, which a
   * subclass must keep.
   */
  protected DialogFontDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvCancel, TextView tvDownload, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only sets the layout parameters of the returned view.
    return ViewDataBinding.<DialogFontDownloadBinding>inflateInternal(inflater, R.layout.dialog_font_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, with its layout_ attributes unapplied.
    return ViewDataBinding.<DialogFontDownloadBinding>inflateInternal(inflater, R.layout.dialog_font_download, null, false, component);
  }

  public static DialogFontDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFontDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was inflated from a different layout.
    return (DialogFontDownloadBinding)bind(component, view, R.layout.dialog_font_download);
  }
}
