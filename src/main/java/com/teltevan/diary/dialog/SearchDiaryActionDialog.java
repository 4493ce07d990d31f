/*
 * Shows a small action menu for one diary entry with pin or unpin, move to another category, and
 * delete, and hands each choice to an OnDiaryActionListener before closing. newInstance stores the
 * entry and listener in plain fields, not in fragment arguments, so they are empty after the
 * fragment is recreated. onCreateView then falls back to the host activity as the listener, and
 * reloads the entry through LitePal using the id that onSaveInstanceState stored. If either one is
 * still missing, the dialog dismisses itself without binding any clicks.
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
import com.teltevan.diary.databinding.DialogSearchDiaryActionBinding;
import com.teltevan.diary.model.diary.DiaryInfo;

import org.litepal.LitePal;

public class SearchDiaryActionDialog extends DialogFragment {

    private DialogSearchDiaryActionBinding binding;

    private DiaryInfo diaryInfo;

    private OnDiaryActionListener onDiaryActionListener;

    public interface OnDiaryActionListener {
        void onSetTop(DiaryInfo diaryInfo, boolean isSetTop);

        void onMoveCategory(DiaryInfo diaryInfo);

        void onDelete(DiaryInfo diaryInfo);

    }

    /**
     * A finishing activity gets no dialog. commitAllowingStateLoss lets the add go through even
     * after the activity has saved its state.
     */
    public static void showDiaryActionDialog(AppCompatActivity activity, DiaryInfo diaryInfo, OnDiaryActionListener onDiaryActionListener) {
        if (!activity.isFinishing()) {
            DialogFragment dialogFragment = SearchDiaryActionDialog.newInstance(diaryInfo, onDiaryActionListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "DiaryActionDialog").commitAllowingStateLoss();
        }
    }

    public static SearchDiaryActionDialog newInstance(DiaryInfo diaryInfo, OnDiaryActionListener onDiaryActionListener) {
        SearchDiaryActionDialog fragment = new SearchDiaryActionDialog();
        fragment.diaryInfo = diaryInfo;
        fragment.onDiaryActionListener = onDiaryActionListener;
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
        // The width is the screen width divided by 1.4 and truncated to an int. For example, a
        // 1080 px screen gives 771.4, which becomes 771.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels/1.4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // A fully transparent window background, so only the inflated layout's own shape is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_search_diary_action, container, false);

        if (onDiaryActionListener == null){
            try{
                // If the host activity does not implement the interface, the cast throws, the
                // exception is caught, and the listener stays null.
                onDiaryActionListener = (OnDiaryActionListener) getActivity();
            }catch (Exception e){

            }

        }

        if (diaryInfo == null && savedInstanceState != null){
            // This reads the id written by onSaveInstanceState. If the key is absent, getInt
            // returns 0.
            diaryInfo = LitePal.find(DiaryInfo.class, savedInstanceState.getInt("DIARY_INFO_ID"));
        }

        // The inflated root is still returned, so onCreateView has a view to give back while the
        // dismiss is pending.
        if (diaryInfo == null || onDiaryActionListener == null){
            try{
                dismiss();
            }catch (Exception e){

            }
            return binding.getRoot();
        }

        // The label follows the current pin state: a pinned entry shows the unpin text, and any
        // other entry shows the pin text.
        if (diaryInfo.isSetTop()){
            binding.tvSetTop.setText("取消置顶");
        }else {
            binding.tvSetTop.setText("置顶");
        }

        binding.tvSetTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This requests the opposite of the current state, so a pinned entry asks for
                // false. The dialog never changes diaryInfo itself; the listener applies the
                // change.
                onDiaryActionListener.onSetTop(diaryInfo, !diaryInfo.isSetTop());
                dismiss();
            }
        });

        binding.tvMoveCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDiaryActionListener.onMoveCategory(diaryInfo);
                dismiss();
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDiaryActionListener.onDelete(diaryInfo);
                dismiss();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try{
            if (diaryInfo != null){
                // The bundle is cleared before super writes its own state, which keeps the
                // superclass's entries. After that, only the entry id is stored. When diaryInfo is
                // null nothing is written, so a restore finds no id.
                outState.clear();
                outState.putInt("DIARY_INFO_ID", diaryInfo.getId());
            }
            super.onSaveInstanceState(outState);
        }catch (Exception e){

        }
    }

}
