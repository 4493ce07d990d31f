/*
 * Builds CalendarActivity over diaries placed on days of the current month and checks two things:
 * the day marks, read by reflection from CalendarView's scheme map, and the diary list for the
 * picked day. Days are chosen relative to today with other(), so no test depends on the run date.
 * The calendar is driven by synthetic touch events: tapDay computes a cell position and swipe
 * changes the month, with each followed by Jobs.settle. Diaries that are deleted (state "2") or in
 * an encrypted category are stored so the test can check that they get no mark.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.ui.launcher.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.teltevan.diary.R;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** The calendar marks the days that have diaries and lists the diaries of the day picked. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    /**
     * Fixed when the test object is created; every helper clones it, so it is never changed.
     */
    private final Calendar today = Calendar.getInstance();
    private UserInfo user;
    private CalendarActivity activity;

    /**
     * Sets the hour to noon and keeps the minutes of now, so the time falls inside the given day.
     */
    private long day(int dayOfMonth) {
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    /**
     * Matches the keys of the scheme map: month 3 and day 5 give the last four digits 0305, and
     * the year takes the higher digits.
     */
    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private int key(int dayOfMonth) {
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return key(c);
    }

    /** The i-th (from 0) day of this month that is not today, so the tests run on any date. */
    private int other(int i) {
        // If today is the 2nd, i = 0, 1, 2 give 1, 3, 4: today is skipped and later days shift by
        // one.
        return i + 1 < today.get(Calendar.DAY_OF_MONTH) ? i + 1 : i + 2;
    }

    @Before
    public void setUp() throws Exception {
        user = Diaries.signIn();
        DiaryCategoryInfo secret = new DiaryCategoryInfo();
        secret.setUserId(user.getUserId());
        secret.setCategoryId(60);
        // Diaries in this encrypted category must not mark their day.
        secret.setEncryption(true);
        secret.save();
        Diaries.stored(user, "今天上午", "a", today.getTimeInMillis(), 0, "1");
        Diaries.stored(user, "一号", "b", day(other(0)), 0, "1");
        Diaries.stored(user, "删了的", "c", day(other(1)), 0, "2");
        Diaries.stored(user, "加密的", "d", day(other(2)), 60, "1");
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private Set<Integer> marks() throws Exception {
        // mSchemes is private, so it is read by reflection; the key set is copied into a new
        // TreeSet so the result no longer follows the view's map.
        Field f = CalendarView.class.getDeclaredField("mSchemes");
        f.setAccessible(true);
        return new TreeSet<>(((Map<Integer, ?>) f.get(activity.findViewById(R.id.calendarView))).keySet());
    }

    /** Taps a day cell of the month shown (a 7-column grid under a 32dp header, 48dp rows). */
    private void tapDay(int dayOfMonth) {
        View view = activity.findViewById(R.id.calendarView);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // For a Sunday-first grid, the offset is the weekday of the 1st: if the 1st is a Tuesday
        // (DAY_OF_WEEK 3), day 10 is cell 11, which is row 1, column 4.
        int cell = dayOfMonth - 1 + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        float density = view.getResources().getDisplayMetrics().density;
        // x is the column centre in pixels; y is the 32dp header plus half a row, converted to
        // pixels with the density.
        float x = (cell % 7 + 0.5f) * view.getWidth() / 7, y = (32 + (cell / 7 + 0.5f) * 48) * density;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Jobs.settle();
    }

    /** Swipes the calendar to the next (step 1) or previous (step -1) month; it selects the same day there. */
    private void swipe(int step) {
        View view = activity.findViewById(R.id.calendarView);
        // w is signed: with step 1 the finger moves from right of centre to left of centre, a left
        // swipe to the next month, and with step -1 the reverse.
        float y = view.getHeight() / 2f, w = view.getWidth() * step;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f + w / 4, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, view.getWidth() / 2f - w / 4, y, 0));
        Jobs.settle();
    }

    private String firstTitle() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return ((TextView) Diaries.row(activity, list, 0).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void daysWithDiariesAreMarkedAndAPickedDayListsItsDiaries() throws Exception {
        // Only today and other(0) are marked; the deleted diary and the encrypted one are left
        // out.
        assertEquals(new TreeSet<>(java.util.Arrays.asList(key(other(0)), key(today))), marks());
        assertEquals("今天上午", firstTitle());

        tapDay(other(0));
        // The header shows the 1-based month, then 月, the day, then 日.
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + other(0) + "日", ((TextView) activity.findViewById(R.id.tvMonthDay)).getText().toString());
        assertEquals("一号", firstTitle());
    }

    @Test
    public void aDiaryWrittenFromTheCalendarGetsItsMark() throws Exception {
        // After the swipe, the same day of last month is selected, and the write intent's
        // DIARY_TIME_MILLIS carries that day.
        swipe(-1);
        Jobs.tap(activity.findViewById(R.id.fabWriteDiary));
        Intent write = Shadows.shadowOf(activity).getNextStartedActivity();
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(write.getLongExtra("DIARY_TIME_MILLIS", 0));
        Calendar lastMonth = (Calendar) today.clone();
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals(key(lastMonth), key(picked));

        // Stores the diary the editor would have written, then returns RESULT_OK so the calendar
        // reloads its marks and list.
        Diaries.stored(user, "补写的", "e", picked.getTimeInMillis(), 0, "1");
        Shadows.shadowOf(activity).receiveResult(write, Activity.RESULT_OK, new Intent());
        assertEquals(true, marks().contains(key(picked)));
        assertEquals("补写的", firstTitle());
        activity.finish();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void writingOnAFutureDayAsksFirst() {
        swipe(1);
        Jobs.tap(activity.findViewById(R.id.fabWriteDiary));
        // No intent is started for a future day until the dialog's positive button is pressed.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        Diaries.clickInDialog(activity, R.id.tvPositive);
        assertEquals(WriteDiaryActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
