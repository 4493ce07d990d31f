// Stand-in for PatternLocker (com.github.ihsg.patternlocker), not served here: a small 3x3 copy of the last pattern.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHitColor;
    private List<Integer> mHitIndexList = new ArrayList<>();
    private boolean mIsError;

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours are the theme accent and a fixed red; the library's own colour and line-width
        // attributes from the layout are never read here.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mHitColor = a.getColor(0, Color.BLUE);
        a.recycle();
        mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        mHitIndexList = new ArrayList<>(hitIndexList);
        mIsError = isError;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<CellBean> cells = CellBean.grid(getWidth(), getHeight(), 0.25f);
        int color = mIsError ? 0xFFF44336 : mHitColor;
        mPaint.setColor(color);
        for (int i = 1; i < mHitIndexList.size(); i++) {
            CellBean from = cells.get(mHitIndexList.get(i - 1)), to = cells.get(mHitIndexList.get(i));
            canvas.drawLine(from.x, from.y, to.x, to.y, mPaint);
        }
        for (CellBean cell : cells) {
            mPaint.setColor(mHitIndexList.contains(cell.id) ? color : Color.LTGRAY);
            canvas.drawCircle(cell.x, cell.y, cell.radius, mPaint);
        }
    }
}
