/*
 * Offers three choices in a full-width popup anchored under a view. The private constructor
 * inflates the layout, sets size, background and touch behavior, and wires each choice so that it
 * first dismisses the popup and then calls its listener method. The static method is the only way
 * to build one, and it shows the popup right away.
 */
package com.teltevan.diary.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.PopupWriteDiaryAtNightBinding;

/**
 * 凌晨写日记的提示：记为昨天23:59、不用了、不再提示
 */
public class WriteDiaryAtNightPopupWindow extends PopupWindow {

    public interface OnWriteDiaryAtNightActionListener {
        void onSure();

        void onCancel();

        void onDotTips();
    }

    private WriteDiaryAtNightPopupWindow(Context context, OnWriteDiaryAtNightActionListener listener) {
        super(context);
        // Inflated with a null parent, so the popup's own width and height settings below decide
        // its size.
        PopupWriteDiaryAtNightBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_write_diary_at_night, null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is color 0, which is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Focusable, so the popup takes key events such as back while it is shown.
        setFocusable(true);
        // The popup is dismissed before the listener runs, so the listener may open other UI
        // freely.
        binding.tvSure.setOnClickListener(v -> {
            dismiss();
            listener.onSure();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        binding.tvDotTips.setOnClickListener(v -> {
            dismiss();
            listener.onDotTips();
        });
    }

    /**
     * 显示在提示条下方
     */
    public static void showWriteDiaryAtNightPopupWindow(Context context, View anchor, OnWriteDiaryAtNightActionListener listener) {
        // The popup is not kept after showing; it lives on only through the window it opened.
        new WriteDiaryAtNightPopupWindow(context, listener).showAsDropDown(anchor);
    }
}
