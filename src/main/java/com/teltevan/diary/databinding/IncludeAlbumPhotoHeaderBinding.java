/*
 * Gives typed, non-null access to the views of the include_album_photo_header layout. Two of its
 * fields are nested bindings, one for the loading part and one for the empty-data part. The
 * inflate overloads create the layout and bind wraps one already inflated; both go through
 * ViewDataBinding with the layout id. The protected constructor stores every view once and
 * registers the two nested bindings as contained by this one, so the pair is tied to this binding
 * from construction on.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class IncludeAlbumPhotoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final DiagonalLayout diagonalLayout;

  /**
   * The binding of a nested layout rather than a plain view; its own fields reach the views inside
   * that part.
   */
  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final IncludeEmptyDataBinding includeNoData;

  @NonNull
  public final KenBurnsView ivCover;

  @NonNull
  public final RRelativeLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutAlbumName;

  @NonNull
  public final FrameLayout layoutNetwork;

  @NonNull
  public final TextView tvAlbumCreateTime;

  @NonNull
  public final TextView tvAlbumDesc;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final View viewMask;

  /**
   * Takes the two nested bindings, already built, alongside the plain views, in field-name order.
   */
  protected IncludeAlbumPhotoHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiagonalLayout diagonalLayout, IncludeLoadingBinding includeLoading,
      IncludeEmptyDataBinding includeNoData, KenBurnsView ivCover, RRelativeLayout layoutAdd,
      LinearLayout layoutAlbumName, FrameLayout layoutNetwork, TextView tvAlbumCreateTime,
      TextView tvAlbumDesc, TextView tvAlbumName, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diagonalLayout = diagonalLayout;
    this.includeLoading = includeLoading;
    // Each nested field is assigned before it is registered, because setContainedBinding is given
    // the field. Registering links the nested binding to this one, so its rebind requests go
    // through this binding.
    setContainedBinding(this.includeLoading);
    this.includeNoData = includeNoData;
    setContainedBinding(this.includeNoData);
    this.ivCover = ivCover;
    this.layoutAdd = layoutAdd;
    this.layoutAlbumName = layoutAlbumName;
    this.layoutNetwork = layoutNetwork;
    this.tvAlbumCreateTime = tvAlbumCreateTime;
    this.tvAlbumDesc = tvAlbumDesc;
    this.tvAlbumName = tvAlbumName;
    this.viewMask = viewMask;
  }

  /**
   * Inflates under the given parent with the default component. When attachToRoot is false, the
   * caller must add the returned root itself.
   */
  @NonNull
  public static IncludeAlbumPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAlbumPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id, which inflates the tree, nested parts
    // included, and returns the matching binding.
    return ViewDataBinding.<IncludeAlbumPhotoHeaderBinding>inflateInternal(inflater, R.layout.include_album_photo_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAlbumPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAlbumPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its root-level
    // layout parameters are not applied.
    return ViewDataBinding.<IncludeAlbumPhotoHeaderBinding>inflateInternal(inflater, R.layout.include_album_photo_header, null, false, component);
  }

  public static IncludeAlbumPhotoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, with the layout id picking the binding class;
   * the cast narrows the result.
   */
  @Deprecated
  public static IncludeAlbumPhotoHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeAlbumPhotoHeaderBinding)bind(component, view, R.layout.include_album_photo_header);
  }
}
