/*
 * Records microphone audio to an .m4a file and, on save, hands the file and its mm:ss length to a
 * listener. One button toggles between startRecord and stopRecord depending on whether
 * mediaRecorder is non-null, which serves as the recording flag. startRecord replaces any earlier
 * file and starts a one-second main-thread timer that counts seconds and updates the label. Save
 * stops recording first and requires both a file and a nonzero count. Every dismissal stops the
 * recorder and, unless a save set isSaved, deletes the file.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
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
import com.teltevan.diary.databinding.DialogRecordBinding;
import com.teltevan.diary.utils.IToast;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 录音：开始/停止录音，保存时回调录音文件和时长（mm:ss），取消时删除录音文件
 */
public class RecordDialog extends DialogFragment {

    private DialogRecordBinding binding;
    private OnRecordListener onRecordListener;
    private MediaRecorder mediaRecorder;
    private Disposable timer;
    /**
     * The only recording kept; starting again deletes it before creating a new one.
     */
    private File audioFile;
    /**
     * Whole seconds counted by the timer; set back to 0 when stop fails.
     */
    private long seconds;
    /**
     * Set only on a successful save, so onDismiss keeps the file the listener received.
     */
    private boolean isSaved = false;

    public interface OnRecordListener {
        void onSaveRecord(File audioFile, String audioTime);
    }

    public static void showRecordDialog(AppCompatActivity activity, OnRecordListener onRecordListener) {
        if (!activity.isFinishing()) {
            RecordDialog dialog = new RecordDialog();
            dialog.onRecordListener = onRecordListener;
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "RecordDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
        //录音中不能点外部关闭
        setCancelable(false);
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
        params.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_record, container, false);
        // After recreation the listener field is empty; the host activity is used if it implements
        // the interface.
        if (onRecordListener == null && getActivity() instanceof OnRecordListener) {
            onRecordListener = (OnRecordListener) getActivity();
        }
        binding.tvRecord.setOnClickListener(v -> {
            // A live recorder means recording is in progress, so the same button stops it.
            if (mediaRecorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSave.setOnClickListener(v -> {
            // Stopping first finalizes the file and freezes seconds before they are checked.
            stopRecord();
            // seconds is 0 both when nothing was recorded and when stop failed, e.g. a save
            // pressed within the first second, before the timer has ticked.
            if (audioFile == null || seconds == 0) {
                IToast.show(getContext(), "请先录音");
                return;
            }
            isSaved = true;
            onRecordListener.onSaveRecord(audioFile, getTimeText());
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * 重新开始录音时替换之前的录音
     */
    private void startRecord() {
        deleteAudioFile();
        // App-specific music directory on external storage, falling back to internal files when
        // getExternalFilesDir returns null because shared storage is unavailable.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        dir.mkdirs();
        // A timestamped name keeps each recording's file distinct.
        audioFile = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // Frees the recorder and removes its file, so the toggle goes back to starting.
            mediaRecorder.release();
            mediaRecorder = null;
            deleteAudioFile();
            IToast.show(getContext(), "录音失败，请检查录音权限");
            return;
        }
        // The counter and label are reset only after the recorder has actually started.
        seconds = 0;
        binding.tvRecordTime.setText(getTimeText());
        binding.tvRecord.setText("停止录音");
        // Ticks on the main thread, so the label is updated on the UI thread; the first tick comes
        // after one second, e.g. after 75 ticks the label reads 01:15.
        timer = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            seconds++;
            binding.tvRecordTime.setText(getTimeText());
        });
    }

    private void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // timer is non-null here, because it is assigned whenever a recorder survives startRecord.
        timer.dispose();
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            //录音时间太短没有数据
            seconds = 0;
        }
        // Released on both paths, and nulling the field resets the toggle to start.
        mediaRecorder.release();
        mediaRecorder = null;
        // The label now offers to record again, which would replace this file.
        binding.tvRecord.setText("重新录音");
    }

    private void deleteAudioFile() {
        if (audioFile != null && audioFile.exists()) {
            audioFile.delete();
        }
        audioFile = null;
    }

    private String getTimeText() {
        // Minutes are seconds / 60 and the seconds part is % 60, e.g. 75 gives 01:15; past 99
        // minutes the minutes field widens beyond two digits.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers cancel and every other dismissal: a running recording is stopped before the file
        // is kept or removed.
        stopRecord();
        if (!isSaved) {
            deleteAudioFile();
        }
    }
}
