/*
 * Wraps the item_editor_music layout, exposing its single music-name TextView as a non-null final
 * field. The two component-free inflate overloads pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal with
 * R.layout.item_editor_music, and bind casts the binding of an existing view to this type.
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

public abstract class ItemEditorMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMusicName;

  protected ItemEditorMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMusicName) {
    // The subclass passes 0 as _localFieldCount, so ViewDataBinding tracks no observable fields
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMusicName = tvMusicName;
  }

  @NonNull
  public static ItemEditorMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditorMusicBinding>inflateInternal(inflater, R.layout.item_editor_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view is returned detached, with no parent layout parameters.
    return ViewDataBinding.<ItemEditorMusicBinding>inflateInternal(inflater, R.layout.item_editor_music, null, false, component);
  }

  public static ItemEditorMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_editor_music.
    return (ItemEditorMusicBinding)bind(component, view, R.layout.item_editor_music);
  }
}
