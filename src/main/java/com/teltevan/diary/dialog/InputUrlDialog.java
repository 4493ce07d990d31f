/*
 * Asks for a link text and a web address, then passes both trimmed to a listener.
 * showInputUrlDialog creates the fragment through newInstance, which stores the listener, and adds
 * it by tag. onCreateView inflates the layout, focuses the text field and wires Cancel and Save,
 * and onStart sizes the window and raises the keyboard. Save requires a non-blank address that
 * fully matches Patterns.WEB_URL; otherwise it shows a toast and keeps the dialog open. A
 * successful call or a thrown exception closes the dialog.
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
import com.teltevan.diary.databinding.DialogInputUrlBinding;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;

public class InputUrlDialog extends DialogFragment {
    private DialogInputUrlBinding binding;
    /**
     * Null after the framework recreates the fragment, because only newInstance assigns it;
     * onCreateView then tries the host activity.
     */
    private OnSaveUrlListener onSaveUrlListener;

    public static void showInputUrlDialog(AppCompatActivity activity, OnSaveUrlListener onSaveUrlListener) {
        // No dialog for a finishing activity. commitAllowingStateLoss allows the add after state
        // is saved, but the dialog is then not restored.
        if (!activity.isFinishing()){
            InputUrlDialog dialog = InputUrlDialog.newInstance(onSaveUrlListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialog,"InputUrlDialog").commitAllowingStateLoss();
        }
    }

    public static InputUrlDialog newInstance(OnSaveUrlListener onSaveUrlListener){
        InputUrlDialog dialog = new InputUrlDialog();
        dialog.onSaveUrlListener = onSaveUrlListener;
        return dialog;
    }

    public interface OnSaveUrlListener{
        void onSaveUrl(String title,String url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style applies when the Dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // There is no dialog window when the fragment is not shown as a dialog.
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources=getResources();
        DisplayMetrics dm= resources.getDisplayMetrics();
        int widths= dm.widthPixels;
        // Screen width divided by 1.2, truncated: a 1080 px screen gives a 900 px dialog.
        params.width=(int)(widths/1.2);
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
        // Resizes the window for the keyboard and requests the keyboard, so the focused text field
        // is ready for typing.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_url, container, false);

        if (onSaveUrlListener == null){
            try {
                // If the activity does not implement the interface, the cast exception is dropped
                // and the listener stays null.
                onSaveUrlListener = (OnSaveUrlListener) getActivity();
            }catch (Exception ignored){ }
        }
        binding.etText.requestFocus();
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvSave.setOnClickListener(view -> {
            /**防止快速频繁点击**/
            if (DoubleClickUtils.isFastDoubleClick()){
                return;
            }
            try {
                if (binding.etUrl.getText().toString().trim().isEmpty()){
                    IToast.show(getContext(),"请输入链接内容");
                    return;
                }
                // matches() requires the whole trimmed string to be a web address, not just
                // contain one.
                if (!Patterns.WEB_URL.matcher(binding.etUrl.getText().toString().trim()).matches()){
                    IToast.show(getContext(),"格式错误，请检查链接格式");
                    return;
                }
                // The title is not validated, so an empty title reaches the listener as an empty
                // string.
                onSaveUrlListener.onSaveUrl(binding.etText.getText().toString().trim(),binding.etUrl.getText().toString().trim());
            }catch (Exception ignored){
                IToast.show(getContext(),"添加超链接失败，请重试！");
            }
            dismiss();
        });

        return binding.getRoot();
    }


}
