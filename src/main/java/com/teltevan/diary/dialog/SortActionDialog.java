/*
 * Offers two sort choices and passes a numeric sort type to OnSortActionListener, then dismisses.
 * The ascending row sends 1 and the descending row sends 2. The listener comes from newInstance,
 * or from the host activity when the field is empty, such as after the fragment is recreated.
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
import com.teltevan.diary.databinding.DialogSortActionBinding;

public class SortActionDialog extends DialogFragment {

    private DialogSortActionBinding binding;

    private OnSortActionListener onSortActionListener;

    public interface OnSortActionListener {
        void onSort(int sortType);

    }

    public static void showSortActionDialog(AppCompatActivity activity,
                                            OnSortActionListener onSortActionListener) {
        if (!activity.isFinishing()) {
            DialogFragment dialogFragment = SortActionDialog.newInstance(onSortActionListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "SortActionDialog").commitAllowingStateLoss();
        }
    }

    public static SortActionDialog newInstance(OnSortActionListener onSortActionListener) {
        SortActionDialog fragment = new SortActionDialog();
        fragment.onSortActionListener = onSortActionListener;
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
        // Same sizing as the other small action dialogs: the screen width divided by 1.4 and
        // truncated, so 1080 px gives 771 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels/1.4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sort_action, container, false);

        if (onSortActionListener == null){
            try{
                // If the host activity does not implement the interface, the cast failure is
                // caught and the listener stays null.
                onSortActionListener = (OnSortActionListener) getActivity();
            }catch (Exception e){

            }
        }

        binding.tvSortAsc.setOnClickListener(view -> {
            // The receiver is given only these numbers: 1 from the ascending row and 2 from the
            // descending row.
            onSortActionListener.onSort(1);
            dismiss();
        });

        binding.tvSortDesc.setOnClickListener(view -> {
            onSortActionListener.onSort(2);
            dismiss();
        });

        return binding.getRoot();
    }

}
