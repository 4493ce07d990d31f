/*
 * Shows a centered dialog with two actions for one photo record, deleting it or adding photos to
 * it. Both actions are forwarded to a listener. The photo and the listener come in through
 * newInstance. Only the photo is saved across recreation. Each action either calls the listener
 * with the photo or, if there is no listener, passes a retry message to IToast.show, and then
 * dismisses.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogPhotoRecordActionBinding;
import com.teltevan.diary.model.photo.PhotoInfo;
import com.teltevan.diary.utils.IToast;

/**
 * 花样记录图片操作弹框
 */
public class PhotoRecordActionDialog extends DialogFragment {

    private DialogPhotoRecordActionBinding binding;

    /**
     * Passed to whichever listener method the user triggers. After recreation it is restored from
     * the bundle.
     */
    private PhotoInfo photoInfo;
    /**
     * The listener has no fallback to the activity and is not saved, so after recreation it is
     * null and both actions take the message branch.
     */
    private OnPhotoRecordActionListener onPhotoRecordActionListener;

    public static void showPhotoRecordDialog(AppCompatActivity activity,
                                             PhotoInfo photoInfo,
                                             OnPhotoRecordActionListener onPhotoRecordActionListener) {
        // When the activity is finishing nothing is added. The add uses commitAllowingStateLoss so
        // it does not throw after state is saved.
        if (!activity.isFinishing()) {
            //防止在onSaveInstanceState之后使用commit或者show而产生的异常
            PhotoRecordActionDialog photoRecordActionDialog = newInstance(photoInfo, onPhotoRecordActionListener);
            activity.getSupportFragmentManager().beginTransaction().add(photoRecordActionDialog, "PhotoRecordActionDialog").commitAllowingStateLoss();
        }
    }

    public static PhotoRecordActionDialog newInstance(PhotoInfo photoInfo,
                                                      OnPhotoRecordActionListener onPhotoRecordActionListener) {
        PhotoRecordActionDialog photoRecordActionDialog = new PhotoRecordActionDialog();
        photoRecordActionDialog.photoInfo = photoInfo;
        photoRecordActionDialog.onPhotoRecordActionListener = onPhotoRecordActionListener;
        return photoRecordActionDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null == dialog) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes(); //获取对应窗口的属性，以便进行更改
        // Example: a 1080-pixel screen gives 1080 / 1.4 = 771.43, which the cast cuts to 771
        // pixels.
        attrs.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.4); //宽度设置为屏幕宽度的1/1.4
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        //一定要设置Background，如果不设置，window属性设置无效
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(attrs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_photo_record_action, container, false);

        //当因内存不足等原因被系统杀掉时，重新读取缓存数据
        if (photoInfo == null && savedInstanceState != null) {
            // The fields are null after recreation, so the photo comes back from the Parcelable
            // written in onSaveInstanceState.
            photoInfo = savedInstanceState.getParcelable("PHOTO_INFO");
        }

        //删除记录
        binding.tvDeleteRecord.setOnClickListener(view -> {
            // The listener gets the photo, otherwise the message is shown; the dialog closes in
            // both cases.
            if (onPhotoRecordActionListener != null) {
                onPhotoRecordActionListener.onDeleteRecord(photoInfo);
            } else {
                IToast.show(getContext(), "对话框异常，请重试");
            }
            dismiss();
        });

        //补充照片
        binding.tvAppendPhoto.setOnClickListener(view -> {
            if (onPhotoRecordActionListener != null) {
                onPhotoRecordActionListener.onAppendPhoto(photoInfo);
            } else {
                IToast.show(getContext(), "对话框异常，请重试");
            }
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //防止因内存不足等原因导致进程被系统杀掉的异常捕获，用于缓存对象
        try {
            if (photoInfo != null) {
                // Clearing drops any entries already in the bundle before the photo is stored.
                outState.clear();
                outState.putParcelable("PHOTO_INFO", photoInfo);
            }
        } catch (Exception e) {
            // ignore
        }
        // super runs outside the try, so the base state is saved even if storing the photo throws.
        super.onSaveInstanceState(outState);
    }

    public interface OnPhotoRecordActionListener {
        void onDeleteRecord(PhotoInfo photoInfo); //删除记录
        void onAppendPhoto(PhotoInfo photoInfo); //补充照片
    }

}
