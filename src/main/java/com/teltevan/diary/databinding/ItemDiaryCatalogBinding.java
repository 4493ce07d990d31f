/*
 * Exposes the label view and the title, time and sketch texts of the item_diary_catalog layout as
 * public final fields, and provides factory methods for that layout. The two inflate overloads
 * that take no component fetch DataBindingUtil's default and delegate to the deprecated ones.
 * Those deprecated overloads call ViewDataBinding.inflateInternal with
 * R.layout.item_diary_catalog. bind casts the binding found for an existing view to this type.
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
import com.teltevan.diary.view.RectLabelView;

public abstract class ItemDiaryCatalogBinding extends ViewDataBinding {
  @NonNull
  public final RectLabelView rectLabelView;

  @NonNull
  public final TextView tvDiarySketchText;

  @NonNull
  public final TextView tvDiaryTime;

  @NonNull
  public final TextView tvDiaryTitle;

  /**
   * Each view is stored once here and never reassigned. The subclass supplies them in this exact
   * parameter order.
   */
  protected ItemDiaryCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectLabelView rectLabelView, TextView tvDiarySketchText, TextView tvDiaryTime,
      TextView tvDiaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rectLabelView = rectLabelView;
    this.tvDiarySketchText = tvDiarySketchText;
    this.tvDiaryTime = tvDiaryTime;
    this.tvDiaryTitle = tvDiaryTitle;
  }

  @NonNull
  public static ItemDiaryCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiaryCatalogBinding>inflateInternal(inflater, R.layout.item_diary_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiaryCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<ItemDiaryCatalogBinding>inflateInternal(inflater, R.layout.item_diary_catalog, null, false, component);
  }

  public static ItemDiaryCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiaryCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view whose layout is item_diary_catalog; a view from another layout does not
    // satisfy the cast.
    return (ItemDiaryCatalogBinding)bind(component, view, R.layout.item_diary_catalog);
  }
}
