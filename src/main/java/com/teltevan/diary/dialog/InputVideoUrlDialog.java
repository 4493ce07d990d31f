/*
 * Takes a single video link, checks it and hands the trimmed address to a listener.
 * showInputVideoUrlDialog builds the fragment with newInstance, which stores the listener, and
 * adds it under a tag. onCreateView inflates the layout, focuses the address field and wires
 * Cancel and Save, and onStart sizes the window and brings up the keyboard. A blank or non-URL
 * address shows a toast and keeps the dialog open. A successful call or an exception closes it.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Patterns;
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
import com.teltevan.diary.databinding.DialogInputVideoUrlBinding;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;

public class InputVideoUrlDialog extends DialogFragment {
    private DialogInputVideoUrlBinding binding;
    /**
     * Only newInstance assigns this, so a fragment recreated by the framework starts with null and
     * onCreateView looks to the activity instead.
     */
    private OnSaveVideoUrlListener onSaveVideoUrlListener;

    public static void showInputVideoUrlDialog(AppCompatActivity activity, OnSaveVideoUrlListener onSaveVideoUrlListener) {
        // A finishing activity is skipped. commitAllowingStateLoss permits the add after state is
        // saved, but the dialog is then not restored.
        if (!activity.isFinishing()){
            InputVideoUrlDialog dialog = InputVideoUrlDialog.newInstance(onSaveVideoUrlListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialog,"InputVideoUrlDialog").commitAllowingStateLoss();
        }
    }

    public static InputVideoUrlDialog newInstance(OnSaveVideoUrlListener onSaveVideoUrlListener){
        InputVideoUrlDialog dialog = new InputVideoUrlDialog();
        dialog.onSaveVideoUrlListener = onSaveVideoUrlListener;
        return dialog;
    }

    public interface OnSaveVideoUrlListener {
        void onSaveVideoUrl(String videoUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed in onCreate so the style is set before the framework creates the Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so there is nothing
        // to size.
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources=getResources();
        DisplayMetrics dm= resources.getDisplayMetrics();
        int widths= dm.widthPixels;
        // Width is screen width / 1.2, truncated: 1080 px gives 900 px, and height wraps the
        // content.
        params.width=(int)(widths/1.2);
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the layout's background show without the default
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
        // The window shrinks above the keyboard, and the keyboard opens for the focused address
        // field.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_video_url, container, false);

        if (onSaveVideoUrlListener == null){
            try {
                // A non-implementing activity causes a ClassCastException that is ignored, leaving
                // the listener null.
                onSaveVideoUrlListener = (OnSaveVideoUrlListener) getActivity();
            }catch (Exception ignored){ }
        }
        binding.etUrl.requestFocus();
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvSave.setOnClickListener(view -> {
            /**防止快速频繁点击**/
            if (DoubleClickUtils.isFastDoubleClick()){
                return;
            }
            try {
                // Blank input is reported before the format check, so the user sees the more
                // specific message.
                if (binding.etUrl.getText().toString().trim().isEmpty()){
                    IToast.show(getContext(),"请输入链接内容");
                    return;
                }
                // Patterns.WEB_URL must match the entire trimmed text, not a substring.
                if (!Patterns.WEB_URL.matcher(binding.etUrl.getText().toString().trim()).matches()){
                    IToast.show(getContext(),"格式错误，请检查链接格式");
                    return;
                }
                onSaveVideoUrlListener.onSaveVideoUrl(binding.etUrl.getText().toString().trim());
            }catch (Exception ignored){
                IToast.show(getContext(),"添加超链接失败，请重试！");
            }
            dismiss();
        });

        return binding.getRoot();
    }


}
