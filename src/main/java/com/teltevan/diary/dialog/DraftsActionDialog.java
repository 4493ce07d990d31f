/*
 * Shows a small two-choice dialog for one draft diary entry and reports the tap to a listener the
 * caller supplies. Callers go through showDraftsActionDialog, which builds the fragment with
 * newInstance so the entry and listener are set before the fragment manager creates the view.
 * onCreate picks a no-title style, onStart sizes the window to a fraction of the screen width, and
 * onCreateView wires both buttons. Each button passes the same DiaryInfo back and then dismisses.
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
import com.teltevan.diary.databinding.DialogDraftsActionBinding;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.utils.IToast;

public class DraftsActionDialog extends DialogFragment {
    private DialogDraftsActionBinding binding;

    /**
     * Set only by newInstance and never written to saved state, so a fragment the system recreates
     * has this and the listener null, and both buttons then take the toast branch.
     */
    private DiaryInfo diaryInfo;
    public static void showDraftsActionDialog(AppCompatActivity appCompatActivity, DiaryInfo diaryInfo, OnDraftsActionListener onDraftsActionListener) {
        // A finishing activity gets no dialog at all. commitAllowingStateLoss below still commits
        // after the activity has saved its state, where commit() would throw, at the cost of the
        // dialog not being restored.
        if (!appCompatActivity.isFinishing()) {
            DraftsActionDialog draftsActionDialog = newInstance(diaryInfo,onDraftsActionListener);
            FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
            ft.add(draftsActionDialog, "DraftsActionDialog");
            ft.commitAllowingStateLoss();
        }
    }

    private OnDraftsActionListener onDraftsActionListener;

    public static DraftsActionDialog newInstance(DiaryInfo diaryInfo, OnDraftsActionListener onDraftsActionListener) {

        DraftsActionDialog fragment = new DraftsActionDialog();
        fragment.diaryInfo = diaryInfo;
        fragment.onDraftsActionListener = onDraftsActionListener;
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
        // Width is the screen width divided by 1.4 and truncated, so 1080 px gives 771 px; height
        // follows the content.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_drafts_action, container, false);
        binding.tvRecoveryDiary.setOnClickListener(v -> {
            if (onDraftsActionListener != null){
                onDraftsActionListener.onRecoveryDrafts(diaryInfo);
            }else {
                IToast.show(getContext(),"对话框异常，请重试");
            }
            // Dismiss runs whether or not a listener was present, so a tap always closes the
            // dialog.
            this.dismiss();
        });


        binding.tvDeleteDiary.setOnClickListener(v -> {
            if (onDraftsActionListener != null){
                onDraftsActionListener.onDeleteDrafts(diaryInfo);
            }else {
                IToast.show(getContext(),"对话框异常，请重试");
            }
            this.dismiss();
        });
        return binding.getRoot();
    }


    /**
     * Both callbacks receive, unchanged, the DiaryInfo that was given to newInstance.
     */
    public interface OnDraftsActionListener {
        void onRecoveryDrafts(DiaryInfo diaryInfo);
        void onDeleteDrafts(DiaryInfo diaryInfo);
    }
}
