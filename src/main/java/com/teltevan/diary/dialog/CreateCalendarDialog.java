/*
 * Lets the user pick a reminder time and enter reminder text, then reports the result to a
 * listener. showCalendarDialog puts the existing event (or null) and the listener in fields.
 * onCreateView seeds the shared calendar from that event; the date picker and then the time picker
 * write into the same calendar, and showTime refreshes the label. Save builds a new
 * CalendarEventInfo from the trimmed text and the calendar's millis, while Cancel returns the
 * original event. Neither field survives recreation, so a rebuilt dialog closes itself.
 */
package com.teltevan.diary.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import com.teltevan.diary.databinding.DialogCreateCalendarBinding;
import com.teltevan.diary.model.CalendarEventInfo;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.TimeUtils;

import java.util.Calendar;

/**
 * 日记的日历提醒：设置提醒时间和内容；“取消提醒”去掉提醒
 */
public class CreateCalendarDialog extends DialogFragment {

    private DialogCreateCalendarBinding binding;
    private CalendarEventInfo calendarEventInfo;
    private OnCalendarEventListener onCalendarEventListener;
    /**
     * Starts at the current moment, so with no existing event the offered reminder time is now;
     * the pickers and showTime all read and write this one instance.
     */
    private final Calendar calendar = Calendar.getInstance();

    public interface OnCalendarEventListener {
        void onCancel(CalendarEventInfo calendarEventInfo);

        void onSave(CalendarEventInfo calendarEventInfo);
    }

    /**
     * @param calendarEventInfo 当前的提醒，没有时为null
     */
    public static void showCalendarDialog(AppCompatActivity activity, CalendarEventInfo calendarEventInfo, OnCalendarEventListener onCalendarEventListener) {
        if (!activity.isFinishing()) {
            CreateCalendarDialog dialog = new CreateCalendarDialog();
            dialog.calendarEventInfo = calendarEventInfo;
            dialog.onCalendarEventListener = onCalendarEventListener;
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "CreateCalendarDialog").commitAllowingStateLoss();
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
        // widthPixels / 1.2, e.g. 1080 px gives 900 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_create_calendar, container, false);
        //重建后没有监听，直接关闭
        if (onCalendarEventListener == null) {
            // The state-loss variant does not throw if the host's state has already been saved.
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        if (calendarEventInfo != null) {
            // Editing an existing reminder starts from its time and text.
            calendar.setTimeInMillis(calendarEventInfo.getEventStartTime());
            binding.etDesc.setText(calendarEventInfo.getEventDesc());
        }
        showTime();
        // The date callback's month is 0-based like Calendar's, so it is passed straight through;
        // setting the date keeps the current hour and minute, which then seed a 24-hour time
        // picker.
        binding.tvTime.setOnClickListener(v -> new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            new TimePickerDialog(getContext(), (timePicker, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                showTime();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            // Dismisses first, then returns the original event, which is null when there was none.
            onCalendarEventListener.onCancel(calendarEventInfo);
        });
        binding.tvSave.setOnClickListener(v -> {
            //日程按内容查找，内容不能为空
            String desc = binding.etDesc.getText().toString().trim();
            if (TextUtils.isEmpty(desc)) {
                IToast.show(getContext(), "请输入提醒内容");
                return;
            }
            // A new object rather than the edited one; the caller gets only the text and start
            // time.
            CalendarEventInfo info = new CalendarEventInfo();
            info.setEventDesc(desc);
            info.setEventStartTime(calendar.getTimeInMillis());
            dismiss();
            onCalendarEventListener.onSave(info);
        });
        return binding.getRoot();
    }

    private void showTime() {
        // HH gives a 24-hour hour, matching the time picker's 24-hour mode.
        binding.tvTime.setText("提醒时间：" + TimeUtils.getDate(calendar.getTimeInMillis(), "yyyy年MM月dd日 HH:mm"));
    }
}
