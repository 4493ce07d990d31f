/*
 * Gives typed, non-null access to the eighteen views with ids in the fm_mine layout, from the
 * cover and header images to the row containers and the profile text views. Callers get an
 * instance in one of two ways: the inflate overloads create the layout, and bind wraps views that
 * were already inflated. Both paths go through ViewDataBinding, which builds the concrete subclass
 * and passes the matched views to the protected constructor. Every field is final and set once
 * there, so each one keeps pointing at the same view for the life of the binding.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.florent37.diagonallayout.DiagonalLayout;
import com.teltevan.diary.R;
import com.ruffian.library.widget.RRelativeLayout;

public abstract class FmMineBinding extends ViewDataBinding {
  @NonNull
  public final DiagonalLayout diagonalLayout;

  @NonNull
  public final KenBurnsView ivCover;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout layoutAppDetailsSetting;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutDrafts;

  @NonNull
  public final LinearLayout layoutExport;

  @NonNull
  public final RRelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final LinearLayout layoutRecovery;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutSkin;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final LinearLayout layoutWidget;

  @NonNull
  public final TextView tvExpiryTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final View viewMask;

  /**
   * Takes views that are already matched to their ids and stores each in its field.
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass tracks.
   * Arguments come in field-name order, not layout order. A subclass must pass each view in the
   * matching position: a wrong type fails its cast, and a swap between two views of the same type
   * goes unnoticed.
   */
  protected FmMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiagonalLayout diagonalLayout, KenBurnsView ivCover, ImageView ivHeader,
      LinearLayout layoutAppDetailsSetting, LinearLayout layoutCenter, LinearLayout layoutDrafts,
      LinearLayout layoutExport, RRelativeLayout layoutHeader, LinearLayout layoutLock,
      LinearLayout layoutRecovery, LinearLayout layoutSetting, LinearLayout layoutSkin,
      LinearLayout layoutVip, LinearLayout layoutWidget, TextView tvExpiryTime, TextView tvNickName,
      TextView tvUserLevel, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diagonalLayout = diagonalLayout;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.layoutAppDetailsSetting = layoutAppDetailsSetting;
    this.layoutCenter = layoutCenter;
    this.layoutDrafts = layoutDrafts;
    this.layoutExport = layoutExport;
    this.layoutHeader = layoutHeader;
    this.layoutLock = layoutLock;
    this.layoutRecovery = layoutRecovery;
    this.layoutSetting = layoutSetting;
    this.layoutSkin = layoutSkin;
    this.layoutVip = layoutVip;
    this.layoutWidget = layoutWidget;
    this.tvExpiryTime = tvExpiryTime;
    this.tvNickName = tvNickName;
    this.tvUserLevel = tvUserLevel;
    this.viewMask = viewMask;
  }

  /**
   * Inflates fm_mine under the given parent using the default component. When attachToRoot is
   * false, the parent only supplies layout parameters, and the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with the layout id, which inflates the views and returns the
    // binding for this layout. The component is handed on unchanged.
    return ViewDataBinding.<FmMineBinding>inflateInternal(inflater, R.layout.fm_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters on the file's root element are not applied
   * and the root comes back detached.
   */
  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the non-deprecated overloads call through
   * with DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmMineBinding>inflateInternal(inflater, R.layout.fm_mine, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fm_mine, using the default component.
   */
  public static FmMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The fm_mine layout id selects which binding class the library builds for the view, and the
    // cast narrows the general result to this type.
    return (FmMineBinding)bind(component, view, R.layout.fm_mine);
  }
}
