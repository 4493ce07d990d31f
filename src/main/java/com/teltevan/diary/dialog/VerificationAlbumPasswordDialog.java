/*
 * Asks for a password and forwards the typed text to OnVerificationActionListener; the dialog
 * itself does not check the password. Cancel only dismisses. Save rejects blank input with a toast
 * and stays open, and otherwise passes the text on and dismisses. The listener is set only by
 * newInstance, with no fallback to the host activity, so after recreation Save shows an error
 * toast and then closes.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogVerificationAlbumPasswordBinding;
import com.teltevan.diary.utils.IToast;

public class VerificationAlbumPasswordDialog extends DialogFragment {

    private DialogVerificationAlbumPasswordBinding binding;

    private OnVerificationActionListener onVerificationActionListener;

    public interface OnVerificationActionListener {
        void onVerificationPassword(String password);

    }

    public static void showVerificationAlbumPasswordDialog(AppCompatActivity activity, OnVerificationActionListener onVerificationActionListener) {
        if (!activity.isFinishing()) {
            DialogFragment dialogFragment = VerificationAlbumPasswordDialog.newInstance(onVerificationActionListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "VerificationAlbumPasswordDialog").commitAllowingStateLoss();
        }
    }

    public static VerificationAlbumPasswordDialog newInstance(OnVerificationActionListener onVerificationActionListener) {
        VerificationAlbumPasswordDialog fragment = new VerificationAlbumPasswordDialog();
        fragment.onVerificationActionListener = onVerificationActionListener;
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
        // Touches outside the window no longer cancel the dialog, so stray taps do not discard the
        // typed password.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getResources().getDisplayMetrics().widthPixels/1.4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);

        // Asks for the soft keyboard to be shown when the window opens, and resizes the window so
        // the keyboard does not cover the input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_verification_album_password, container, false);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming is used only for this emptiness check. For example, "   " is rejected,
                // while " ab " passes and is forwarded untrimmed, spaces included.
                if (binding.etPassword.getText().toString().trim().length() == 0){
                    IToast.show(getContext(), "请输入密码");
                    return;
                }

                if (onVerificationActionListener != null){
                    onVerificationActionListener.onVerificationPassword(binding.etPassword.getText().toString());
                }else {
                    // With no listener, the password goes nowhere. The dialog still dismisses
                    // after this toast.
                    IToast.show(getContext(), "对话框异常，请重试");
                }

                dismiss();
            }
        });

        return binding.getRoot();
    }

}
