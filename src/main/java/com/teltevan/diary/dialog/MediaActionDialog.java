/*
 * Offers three choices for adding content to an entry: a link, music or a video. It forwards the
 * tapped choice to a listener and closes. showMediaActionDialog creates the fragment through
 * newInstance, which stores the listener, and adds it by tag. onCreate sets a no-title style,
 * onStart sizes the window, and onCreateView wires the three buttons. Each button calls its own
 * listener method if a listener exists, otherwise shows an error toast, and dismisses either way.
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
import com.teltevan.diary.databinding.DialogMediaActionBinding;
import com.teltevan.diary.utils.IToast;

public class MediaActionDialog extends DialogFragment {

    private DialogMediaActionBinding binding;
    /**
     * Assigned only in newInstance, with no fallback to the activity. After the framework
     * recreates the fragment it is null, and every button only shows the error toast.
     */
    private OnMediaActionListener onMediaActionListener;

    public static void showMediaActionDialog(AppCompatActivity activity, OnMediaActionListener onMediaActionListener) {
        // Skips finishing activities. commitAllowingStateLoss adds the dialog even after state is
        // saved, but it is then not restored.
        if (!activity.isFinishing()){
            MediaActionDialog dialog = MediaActionDialog.newInstance(onMediaActionListener);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(dialog,"MediaActionDialog").commitAllowingStateLoss();
        }
    }

    public static MediaActionDialog newInstance(OnMediaActionListener onMediaActionListener){
        MediaActionDialog dialog = new MediaActionDialog();
        dialog.onMediaActionListener = onMediaActionListener;
        return dialog;
    }


    public interface OnMediaActionListener{
        void onAddUrl();
        void onAddMusic();
        void onAddVideo();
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
        // Nothing to size when the fragment is not shown as a dialog.
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources=getResources();
        DisplayMetrics dm= resources.getDisplayMetrics();
        int widths= dm.widthPixels;
        // Narrower than the input dialogs: screen width / 1.4, truncated, so 1080 px gives 771 px.
        params.width=(int)(widths/1.4);
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent background lets the layout's own background replace the default window
        // frame. No soft-input mode is set because this dialog has no text fields.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_media_action, container, false);
        // The dialog is dismissed after the callback. A listener that opens another dialog, such
        // as a link input, adds it while this one is still closing.
        binding.tvAddUrl.setOnClickListener(view -> {
            if (onMediaActionListener != null){
                onMediaActionListener.onAddUrl();
            }else {
                IToast.show(getContext(),"对话框异常，请重试");
            }
            dismiss();
        });
        // Same pattern as the link button, routed to onAddMusic.
        binding.tvAddMusic.setOnClickListener(view -> {
            if (onMediaActionListener != null){
                onMediaActionListener.onAddMusic();
            }else {
                IToast.show(getContext(),"对话框异常，请重试");
            }
            dismiss();
        });
        // Same pattern, routed to onAddVideo.
        binding.tvAddVideo.setOnClickListener(view -> {
            if (onMediaActionListener != null){
                onMediaActionListener.onAddVideo();
            }else {
                IToast.show(getContext(),"对话框异常，请重试");
            }
            dismiss();
        });

        return binding.getRoot();
    }


}
