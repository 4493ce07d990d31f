/*
 * Holds typed handles to six views of the photo-upload layout and offers factories that create the
 * binding. The inflate overloads and bind all end in the library's inflateInternal or bind with
 * the activity_upload_photo layout id. Overloads without a component supply DataBindingUtil's
 * default component, and those taking one are marked deprecated.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;

public abstract class ActivityUploadPhotoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRecordDesc;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * The views arrive already mapped and cast by the subclass constructor. The superclass receives
   * only the component, the root and the count of observed fields, which
   * ActivityUploadPhotoBindingImpl passes as 0.
   */
  protected ActivityUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRecordDesc, LinearLayout layoutActionBack, LinearLayout layoutUpload,
      RecyclerView recyclerView, TextView tvAddress, TextView tvAlbumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRecordDesc = etRecordDesc;
    this.layoutActionBack = layoutActionBack;
    this.layoutUpload = layoutUpload;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvAlbumName = tvAlbumName;
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<ActivityUploadPhotoBinding>inflateInternal(inflater, R.layout.activity_upload_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ActivityUploadPhotoBinding>inflateInternal(inflater, R.layout.activity_upload_photo, null, false, component);
  }

  public static ActivityUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_upload_photo.
    return (ActivityUploadPhotoBinding)bind(component, view, R.layout.activity_upload_photo);
  }
}
