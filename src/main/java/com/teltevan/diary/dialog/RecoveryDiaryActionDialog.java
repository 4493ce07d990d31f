/*
 * Offers restore or permanent delete for one recycle-bin entry and forwards the choice to a
 * listener. showRecoveryDiaryActionDialog stores the entry and the listener in fields before
 * adding the fragment. Each button passes the entry to its listener method, or shows a toast when
 * the listener is gone after recreation, and dismisses in both cases.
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
import com.teltevan.diary.databinding.DialogRecoveryDiaryActionBinding;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.utils.IToast;

/**
 * 回收站日记操作：恢复或彻底删除
 */
public class RecoveryDiaryActionDialog extends DialogFragment {
    private DialogRecoveryDiaryActionBinding binding;

    private DiaryInfo diaryInfo;

    private OnRecoveryDiaryActionListener onRecoveryDiaryActionListener;

    public interface OnRecoveryDiaryActionListener {
        void onRecoveryDiary(DiaryInfo diaryInfo);

        void onForeverDeleteDiary(DiaryInfo diaryInfo);
    }

    public static void showRecoveryDiaryActionDialog(AppCompatActivity activity, DiaryInfo diaryInfo, OnRecoveryDiaryActionListener onRecoveryDiaryActionListener) {
        // Skipped while the activity is finishing; the entry and listener live only in fields, so
        // recreation drops them.
        if (!activity.isFinishing()) {
            RecoveryDiaryActionDialog dialogFragment = new RecoveryDiaryActionDialog();
            dialogFragment.diaryInfo = diaryInfo;
            dialogFragment.onRecoveryDiaryActionListener = onRecoveryDiaryActionListener;
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "RecoveryDiaryActionDialog").commitAllowingStateLoss();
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
        // widthPixels / 1.4, truncated, e.g. 1080 px gives 771 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recovery_diary_action, container, false);
        // 重建后字段为空，同草稿对话框一样只提示
        binding.tvRecoveryDiary.setOnClickListener(v -> {
            if (onRecoveryDiaryActionListener != null) {
                // The entry was stored in the same call as the listener, so it is whatever the
                // caller passed.
                onRecoveryDiaryActionListener.onRecoveryDiary(diaryInfo);
            } else {
                IToast.show(getContext(), "对话框异常，请重试");
            }
            // Dismisses whether or not the action ran, so the user reopens the dialog to try
            // again.
            dismiss();
        });
        binding.tvDeleteDiary.setOnClickListener(v -> {
            if (onRecoveryDiaryActionListener != null) {
                // Permanent deletion is left to the listener; no confirmation is asked here.
                onRecoveryDiaryActionListener.onForeverDeleteDiary(diaryInfo);
            } else {
                IToast.show(getContext(), "对话框异常，请重试");
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
