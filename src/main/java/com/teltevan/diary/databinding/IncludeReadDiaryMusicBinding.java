/*
 * Declares the binding type for the reader's music block: a play-action row with start and stop
 * icons, a progress bar and a TextView for the track name. All of them are set once through the
 * protected constructor and kept as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with include_read_diary_music, and bind casts the binding
 * attached to an existing view. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;

public abstract class IncludeReadDiaryMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout layoutPlayAction;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Subclasses pass the views in this parameter order, which need not match the order of their
   * slots in the mapped array.
   */
  protected IncludeReadDiaryMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart, ImageView ivStop, LinearLayout layoutPlayAction, ProgressBar loading,
      TextView tvMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.layoutPlayAction = layoutPlayAction;
    this.loading = loading;
    this.tvMusicName = tvMusicName;
  }

  @NonNull
  public static IncludeReadDiaryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReadDiaryMusicBinding>inflateInternal(inflater, R.layout.include_read_diary_music, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReadDiaryMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadDiaryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<IncludeReadDiaryMusicBinding>inflateInternal(inflater, R.layout.include_read_diary_music, null, false, component);
  }

  public static IncludeReadDiaryMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReadDiaryMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of include_read_diary_music.
    return (IncludeReadDiaryMusicBinding)bind(component, view, R.layout.include_read_diary_music);
  }
}
