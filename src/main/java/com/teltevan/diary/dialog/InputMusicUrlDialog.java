/*
 * Collects a music name, an optional author and a web link, then hands the trimmed values to a
 * listener. Callers show it through showInputMusicUrlDialog, which builds the fragment with
 * newInstance and adds it by tag. onCreate picks a no-title style, onCreateView inflates the
 * layout and wires Cancel and Save, and onStart sizes the window once the dialog exists. Save
 * checks the name, then that a link is present, then the link format. The first failed check shows
 * a toast and leaves the dialog open; success or a thrown exception closes it.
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
import com.teltevan.diary.databinding.DialogInputMusicUrlBinding;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;

public class InputMusicUrlDialog extends DialogFragment {
    private DialogInputMusicUrlBinding binding;
    /**
     * Set only by newInstance. A fragment the framework recreates through the no-argument
     * constructor starts with this null, so onCreateView falls back to the host activity.
     */
    private OnSaveMusicListener onSaveMusicListener;

    public static void showInputMusicUrlDialog(AppCompatActivity activity, OnSaveMusicListener onSaveMusicListener) {
        // A finishing activity gets no dialog. commitAllowingStateLoss lets the add go through
        // even after the activity saved its state, in which case the dialog is not restored.
        if (!activity.isFinishing()){
            InputMusicUrlDialog dialog = InputMusicUrlDialog.newInstance(onSaveMusicListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialog,"InputMusicUrlDialog").commitAllowingStateLoss();
        }
    }

    public static InputMusicUrlDialog newInstance(OnSaveMusicListener onSaveMusicListener){
        InputMusicUrlDialog dialog = new InputMusicUrlDialog();
        dialog.onSaveMusicListener = onSaveMusicListener;
        return dialog;
    }

    public interface OnSaveMusicListener{
        void onSaveMusicUrl(String musicName,String musicAuthor,String musicUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the framework builds the Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then there is no
        // window to size.
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources=getResources();
        DisplayMetrics dm= resources.getDisplayMetrics();
        int widths= dm.widthPixels;
        // Width is the screen width divided by 1.2, truncated to int: a 1080 px screen gives a 900
        // px dialog.
        params.width=(int)(widths/1.2);
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        // A fully transparent window background lets the layout's own background show instead of
        // the default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
        // Resizes the window to sit above the keyboard and asks for the keyboard to appear, so the
        // focused name field can be typed into at once.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_music_url, container, false);

        if (onSaveMusicListener == null){
            try {
                // If the activity does not implement the interface, the ClassCastException is
                // swallowed and the listener stays null. A later Save then fails on the call below
                // and lands in the catch.
                onSaveMusicListener = (OnSaveMusicListener) getActivity();
            }catch (Exception ignored){ }
        }
        binding.etMusicName.requestFocus();
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvSave.setOnClickListener(view -> {
            /**防止快速频繁点击**/
            if (DoubleClickUtils.isFastDoubleClick()){
                return;
            }
            try {
                if (binding.etMusicName.getText().toString().trim().isEmpty()){
                    IToast.show(getContext(),"请输入音乐名称");
                    return;
                }
                // The author field is never checked, so an empty author is passed on as an empty
                // string.
                if (binding.etUrl.getText().toString().trim().isEmpty()){
                    IToast.show(getContext(),"请输入音乐链接内容");
                    return;
                }
                if (!Patterns.WEB_URL.matcher(binding.etUrl.getText().toString().trim()).matches()){
                    IToast.show(getContext(),"格式错误，请检查链接格式");
                    return;
                }
                onSaveMusicListener.onSaveMusicUrl(binding.etMusicName.getText().toString().trim(),binding.etMusicAuthor.getText().toString().trim(),binding.etUrl.getText().toString().trim());
            }catch (Exception ignored){
                IToast.show(getContext(),"添加超链接失败，请重试！");
            }
            dismiss();
        });

        return binding.getRoot();
    }


}
