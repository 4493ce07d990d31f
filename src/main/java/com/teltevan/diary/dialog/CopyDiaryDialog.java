/*
 * Shows diary text in a dialog where it can be read or selected, with one button that copies the
 * whole text and one that closes the dialog. showCopyDiaryDialog sets the text before the fragment
 * is added. The text survives recreation through the saved-state bundle under CONTENT and is read
 * by onCreateView to fill the view and by the copy click.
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
import com.teltevan.diary.databinding.DialogCopyDiaryBinding;
import com.teltevan.diary.utils.StringUtil;

/**
 * 复制日记内容：文字可选中复制部分，或一键复制全部
 */
public class CopyDiaryDialog extends DialogFragment {
    private DialogCopyDiaryBinding binding;

    private String content;

    public static void showCopyDiaryDialog(AppCompatActivity activity, String content) {
        // Nothing is shown while the activity is finishing; commitAllowingStateLoss lets the add
        // go through even after the activity has saved its state, and then the dialog is not
        // restored with that state.
        if (!activity.isFinishing()) {
            CopyDiaryDialog dialogFragment = new CopyDiaryDialog();
            dialogFragment.content = content;
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "CopyDiaryDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
        // 重建后内容从保存的状态中取回
        if (content == null && savedInstanceState != null) {
            // A freshly shown dialog already has content set, so the bundle value is used only
            // when the field comes back null.
            content = savedInstanceState.getString("CONTENT");
        }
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
        // The window is 85% of the screen width, e.g. a 1080 px screen gives 918 px; the height
        // follows the content.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A fully transparent window background, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_copy_diary, container, false);
        binding.tvContent.setText(content);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvCopy.setOnClickListener(v -> {
            // Copies the whole content regardless of any selection in tvContent, then closes.
            StringUtil.copy(getContext(), content);
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; both must use the same key.
        outState.putString("CONTENT", content);
    }
}
