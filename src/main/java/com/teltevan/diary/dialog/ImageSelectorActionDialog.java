/*
 * Lets the user pick between two image sources and reports the pick to a listener, with no
 * arguments. showImageSelectorActionDialog creates the fragment through newInstance, which stores
 * the listener in a plain field. Nothing is saved or restored, and the host activity is never
 * tried as a fallback. onStart sizes the window, and onCreateView wires the two buttons, each
 * calling its own callback and then dismissing.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogImageSelectorActionBinding;

public class ImageSelectorActionDialog extends DialogFragment {

    private DialogImageSelectorActionBinding binding;

    public static void showImageSelectorActionDialog(AppCompatActivity appCompatActivity, OnImageSelectorActionListener onImageSelectorActionListener) {
        // Skipped for a finishing activity. commitAllowingStateLoss lets the add go through even
        // after state has been saved, and the dialog is then not restored.
        if (!appCompatActivity.isFinishing()) {
            ImageSelectorActionDialog imageSelectorActionDialog = newInstance(onImageSelectorActionListener);
            FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
            ft.add(imageSelectorActionDialog, "imageSelectorActionDialog");
            ft.commitAllowingStateLoss();
        }
    }

    private OnImageSelectorActionListener onImageSelectorActionListener;

    public static ImageSelectorActionDialog newInstance(OnImageSelectorActionListener onImageSelectorActionListener) {
        ImageSelectorActionDialog fragment = new ImageSelectorActionDialog();
        fragment.onImageSelectorActionListener = onImageSelectorActionListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // This is the narrowest of the dialogs: the screen width divided by 1.5 and truncated, so
        // 1080 px gives 720 px.
        params.width = (int) (width / 1.5);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置window背景，默认取系统活动为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 设置window属性
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_image_selector_action, container, false);
        binding.tvLocal.setOnClickListener(v -> {
            // A recreated dialog has no listener, so a tap then only dismisses it.
            if (onImageSelectorActionListener != null) {
                onImageSelectorActionListener.onLocal();
            }
            this.dismiss();
        });

        // Follows the same rule as the local button: onNetWork is called only if a listener is
        // set, and the dialog is dismissed in every case.
        binding.tvNetWork.setOnClickListener(v -> {
            if (onImageSelectorActionListener != null) {
                onImageSelectorActionListener.onNetWork();
            }
            this.dismiss();
        });
        return binding.getRoot();
    }


    /**
     * The callbacks carry no data; the receiver knows the choice only from which method was
     * called.
     */
    public interface OnImageSelectorActionListener {
        void onLocal();

        void onNetWork();
    }
}
