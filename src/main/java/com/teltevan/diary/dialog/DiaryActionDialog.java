/*
 * Offers the long-press actions for one diary entry and forwards the choice to a listener.
 * showDiaryActionDialog stores the entry and the listener in fields before adding the fragment.
 * onCreateView labels the pin button from the entry's current state and wires each button to call
 * the listener and then dismiss. Neither field is saved, so after recreation both are null and the
 * dialog closes at once.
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
import com.teltevan.diary.databinding.DialogDiaryActionBinding;
import com.teltevan.diary.model.diary.DiaryInfo;

/**
 * 日记长按操作：置顶/取消置顶、移动到日记本、多选、删除，点击后回调并关闭
 */
public class DiaryActionDialog extends DialogFragment {

    private DialogDiaryActionBinding binding;

    private DiaryInfo diaryInfo;

    private OnDiaryActionListener onDiaryActionListener;

    public interface OnDiaryActionListener {
        void onSetTop(DiaryInfo diaryInfo, boolean isTop);

        void onMoveCategory(DiaryInfo diaryInfo);

        void onMultiSelection();

        void onDelete(DiaryInfo diaryInfo);
    }

    public static void showDiaryActionDialog(AppCompatActivity activity, DiaryInfo diaryInfo, OnDiaryActionListener onDiaryActionListener) {
        if (!activity.isFinishing()) {
            DiaryActionDialog dialogFragment = new DiaryActionDialog();
            dialogFragment.diaryInfo = diaryInfo;
            dialogFragment.onDiaryActionListener = onDiaryActionListener;
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "DiaryActionDialog").commitAllowingStateLoss();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_diary_action, container, false);
        //重建后日记和监听都已丢失，直接关闭
        if (diaryInfo == null || onDiaryActionListener == null) {
            try {
                // Any exception from dismiss here is swallowed, so view creation still returns a
                // root.
                dismiss();
            } catch (Exception e) {
            }
            return binding.getRoot();
        }

        // The label names the change the button will make: a pinned entry shows the unpin text.
        binding.tvSetTop.setText(diaryInfo.isSetTop() ? "取消置顶" : "置顶");
        binding.tvSetTop.setOnClickListener(v -> {
            // Passes the target state, the inverse of the current one, e.g. a pinned entry sends
            // false; the entry itself is not changed here.
            onDiaryActionListener.onSetTop(diaryInfo, !diaryInfo.isSetTop());
            dismiss();
        });
        binding.tvMoveCategory.setOnClickListener(v -> {
            onDiaryActionListener.onMoveCategory(diaryInfo);
            dismiss();
        });
        binding.tvMultiSelection.setOnClickListener(v -> {
            // Only signals the switch to multi-select; no entry is passed.
            onDiaryActionListener.onMultiSelection();
            dismiss();
        });
        binding.tvDelete.setOnClickListener(v -> {
            // Deletion is left wholly to the listener; this dialog asks for no confirmation.
            onDiaryActionListener.onDelete(diaryInfo);
            dismiss();
        });
        return binding.getRoot();
    }
}
