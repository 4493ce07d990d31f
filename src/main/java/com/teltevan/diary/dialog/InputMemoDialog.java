/*
 * Edits the text of one reminder entry, either blank or prefilled, and returns the text together
 * with the caller's position. showInputMemoDialog passes the text, position and listener through
 * newInstance. onSaveInstanceState stores the typed text and position, and onCreateView reads them
 * back; when the listener field is null, it tries the host activity. onStart widens the window and
 * raises the keyboard, and Save validates the text before calling the listener.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.teltevan.diary.databinding.DialogInputMemoBinding;
import com.teltevan.diary.utils.IToast;

/**
 * Description: 弹框输入提醒事件
 */
public class InputMemoDialog extends DialogFragment {

    private DialogInputMemoBinding binding;

    private OnSaveMemoListener onSaveMemoListener;

    private String eventDesc;

    /**
     * Echoed back unchanged in onSaveMemo; a value of 0 or more also changes the Save button's
     * label.
     */
    private int position;

    public static void showInputMemoDialog(AppCompatActivity appCompatActivity, String eventDesc, int position, OnSaveMemoListener onSaveMemoListener) {
        if (!appCompatActivity.isFinishing()) {
            InputMemoDialog dialog = InputMemoDialog.newInstance(eventDesc, position, onSaveMemoListener);
            FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "inputMemoDialog");
            ft.commitAllowingStateLoss();
        }
    }


    public static InputMemoDialog newInstance(String eventDesc, int position, OnSaveMemoListener onSaveMemoListener) {

        InputMemoDialog fragment = new InputMemoDialog();
        fragment.eventDesc = eventDesc;
        fragment.onSaveMemoListener = onSaveMemoListener;
        fragment.position = position;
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
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_memo, container, false);
        //防御式缺陷 多一层兼容处理
        if (onSaveMemoListener == null) {
            try {

                onSaveMemoListener = (OnSaveMemoListener) getActivity();
            } catch (Exception ignored) {

            }
        }

        // Saved values replace the fields, so after recreation the dialog shows the text the user
        // had typed, not the original eventDesc.
        if (savedInstanceState != null) {
            eventDesc = savedInstanceState.getString("EventDesc");
            position = savedInstanceState.getInt("POSITION");
        }
        // A non-negative position relabels the Save button with the edit text; a negative one
        // keeps the layout's own label.
        if (position >= 0) {
            binding.tvSave.setText("修改");
        }
        binding.tvCancel.setOnClickListener(v -> this.dismiss());
        if (!TextUtils.isEmpty(eventDesc)) {
            binding.etEventDesc.setText(eventDesc);
            // Moving the cursor to the end lets the user append to the prefilled text right away.
            binding.etEventDesc.setSelection(binding.etEventDesc.getText().length());
        }

        binding.tvSave.setOnClickListener(v -> {
            try {
                // Blank or whitespace-only text shows a toast and returns before dismiss, so the
                // dialog stays open. Text that passes is sent untrimmed.
                if (binding.etEventDesc.getText().toString().trim().isEmpty()) {
                    IToast.show(getContext(), "请输入事件描述");
                    return;
                }
                // If this throws, for example because no listener was found, the retry toast is
                // shown instead. The dialog is dismissed after either outcome.
                onSaveMemoListener.onSaveMemo(binding.etEventDesc.getText().toString(), position);
            } catch (Exception e) {
                IToast.show(getContext(), "添加失败，请重试");
            }
            this.dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Because clearing happens before super, the bundle holds only these two keys plus
            // what the superclass adds. A failure here, such as binding not yet being set, is
            // swallowed and leaves those keys out.
            outState.clear();
            outState.putString("EventDesc", binding.etEventDesc.getText().toString());
            outState.putInt("POSITION", position);

        } catch (Exception ignored) {

        }
        super.onSaveInstanceState(outState);
    }

    public interface OnSaveMemoListener {
        void onSaveMemo(String mContent, int position);
    }
}
