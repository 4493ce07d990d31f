/*
 * Declares the binding type for the reader's image block, which holds an ImageView and a WebView
 * that a concrete subclass supplies through the protected constructor. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with the include_read_diary_image layout.
 * The bind overloads wrap a view that is already inflated, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() along.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class IncludeReadDiaryImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final WebView webView;

  protected IncludeReadDiaryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.webView = webView;
  }

  @NonNull
  public static IncludeReadDiaryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so that the default component is used; attachToRoot
    // decides whether the new tree is added to root or only takes its layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReadDiaryImageBinding>inflateInternal(inflater, R.layout.include_read_diary_image, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReadDiaryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller places it.
    return ViewDataBinding.<IncludeReadDiaryImageBinding>inflateInternal(inflater, R.layout.include_read_diary_image, null, false, component);
  }

  public static IncludeReadDiaryImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReadDiaryImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of include_read_diary_image, since the layout id
    // decides which concrete binding is built.
    return (IncludeReadDiaryImageBinding)bind(component, view, R.layout.include_read_diary_image);
  }
}
