/*
 * Lists the actions for an image tapped in the rich-text editor and forwards the chosen one, with
 * that image's span, to a listener. showRichImageActionDialog stores the span and the listener
 * before adding the fragment. onCreateView wires five buttons that each dismiss first and then
 * call the matching listener method. Neither field survives recreation, so a rebuilt dialog closes
 * at once.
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

import com.elririx.richeditor.span.BlockImageSpan;
import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogRichImageActionBinding;

/**
 * 编辑器中点击图片：裁剪、替换、删除、在图片前/后插入段落
 */
public class RichImageActionDialog extends DialogFragment {

    private DialogRichImageActionBinding binding;
    /**
     * Identifies the image in the editor that the action applies to; it is passed back to the
     * listener as is.
     */
    private BlockImageSpan blockImageSpan;
    private OnImageActionListener onImageActionListener;

    public interface OnImageActionListener {
        void onCut(BlockImageSpan blockImageSpan);

        void onDelete(BlockImageSpan blockImageSpan);

        void onReplace(BlockImageSpan blockImageSpan);

        void onInsertBeforeSection(BlockImageSpan blockImageSpan);

        void onInsertAfterSection(BlockImageSpan blockImageSpan);
    }

    public static void showRichImageActionDialog(AppCompatActivity activity, BlockImageSpan blockImageSpan, OnImageActionListener onImageActionListener) {
        if (!activity.isFinishing()) {
            RichImageActionDialog dialog = new RichImageActionDialog();
            dialog.blockImageSpan = blockImageSpan;
            dialog.onImageActionListener = onImageActionListener;
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "RichImageActionDialog").commitAllowingStateLoss();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rich_image_action, container, false);
        //重建后没有图片和监听，直接关闭
        if (onImageActionListener == null) {
            // The state-loss variant does not throw when the host's state is already saved.
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        binding.tvCut.setOnClickListener(v -> {
            // Every action closes the dialog before calling back, so the callback runs after
            // dismissal has begun.
            dismiss();
            onImageActionListener.onCut(blockImageSpan);
        });
        binding.tvReplace.setOnClickListener(v -> {
            dismiss();
            onImageActionListener.onReplace(blockImageSpan);
        });
        binding.tvDelete.setOnClickListener(v -> {
            dismiss();
            // Removing the image is left to the listener; no confirmation is asked here.
            onImageActionListener.onDelete(blockImageSpan);
        });
        binding.tvInsertBefore.setOnClickListener(v -> {
            dismiss();
            // Before and after are relative to this image's position; the listener performs the
            // insert.
            onImageActionListener.onInsertBeforeSection(blockImageSpan);
        });
        binding.tvInsertAfter.setOnClickListener(v -> {
            dismiss();
            onImageActionListener.onInsertAfterSection(blockImageSpan);
        });
        return binding.getRoot();
    }
}
