/*
 * Shows a centered dialog offering two ways to verify for ReBing email, by phone message or by
 * email. The choice is passed to a listener. showReBingEmailModeDialog and newInstance set the
 * listener. onCreateView wires both rows to call it and then dismiss. No data is saved or
 * restored.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogReBingEmailModeBinding;

/**
 * 重新绑定邮箱方式弹框
 */
public class ReBingEmailModeDialog extends DialogFragment {

    private DialogReBingEmailModeBinding binding;

    /**
     * The listener has no fallback to the activity and is not restored. After recreation it is
     * null, and either click only dismisses the dialog.
     */
    private OnReBingEmailListener onReBingEmailListener;

    /**
     * When the activity is finishing nothing is added. commitAllowingStateLoss lets the add go
     * through after state is saved.
     */
    public static void showReBingEmailModeDialog(AppCompatActivity activity, OnReBingEmailListener onReBingEmailListener) {
        if (!activity.isFinishing()) {
            //防止在onSaveInstanceState之后使用commit或者show而产生的异常
            ReBingEmailModeDialog reBingEmailModeDialog = newInstance(onReBingEmailListener);
            activity.getSupportFragmentManager().beginTransaction().add(reBingEmailModeDialog, "ReBingEmailModeDialog").commitAllowingStateLoss();
        }
    }

    /**
     * Only the listener is set; the dialog needs no other input.
     */
    public static ReBingEmailModeDialog newInstance(OnReBingEmailListener onReBingEmailListener) {
        ReBingEmailModeDialog reBingEmailModeDialog = new ReBingEmailModeDialog();
        reBingEmailModeDialog.onReBingEmailListener = onReBingEmailListener;
        return reBingEmailModeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, so it is set here in onCreate.
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and sizing is then
        // skipped.
        if (null == dialog) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes(); //获取对应窗口的属性，以便进行更改
        // Example: a 1080-pixel screen gives 1080 / 1.4 = 771.43, which the cast cuts to 771
        // pixels.
        attrs.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.4); //宽度设置为屏幕宽度的1/1.4
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        //一定要设置Background，如果不设置，window属性设置无效
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(attrs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No saved state is read, because the layout shows only fixed choices.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_re_bing_email_mode, container, false);

        //短信验证
        binding.tvAuthPhone.setOnClickListener(view -> {
            // The dialog is dismissed after either choice, whether or not a listener was set.
            if (onReBingEmailListener != null) onReBingEmailListener.onPhoneMode();
            dismiss();
        });

        //邮箱验证
        binding.tvAuthEmail.setOnClickListener(view -> {
            if (onReBingEmailListener != null) onReBingEmailListener.onEmailMode();
            dismiss();
        });

        return binding.getRoot();
    }

    public interface OnReBingEmailListener {
        /**
         * Exactly one of the two methods runs per dialog, on the first click that dismisses it.
         */
        void onPhoneMode();
        void onEmailMode();
    }

}
