/*
 * Gives typed, non-null access to the two views with ids in the fm_pic layout: a PhotoView and a
 * WebView. Instances come from the inflate overloads, which create the views, or from bind, which
 * wraps views that were already inflated. Both go through ViewDataBinding, and the protected
 * constructor sets the final fields once.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.teltevan.diary.R;

public abstract class FmPicBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final WebView webView;

  /**
   * Stores the two views a subclass matched by id; a subclass must pass the PhotoView first and
   * the WebView second.
   */
  protected FmPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.webView = webView;
  }

  /**
   * Inflates under the given parent with the default component. When attachToRoot is true, the
   * root is added to that parent during inflation.
   */
  @NonNull
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the non-deprecated overloads call it with
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmPicBinding>inflateInternal(inflater, R.layout.fm_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root is created detached and its root-level layout
   * parameters are not applied.
   */
  @Deprecated
  @NonNull
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmPicBinding>inflateInternal(inflater, R.layout.fm_pic, null, false, component);
  }

  public static FmPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The fm_pic layout id picks the binding class for an already inflated view, and the cast
   * narrows the result.
   */
  @Deprecated
  public static FmPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmPicBinding)bind(component, view, R.layout.fm_pic);
  }
}
