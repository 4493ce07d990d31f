// Stand-in for haibin CalendarView (com.haibin.calendarview), not served here: a plain month grid (Sunday first) with
// scheme marks. Tap a day to select it, swipe sideways for the next or previous month; the year layout is a grid of
// the twelve months of one year (swipe sideways for another year, tap a month to show it).
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    /**
     * The week always starts on Sunday, while the library lets a layout attribute move the start
     * to Monday or Saturday.
     */
    private static final String WEEK = "日一二三四五六";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final Map<Integer, Calendar> mSchemes = new HashMap<>();
    private final float mDensity;
    private final int mTextColor;
    private final int mAccentColor;
    private final Calendar mSelected = new Calendar();
    // The month shown, 1 to 12, and its year.
    private int mShowYear;
    private int mShowMonth;
    private boolean mYearLayoutVisible;
    private int mYearLayoutYear;
    private OnDateSelectedListener mDateSelectedListener;
    private OnYearChangeListener mYearChangeListener;

    /**
     * None of the library's own XML attributes are read; the colours come from the theme and the
     * sizes from fixed dp values.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.colorAccent});
        mTextColor = a.getColor(0, Color.DKGRAY);
        mAccentColor = a.getColor(1, Color.BLUE);
        a.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mSelected.setYear(today.get(java.util.Calendar.YEAR));
        mSelected.setMonth(today.get(java.util.Calendar.MONTH) + 1);
        mSelected.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        mShowYear = mSelected.getYear();
        mShowMonth = mSelected.getMonth();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int step = velocityX < 0 ? 1 : -1;
                if (mYearLayoutVisible) {
                    mYearLayoutYear += step;
                    invalidate();
                    if (mYearChangeListener != null) {
                        mYearChangeListener.onYearChange(mYearLayoutYear);
                    }
                } else {
                    // Months run on with no year limit, whereas the library keeps them between its
                    // minimum and maximum year attributes.
                    int months = mShowYear * 12 + mShowMonth - 1 + step;
                    showMonth(months / 12, months % 12 + 1);
                }
                return true;
            }
        });
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** The listener is told the current selection at once. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
        select(mSelected.getDay(), false);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes.clear();
        for (Calendar calendar : schemes) {
            mSchemes.put(key(calendar.getYear(), calendar.getMonth(), calendar.getDay()), calendar);
        }
        invalidate();
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearLayoutVisible;
    }

    public void showYearSelectLayout(int year) {
        mYearLayoutYear = year;
        mYearLayoutVisible = true;
        invalidate();
    }

    public void closeYearSelectLayout() {
        mYearLayoutVisible = false;
        invalidate();
    }

    // Shows a month and selects the same day in it (or its last day).
    private void showMonth(int year, int month) {
        mShowYear = year;
        mShowMonth = month;
        select(Math.min(mSelected.getDay(), daysInMonth()), false);
    }

    private void select(int day, boolean isClick) {
        mSelected.setYear(mShowYear);
        mSelected.setMonth(mShowMonth);
        mSelected.setDay(day);
        invalidate();
        if (mDateSelectedListener != null) {
            Calendar calendar = new Calendar();
            calendar.setYear(mShowYear);
            calendar.setMonth(mShowMonth);
            calendar.setDay(day);
            Calendar scheme = mSchemes.get(key(mShowYear, mShowMonth, day));
            if (scheme != null) {
                calendar.setScheme(scheme.scheme);
                calendar.setSchemeColor(scheme.schemeColor);
            }
            mDateSelectedListener.onDateSelected(calendar, isClick);
        }
    }

    private void onTap(float x, float y) {
        int column = (int) (x * 7 / getWidth());
        if (mYearLayoutVisible) {
            mYearLayoutVisible = false;
            showMonth(mYearLayoutYear, (int) (y * 4 / getHeight()) * 3 + (int) (x * 3 / getWidth()) + 1);
            return;
        }
        int row = (int) ((y - headerHeight()) / cellHeight());
        int day = row * 7 + column - firstDayOffset() + 1;
        if (y > headerHeight() && day >= 1 && day <= daysInMonth()) {
            select(day, true);
        }
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(mShowYear, mShowMonth - 1, 1);
        return calendar;
    }

    private int firstDayOffset() {
        return firstOfMonth().get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        return firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float headerHeight() {
        return 32 * mDensity;
    }

    private float cellHeight() {
        return 48 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (headerHeight() + 6 * cellHeight());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float textSize = 15 * mDensity;
        if (mYearLayoutVisible) {
            float width = getWidth() / 3f, height = getHeight() / 4f;
            mPaint.setTextSize(textSize * 1.2f);
            for (int m = 0; m < 12; m++) {
                boolean selected = mYearLayoutYear == mSelected.getYear() && m + 1 == mSelected.getMonth();
                mPaint.setColor(selected ? mAccentColor : mTextColor);
                canvas.drawText((m + 1) + "月", (m % 3 + 0.5f) * width, (m / 3 + 0.5f) * height + textSize / 2, mPaint);
            }
            return;
        }
        mPaint.setTextSize(textSize * 0.85f);
        mPaint.setColor(mTextColor);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), (i + 0.5f) * cellWidth, headerHeight() / 2 + textSize / 3, mPaint);
        }
        int offset = firstDayOffset();
        float radius = Math.min(cellWidth, cellHeight()) * 0.4f;
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = headerHeight() + (cell / 7 + 0.5f) * cellHeight();
            boolean selected = mShowYear == mSelected.getYear() && mShowMonth == mSelected.getMonth() && day == mSelected.getDay();
            if (selected) {
                mPaint.setColor(mAccentColor);
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
            mPaint.setTextSize(textSize);
            mPaint.setColor(selected ? Color.WHITE : mTextColor);
            // Only the day number is drawn; the library's default month view also writes the lunar
            // date, which Calendar.getLunar supplies but this view never shows.
            canvas.drawText(String.valueOf(day), cx, cy + textSize / 3, mPaint);
            Calendar scheme = mSchemes.get(key(mShowYear, mShowMonth, day));
            if (scheme != null) {
                // The scheme mark: a small dot in the scheme colour at the top right, with the scheme text on it.
                float markRadius = radius * 0.42f;
                mPaint.setColor(scheme.schemeColor);
                canvas.drawCircle(cx + radius * 0.8f, cy - radius * 0.8f, markRadius, mPaint);
                if (scheme.scheme != null) {
                    mPaint.setTextSize(markRadius * 1.3f);
                    mPaint.setColor(Color.WHITE);
                    canvas.drawText(scheme.scheme, cx + radius * 0.8f, cy - radius * 0.8f + markRadius * 0.45f, mPaint);
                }
            }
        }
    }
}
