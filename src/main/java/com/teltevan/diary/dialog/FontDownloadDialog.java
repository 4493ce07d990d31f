/*
 * Asks whether to download a font package, showing its preview image and size, and forwards the
 * choice to a listener. It is modal: touches outside and back presses are ignored, so only the
 * Cancel or Download button closes it. The CardFontStyle is written to saved state and read back
 * in onCreateView, which then takes the listener from the host activity. The host must therefore
 * implement OnFontDownloadListener if the fragment can be recreated.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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
import androidx.fragment.app.FragmentTransaction;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogFontDownloadBinding;
import com.teltevan.diary.model.CardFontStyle;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;

public class FontDownloadDialog extends DialogFragment {

    private DialogFontDownloadBinding binding;

    private CardFontStyle fontStyle;

    public static FontDownloadDialog showFontDownloadDialog(AppCompatActivity appCompatActivity, CardFontStyle fontStyle, OnFontDownloadListener onFontDownloadListener) {
        // Stays null when the activity is finishing, so callers must check the returned value
        // before using it.
        FontDownloadDialog dialog = null;
        if (!appCompatActivity.isFinishing()) {
            dialog = newInstance(fontStyle, onFontDownloadListener);
            FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "fontDownloadDialog");
            ft.commitAllowingStateLoss();
        }
        return dialog;
    }

    private OnFontDownloadListener onFontDownloadListener;

    public static FontDownloadDialog newInstance(CardFontStyle fontStyle, OnFontDownloadListener onFontDownloadListener) {
        FontDownloadDialog fragment = new FontDownloadDialog();
        fragment.fontStyle = fontStyle;
        fragment.onFontDownloadListener = onFontDownloadListener;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Consuming the back key's down event keeps the default back handling from running, so
            // the dialog stays open.
            if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                return true;
            }

            return false;
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // The width is the screen width divided by 1.2 and truncated, so 1080 px gives 900 px.
        params.width = (int) (width / 1.2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置window背景，默认取系统活动为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 设置window属性
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fontStyle is null only after the system recreated the fragment without newInstance. The
        // serialized style and the activity, used as the listener, then take the place of the lost
        // fields. A first show needs a non-null fontStyle, since it is dereferenced just below.
        if (savedInstanceState != null && fontStyle == null) {
            fontStyle = (CardFontStyle) savedInstanceState.getSerializable("CARD_FONT_STYLE");
            onFontDownloadListener = (OnFontDownloadListener) getActivity();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_font_download, container, false);
        GlideUtil.loadFontImg(getContext(), binding.imageView, fontStyle.getFontPicUrl());
        binding.tvTips.setText("字体包大约" + fontStyle.getFontSize());
        binding.tvCancel.setOnClickListener(v -> {
            // A fast repeat tap, as DoubleClickUtils reports it, is dropped so that a double tap
            // does not call the listener twice.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            onFontDownloadListener.onDownloadFontCancel();
            this.dismiss();
        });

        binding.tvDownload.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            onFontDownloadListener.onDownloadFont(fontStyle);
            this.dismiss();
        });

        return binding.getRoot();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        try {
            // Clearing first drops whatever the bundle already held, leaving only the style under
            // the key that onCreateView reads, plus what super then adds. Any exception is
            // swallowed so that saving state cannot crash the host.
            outState.clear();
            outState.putSerializable("CARD_FONT_STYLE", fontStyle);
            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {
        }

    }

    public interface OnFontDownloadListener {
        void onDownloadFont(CardFontStyle fontStyle);

        void onDownloadFontCancel();
    }
}
