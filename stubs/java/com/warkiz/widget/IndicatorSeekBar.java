// Stand-in for IndicatorSeekBar (com.warkiz.widget), not served here: a plain seek bar with a float progress. Its range
// and start value come from the layout's android:min, android:max and android:progress (default 0 to 100, at 0).
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mAccentColor;
    private final float mMin;
    private final float mMax;
    private float mProgress;
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Attribute ids in ascending order, as obtainStyledAttributes needs.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.progress, android.R.attr.min});
        // The library reads its own isb_min, isb_max and isb_progress attributes, which this stub
        // ignores.
        mMax = a.getInt(0, 100);
        mMin = a.getInt(2, 0);
        mProgress = Math.max(mMin, Math.min(mMax, a.getInt(1, 0)));
        a.recycle();
        a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mAccentColor = a.getColor(0, Color.BLUE);
        a.recycle();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
    }

    private float thumbRadius() {
        return 8 * mDensity;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return getWidth() - getPaddingRight() - thumbRadius() - trackLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float progress = mMin + (x - trackLeft()) / trackWidth() * (mMax - mMin);
        progress = Math.max(mMin, Math.min(mMax, progress));
        if (progress != mProgress) {
            mProgress = progress;
            invalidate();
            if (mListener != null) {
                mListener.onSeeking(new SeekParams(progress));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the track and thumb are drawn, with no value indicator bubble and no tick marks of
        // the kind the library can show.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = trackLeft() + (mMax > mMin ? (mProgress - mMin) / (mMax - mMin) : 0) * trackWidth();
        mPaint.setStrokeWidth(3 * mDensity);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbX, y, trackLeft() + trackWidth(), y, mPaint);
        mPaint.setColor(mAccentColor);
        canvas.drawLine(trackLeft(), y, thumbX, y, mPaint);
        canvas.drawCircle(thumbX, y, thumbRadius(), mPaint);
    }
}
