/*
 * Declares the binding type for a text section of the reader, holding a single TextView,
 * tvSection, set through the protected constructor. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal with include_read_diary_text, either under a given parent or
 * with no parent and no attaching. The bind overloads wrap a view that is already inflated, and
 * forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class IncludeReadDiaryTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSection;

  protected IncludeReadDiaryTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSection = tvSection;
  }

  @NonNull
  public static IncludeReadDiaryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReadDiaryTextBinding>inflateInternal(inflater, R.layout.include_read_diary_text, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReadDiaryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and the caller places it.
    return ViewDataBinding.<IncludeReadDiaryTextBinding>inflateInternal(inflater, R.layout.include_read_diary_text, null, false, component);
  }

  public static IncludeReadDiaryTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReadDiaryTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of include_read_diary_text.
    return (IncludeReadDiaryTextBinding)bind(component, view, R.layout.include_read_diary_text);
  }
}
