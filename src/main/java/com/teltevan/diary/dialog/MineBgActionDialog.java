/*
 * Shows a single action for changing a background, forwards the tap to a listener and closes.
 * showMineBgActionDialog builds the fragment through newInstance, which stores the listener, and
 * adds it by tag. onCreate sets a no-title style, onStart sizes the transparent window, and
 * onCreateView wires the one button. Without a listener the button shows an error toast instead,
 * and it dismisses in both cases.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentTransaction;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogBgActionBinding;
import com.teltevan.diary.utils.IToast;

public class MineBgActionDialog extends DialogFragment {

    private DialogBgActionBinding binding;
    /**
     * Set only by newInstance and never read from the activity. A fragment recreated by the
     * framework has it null, so the button only shows the error toast.
     */
    private OnChangeBgActionListener onChangeBgActionListener;

    public static void showMineBgActionDialog(AppCompatActivity activity, OnChangeBgActionListener onChangeBgActionListener) {
        // A finishing activity gets no dialog. commitAllowingStateLoss allows the add after state
        // is saved, at the cost of the dialog not being restored.
        if (!activity.isFinishing()){
            MineBgActionDialog dialog = MineBgActionDialog.newInstance(onChangeBgActionListener);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(dialog,"MineBgActionDialog").commitAllowingStateLoss();
        }
    }

    public static MineBgActionDialog newInstance(OnChangeBgActionListener onChangeBgActionListener){
        MineBgActionDialog dialog = new MineBgActionDialog();
        dialog.onChangeBgActionListener = onChangeBgActionListener;
        return dialog;
    }


    public interface OnChangeBgActionListener{
        void onChangeBg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the no-title style is in place before the Dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so sizing is skipped.
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources=getResources();
        DisplayMetrics dm= resources.getDisplayMetrics();
        int widths= dm.widthPixels;
        // Screen width / 1.4, truncated: a 1080 px screen gives a 771 px dialog, with height
        // wrapping the content.
        params.width=(int)(widths/1.4);
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // Transparent background, so the layout's own background is what shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bg_action, container, false);
        binding.tvChangeBg.setOnClickListener(view -> {
            if (onChangeBgActionListener != null){
                onChangeBgActionListener.onChangeBg();
            }else {
                IToast.show(getContext(),"对话框异常，请重试");
            }
            // Dismisses whether or not the callback ran, so a tap always closes the dialog.
            dismiss();
        });

        return binding.getRoot();
    }


}
