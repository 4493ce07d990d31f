/*
 * Asks, when leaving the editor, whether to save, save as a draft, take the back action or cancel.
 * showSaveDiaryDialog stores whether the diary is new and the listener. onCreateView shows the
 * draft option only for new diaries and wires each button to dismiss and then call the listener,
 * except Cancel, which only dismisses. After recreation the listener is taken from the host
 * activity if it implements the interface.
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
import com.teltevan.diary.databinding.DialogSaveDiaryBinding;

/**
 * 退出编辑时询问：保存日记、保存到草稿箱（仅新日记）、不保存
 */
public class SaveDiaryDialog extends DialogFragment {

    private DialogSaveDiaryBinding binding;
    /**
     * Not saved across recreation, so a rebuilt dialog reads false and hides the draft option.
     */
    private boolean isNewDiary;
    private OnSaveDiaryListener onSaveDiaryListener;

    public interface OnSaveDiaryListener {
        void onSaveDraft();

        void onSave();

        void onBack();
    }

    public static void showSaveDiaryDialog(AppCompatActivity activity, boolean isNewDiary, OnSaveDiaryListener onSaveDiaryListener) {
        if (!activity.isFinishing()) {
            SaveDiaryDialog dialog = new SaveDiaryDialog();
            dialog.isNewDiary = isNewDiary;
            dialog.onSaveDiaryListener = onSaveDiaryListener;
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "SaveDiaryDialog").commitAllowingStateLoss();
        }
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
        params.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_save_diary, container, false);
        //重建后监听为宿主Activity
        if (onSaveDiaryListener == null && getActivity() instanceof OnSaveDiaryListener) {
            // If the activity does not implement the interface, the listener stays null.
            onSaveDiaryListener = (OnSaveDiaryListener) getActivity();
        }
        //草稿不关联日记，编辑已有日记时不能存为草稿
        binding.tvSaveDraft.setVisibility(isNewDiary ? View.VISIBLE : View.GONE);
        binding.tvSave.setOnClickListener(v -> {
            dismiss();
            // Each choice closes the dialog first and then hands the decision to the listener.
            onSaveDiaryListener.onSave();
        });
        binding.tvSaveDraft.setOnClickListener(v -> {
            dismiss();
            onSaveDiaryListener.onSaveDraft();
        });
        binding.tvBack.setOnClickListener(v -> {
            dismiss();
            // Nothing is saved here; what leaving means is up to the listener.
            onSaveDiaryListener.onBack();
        });
        // Cancel only closes the dialog and notifies no one.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
