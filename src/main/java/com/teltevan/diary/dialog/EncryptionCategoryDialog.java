/*
 * Collects a new password twice, checks it, and hands the accepted text to a listener that the
 * caller supplies or, failing that, that is taken from the host activity.
 * showEncryptionCategoryDialog creates the fragment through newInstance and adds it without a
 * container, so it appears only as a dialog window. onStart widens the window and asks for the
 * soft keyboard. onCreateView wires Cancel to a plain dismiss and Save to the validation chain.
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
import com.teltevan.diary.databinding.DialogEncryptionCategoryBinding;
import com.teltevan.diary.utils.IToast;

public class EncryptionCategoryDialog extends DialogFragment {
    private DialogEncryptionCategoryBinding binding;

    public static void showEncryptionCategoryDialog(AppCompatActivity appCompatActivity, OnEncryptionActionListener onEncryptionActionListener) {
        if (!appCompatActivity.isFinishing()) {
            EncryptionCategoryDialog encryptionCategoryDialog = newInstance(onEncryptionActionListener);
            FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
            ft.add(encryptionCategoryDialog, "EncryptionCategoryDialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Null when the system recreated the fragment without newInstance; onCreateView then tries the
     * host activity instead.
     */
    private OnEncryptionActionListener onEncryptionActionListener;

    public static EncryptionCategoryDialog newInstance(OnEncryptionActionListener onEncryptionActionListener) {

        EncryptionCategoryDialog fragment = new EncryptionCategoryDialog();
        fragment.onEncryptionActionListener = onEncryptionActionListener;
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
        // The width is the screen width divided by 1.2 and truncated, so 1080 px gives 900 px.
        params.width = (int) (width / 1.2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置window背景，默认取系统活动为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 设置window属性
        window.setAttributes(params);
        // Shows the keyboard when the window takes focus, and resizes the window so the password
        // fields stay above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_encryption_category, container, false);
        //防御式缺陷 多一层兼容处理
        if (onEncryptionActionListener == null) {
            try {

                // A host activity that does not implement the interface throws ClassCastException
                // here; it is swallowed and the field stays null.
                onEncryptionActionListener = (OnEncryptionActionListener) getActivity();
            } catch (Exception ignored) {
            }
        }
        binding.tvCancel.setOnClickListener(v -> this.dismiss());
        binding.tvSave.setOnClickListener(v -> {
            // Checks run in this order and stop at the first failure with a toast: empty password,
            // empty confirmation, password shorter than 4 characters, mismatch. Length checks use
            // trimmed text, so "  ab  " counts as 2 characters and is rejected.
            if (binding.etPassword.getText().toString().trim().length() == 0) {
                IToast.show(getContext(), "请输入想要设置的密码");
                return;
            }
            if (binding.etConfirmPassword.getText().toString().trim().length() == 0) {
                IToast.show(getContext(), "请输入确认密码");
                return;
            }
            if (binding.etPassword.getText().toString().trim().length() < 4) {
                IToast.show(getContext(), "密码长度必须大于等于4位");
                return;
            }
            // The comparison uses the raw, untrimmed text, so "abcd " and "abcd" do not match; the
            // password handed on is also untrimmed.
            if (!binding.etPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
                IToast.show(getContext(), "两次密码输入不一致");
                return;
            }
            onEncryptionActionListener.onEncryption(binding.etPassword.getText().toString());
            // Dismiss comes only after the callback; any failed check returns earlier and keeps
            // the dialog open with the typed text.
            this.dismiss();
        });
        return binding.getRoot();
    }

    public interface OnEncryptionActionListener {
        void onEncryption(String password);
    }
}
