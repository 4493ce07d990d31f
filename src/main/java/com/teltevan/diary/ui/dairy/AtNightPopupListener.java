/*
 * Handles the three buttons of the late-night writing popup in the diary editor. Confirming moves
 * the activity's diary timestamp back to 23:59 of the previous day and redraws the date label.
 * Cancelling only hides the tips bar, and the third choice also stores a preference before hiding
 * it. Every path ends by hiding layoutAtNightTips on the activity's binding.
 */
package com.teltevan.diary.ui.dairy;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.teltevan.diary.dialog.WriteDiaryAtNightPopupWindow;
import com.teltevan.diary.utils.TimeUtils;

import java.util.Calendar;

class AtNightPopupListener implements WriteDiaryAtNightPopupWindow.OnWriteDiaryAtNightActionListener {
    /**
     * The editor whose diaryTimeMillis, binding and iShared fields this listener reads and writes
     * directly.
     */
    final WriteDiaryActivity diaryActivity;

    AtNightPopupListener(WriteDiaryActivity diaryActivity) {
        this.diaryActivity = diaryActivity;
    }

    @Override
    public void onSure() {
        // Move the diary time to 23:59 of the previous day
        Calendar calendar = Calendar.getInstance();
        // Starting from diaryTimeMillis rather than the current time keeps the diary's own date,
        // so 00:30 on the 5th becomes 23:59 on the 4th; seconds and milliseconds are kept as they
        // were.
        calendar.setTimeInMillis(diaryActivity.diaryTimeMillis);
        // Adding to DAY_OF_MONTH carries into the month and year, so March 1 becomes the last day
        // of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        diaryActivity.diaryTimeMillis = calendar.getTimeInMillis();
        String timeStr = TimeUtils.getDate(diaryActivity.diaryTimeMillis, "MM月dd日");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(timeStr);
        // Only the date gets the 18 dip size, because the span covers 0 to timeStr.length() and is
        // exclusive at both ends; the time appended after it keeps the view's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, timeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(" ").append(TimeUtils.getDate(diaryActivity.diaryTimeMillis, "HH:mm"));

        diaryActivity.binding.tvDiaryDay.setText(spannableString);

        diaryActivity.binding.layoutAtNightTips.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        diaryActivity.binding.layoutAtNightTips.setVisibility(View.GONE);
    }

    @Override
    public void onDotTips() {
        // Stores false under IS_SHOW_AT_NIGHT_TIPS before hiding, so the choice is kept beyond
        // this popup.
        diaryActivity.iShared.putBoolean("IS_SHOW_AT_NIGHT_TIPS", false);
        diaryActivity.binding.layoutAtNightTips.setVisibility(View.GONE);
    }
}
