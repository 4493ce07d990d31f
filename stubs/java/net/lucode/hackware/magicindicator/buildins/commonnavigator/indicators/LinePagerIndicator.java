// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_MATCH_EDGE;
    private float mXOffset;
    private float mYOffset;
    private float mLineHeight;
    private View mTitleView;

    public LinePagerIndicator(Context context) {
        this(context, null);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The line jumps to the selected title in this stub; MagicIndicator's LinePagerIndicator
     * slides along with the page scroll instead.
     */
    @Override
    public void onPageSelected(View titleView) {
        mTitleView = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleView == null) {
            return;
        }
        float left = mTitleView.getLeft();
        float right = mTitleView.getRight();
        if (mMode == MODE_WRAP_CONTENT && mTitleView instanceof TextView) {
            TextView textView = (TextView) mTitleView;
            float half = textView.getPaint().measureText(textView.getText().toString()) / 2;
            float center = (left + right) / 2;
            left = center - half;
            right = center + half;
        }
        // The x offset widens the line on both sides (a negative one narrows it); the y offset lifts it from the bottom.
        float bottom = getHeight() - mYOffset;
        canvas.drawRoundRect(left - mXOffset, bottom - mLineHeight, right + mXOffset, bottom,
                mLineHeight / 2, mLineHeight / 2, mPaint);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** Only the first colour is used. */
    public void setColors(int... colors) {
        mPaint.setColor(colors[0]);
        invalidate();
    }
}
