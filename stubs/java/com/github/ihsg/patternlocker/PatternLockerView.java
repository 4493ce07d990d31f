// Stand-in for PatternLocker (com.github.ihsg.patternlocker), not served here: a 3x3 pattern lock. The finger links
// cells; the listener hears the start, each new cell, the finished pattern (ids 0-8) and the clearing.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor = Color.LTGRAY;
    private final int mHitColor;
    private final int mErrorColor = 0xFFF44336;
    private final List<Integer> mHitIndexList = new ArrayList<>();
    private List<CellBean> mCells = new ArrayList<>();
    private IHitCellView mHitCellView;
    private OnPatternChangeListener mListener;
    private boolean mIsError;
    private float mFingerX = -1;
    private float mFingerY;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the theme accent is read; the colour and line-width attributes that the library
        // takes from the layout are ignored.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mHitColor = a.getColor(0, Color.BLUE);
        a.recycle();
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public int getHitColor() {
        return mHitColor;
    }

    public int getErrorColor() {
        return mErrorColor;
    }

    public PatternLockerView setHitCellView(IHitCellView hitCellView) {
        mHitCellView = hitCellView;
        return this;
    }

    public void build() {
        invalidate();
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        mListener = listener;
    }

    /** Shows the current pattern as wrong (true) or right. */
    public void updateStatus(boolean isError) {
        mIsError = isError;
        invalidate();
    }

    public void clearHitState() {
        reset();
        if (mListener != null) {
            mListener.onClear(this);
        }
    }

    private void reset() {
        mHitIndexList.clear();
        for (CellBean cell : mCells) {
            cell.isHit = false;
        }
        mIsError = false;
        mFingerX = -1;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCells = CellBean.grid(w, h, 0.3f);
        for (int id : mHitIndexList) {
            mCells.get(id).isHit = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                if (mListener != null) {
                    mListener.onStart(this);
                }
                // fall through: the touch point may already be on a cell
            case MotionEvent.ACTION_MOVE:
                mFingerX = event.getX();
                mFingerY = event.getY();
                for (CellBean cell : mCells) {
                    if (!cell.isHit && Math.hypot(mFingerX - cell.x, mFingerY - cell.y) <= cell.radius) {
                        cell.isHit = true;
                        mHitIndexList.add(cell.id);
                        if (mListener != null) {
                            mListener.onChange(this, new ArrayList<>(mHitIndexList));
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mFingerX = -1;
                invalidate();
                if (!mHitIndexList.isEmpty() && mListener != null) {
                    mListener.onComplete(this, new ArrayList<>(mHitIndexList));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mIsError ? mErrorColor : mHitColor;
        mPaint.setColor(color);
        for (int i = 1; i < mHitIndexList.size(); i++) {
            CellBean from = mCells.get(mHitIndexList.get(i - 1)), to = mCells.get(mHitIndexList.get(i));
            canvas.drawLine(from.x, from.y, to.x, to.y, mPaint);
        }
        if (mFingerX >= 0 && !mHitIndexList.isEmpty()) {
            CellBean last = mCells.get(mHitIndexList.get(mHitIndexList.size() - 1));
            canvas.drawLine(last.x, last.y, mFingerX, mFingerY, mPaint);
        }
        // The library also takes custom views for normal cells and for the linking line; this stub
        // takes a view only for hit cells and draws everything else in this method.
        for (CellBean cell : mCells) {
            if (cell.isHit && mHitCellView != null) {
                mHitCellView.draw(canvas, cell, mIsError);
                continue;
            }
            mPaint.setColor(cell.isHit ? color : mNormalColor);
            mPaint.setStyle(cell.isHit ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cell.x, cell.y, cell.isHit ? cell.radius / 2 : cell.radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }
}
