/*
 * Offers four export formats and reports the chosen one to a listener as an integer code.
 * showFormatActionDialog builds the fragment through newInstance. If the listener field is still
 * null when the view is created, the host activity is tried as the listener instead. Each button
 * sends its code and closes the dialog.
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
import com.teltevan.diary.databinding.DialogFormatActionBinding;

public class FormatActionDialog extends DialogFragment {
    private DialogFormatActionBinding binding;
    public static void showFormatActionDialog(AppCompatActivity appCompatActivity, OnFormatActionListener onFormatActionListener) {
        if (!appCompatActivity.isFinishing()) {
            FormatActionDialog formatActionDialog = newInstance(onFormatActionListener);
            FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
            // The fragment manager stores the dialog under this tag, so any later
            // findFragmentByTag lookup must use the same string.
            ft.add(formatActionDialog, "SortActionDialog");
            ft.commitAllowingStateLoss();
        }
    }

    private OnFormatActionListener onFormatActionListener;

    public static FormatActionDialog newInstance(OnFormatActionListener onFormatActionListener) {

        FormatActionDialog fragment = new FormatActionDialog();
        fragment.onFormatActionListener = onFormatActionListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        // The width is the screen width divided by 1.4 and truncated, so 1080 px gives 771 px.
        params.width = (int) (width / 1.4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置window背景，默认取系统活动为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 设置window属性
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_format_action, container, false);
        //防御式缺陷 多一层兼容处理
        if(onFormatActionListener == null){
            try {

                // A host that does not implement OnFormatActionListener throws ClassCastException
                // here; it is swallowed and the field stays null.
                onFormatActionListener = (OnFormatActionListener) getActivity();
            }catch (Exception ignored){

            }
        }
        // Each button has a fixed code: tvFormatPdf 1, tvFormatTxt 2, tvFormatJson 3, tvFormatHtml
        // 4. The receiver of onFormat must use the same numbering.
        binding.tvFormatPdf.setOnClickListener(v -> {
            onFormatActionListener.onFormat(1);
            this.dismiss();
        });

        binding.tvFormatTxt.setOnClickListener(v -> {
            onFormatActionListener.onFormat(2);
            this.dismiss();
        });

        binding.tvFormatJson.setOnClickListener(v -> {
            onFormatActionListener.onFormat(3);
            this.dismiss();
        });

        binding.tvFormatHtml.setOnClickListener(v -> {
            onFormatActionListener.onFormat(4);
            this.dismiss();
        });
        return binding.getRoot();
    }

    /**
     * From this dialog, type is one of 1 to 4, as set by the four click handlers.
     */
    public interface OnFormatActionListener {
        void onFormat(int type);
    }
}
