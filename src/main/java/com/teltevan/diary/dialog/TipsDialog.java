/*
 * Shows a confirmation dialog with a title, a message and one or two buttons, as a DialogFragment.
 * The static factory sets the fields directly on a new instance, applies cancelability and adds
 * the fragment with a commit that tolerates saved state. onCreate picks a no-title style,
 * onCreateView binds the texts and wires the buttons, and onStart sizes the window. The texts and
 * listener are held only in fields and not in fragment arguments, so a fragment the system
 * recreates has no listener and closes itself in onCreateView. isDismiss is shared by setDismiss
 * and both click handlers.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.teltevan.diary.databinding.DialogTipsBinding;

/**
 * 提示框：标题、内容、取消/确定两个按钮（取消文字为null时只显示确定按钮）
 */
public class TipsDialog extends DialogFragment {

    /**
     * Set in onCreateView and read only there.
     */
    private DialogTipsBinding binding;

    /**
     * Held in memory only, so these are null after the system recreates the fragment. A null or
     * empty negativeText hides the negative button.
     */
    private String title, content, negativeText, positiveText;
    private OnTipsButtonClickListener onTipsButtonClickListener;
    //点击按钮后是否关闭，不可关闭时由调用方自己dismiss
    private boolean isDismiss = true;

    public interface OnTipsButtonClickListener {
        void onPositiveClickListener();

        void onNegativeClickListener();
    }

    /**
     * Same as the full factory with cancelable set to true.
     */
    public static TipsDialog showTipsDialog(AppCompatActivity activity, String title, String content, String negativeText,
                                            String positiveText, OnTipsButtonClickListener onTipsButtonClickListener) {
        return showTipsDialog(activity, title, content, negativeText, positiveText, true, onTipsButtonClickListener);
    }

    public static TipsDialog showTipsDialog(AppCompatActivity activity, String title, String content, String negativeText,
                                            String positiveText, boolean cancelable, OnTipsButtonClickListener onTipsButtonClickListener) {
        // Fields are assigned before the fragment is added, so they are in place when onCreateView
        // runs.
        TipsDialog tipsDialog = new TipsDialog();
        tipsDialog.title = title;
        tipsDialog.content = content;
        tipsDialog.negativeText = negativeText;
        tipsDialog.positiveText = positiveText;
        tipsDialog.onTipsButtonClickListener = onTipsButtonClickListener;
        tipsDialog.setCancelable(cancelable);
        // When the activity is finishing, nothing is added and the returned dialog never appears.
        // commitAllowingStateLoss lets the add go through after the activity has saved its state
        // instead of throwing.
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(tipsDialog, "TipsDialog").commitAllowingStateLoss();
        }
        return tipsDialog;
    }

    /**
     * @param isDismiss false 时点击按钮、返回键和外部都不会关闭
     */
    public void setDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
        // setCancelable(false) blocks the back key and outside touches as well, so the click
        // handlers are the only way the dialog closes itself.
        setCancelable(isDismiss);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this is done in
        // onCreate and not later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog there is no window to size.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width divided by 1.2, truncated. For example, 1080 px gives 900
        // px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A fully transparent window background, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tips, container, false);
        //重建后没有监听，无法响应按钮，直接关闭
        if (onTipsButtonClickListener == null) {
            // Any exception from dismiss is swallowed. The root is still returned so the fragment
            // always gets a view.
            try {
                dismiss();
            } catch (Exception e) {
            }
            return binding.getRoot();
        }
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvPositive.setText(positiveText);
        // TextUtils.isEmpty treats null and "" alike, so either hides the negative button and
        // leaves only the positive one.
        if (TextUtils.isEmpty(negativeText)) {
            binding.tvNegative.setVisibility(View.GONE);
        } else {
            binding.tvNegative.setText(negativeText);
        }
        binding.tvPositive.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs. When isDismiss is false the dialog
            // stays open, and the caller has to dismiss it.
            if (isDismiss) {
                dismiss();
            }
            onTipsButtonClickListener.onPositiveClickListener();
        });
        // Wired even when the button is hidden. A GONE view takes no clicks, so this handler does
        // not run then.
        binding.tvNegative.setOnClickListener(v -> {
            if (isDismiss) {
                dismiss();
            }
            onTipsButtonClickListener.onNegativeClickListener();
        });
        return binding.getRoot();
    }
}
