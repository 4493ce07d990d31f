/*
 * Lets the user enter or edit a nickname and passes the accepted text to a listener.
 * showInputNicknameDialog builds the fragment with newInstance, which stores the current nickname
 * and the listener, and adds it by tag. onCreateView inflates the layout, prefills the field and
 * wires the buttons, and onStart sizes the window and raises the keyboard. Save rejects blank
 * text, and text longer than 24 bytes when encoded as GBK. Each rejection shows a toast and keeps
 * the dialog open; otherwise the listener is called and the dialog closes.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.teltevan.diary.databinding.DialogInputNicknameBinding;
import com.teltevan.diary.utils.IToast;

public class InputNicknameDialog extends DialogFragment {
    private DialogInputNicknameBinding binding;
    /**
     * Starting text for the field; null or empty leaves the field blank.
     */
    private String nickname;
    /**
     * Set only by newInstance, so it is null after the framework recreates the fragment. In that
     * case onCreateView tries the host activity instead.
     */
    private OnSaveNicknameListener onSaveNicknameListener;

    public static void showInputNicknameDialog(AppCompatActivity activity, String nickname, OnSaveNicknameListener onSaveNicknameListener) {
        // Skips finishing activities. commitAllowingStateLoss still adds the dialog after state is
        // saved, but it is then not restored.
        if (!activity.isFinishing()){
            InputNicknameDialog dialog = InputNicknameDialog.newInstance(nickname,onSaveNicknameListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialog,"InputNicknameDialog").commitAllowingStateLoss();
        }
    }

    public static InputNicknameDialog newInstance(String nickname,OnSaveNicknameListener onSaveNicknameListener){
        InputNicknameDialog dialog = new InputNicknameDialog();
        dialog.nickname = nickname;
        dialog.onSaveNicknameListener = onSaveNicknameListener;
        return dialog;
    }

    public interface OnSaveNicknameListener{
        void onSaveNickname(String nickname);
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
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources=getResources();
        DisplayMetrics dm= resources.getDisplayMetrics();
        int widths= dm.widthPixels;
        // Screen width divided by 1.2, truncated: 1080 px becomes 900 px.
        params.width=(int)(widths/1.2);
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
        // Keeps the dialog above the keyboard and shows the keyboard as soon as the window has
        // focus.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_nickname, container, false);

        if (onSaveNicknameListener == null){
            try {
                // A host that does not implement the interface throws ClassCastException, which is
                // ignored and leaves the listener null.
                onSaveNicknameListener = (OnSaveNicknameListener) getActivity();
            }catch (Exception ignored){ }
        }
        binding.tvCancel.setOnClickListener(view -> dismiss());
        if (!TextUtils.isEmpty(nickname)){
            binding.etNickname.setText(nickname);
            // Places the cursor after the prefilled text: a five-character nickname gets selection
            // index 5.
            binding.etNickname.setSelection(binding.etNickname.getText().length());
        }
        binding.tvSave.setOnClickListener(view -> {
            try {
                if (binding.etNickname.getText().toString().trim().isEmpty()){
                    IToast.show(getContext(),"请输入昵称");
                    return;
                }
                // GBK uses two bytes for each Chinese character and one for each ASCII letter or
                // digit. Two Chinese characters plus "ab" therefore count 2×2+2 = 6 bytes, and 24
                // bytes matches the 12 or 24 limit in the toast. The text is measured untrimmed,
                // so surrounding spaces count.
                if (binding.etNickname.getText().toString().getBytes("GBK").length > 24){
                    IToast.show(getContext(),"昵称过长，最长12个汉字或24个数字字母！");
                    return;
                }
                // Passes the text untrimmed, unlike the emptiness check, which trims.
                onSaveNicknameListener.onSaveNickname(binding.etNickname.getText().toString());
            }catch (Exception ignored){
                IToast.show(getContext(),"设置昵称失败请重试");
            }
            dismiss();
        });

        return binding.getRoot();
    }


}
