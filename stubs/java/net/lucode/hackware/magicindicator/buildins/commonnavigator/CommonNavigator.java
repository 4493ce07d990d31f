// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a scrolling row of tab titles
// from a CommonNavigatorAdapter, with the adapter's indicator under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContainer;
    private final LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelectedIndex;

    public CommonNavigator(Context context) {
        this(context, null);
    }

    public CommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContainer = new FrameLayout(context);
        mScrollView.addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mContainer.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The indicator reads the titles' bounds when it draws, so it redraws after each title layout.
        mTitleContainer.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (mIndicator != null) {
                ((View) mIndicator).invalidate();
            }
        });
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleContainer.removeAllViews();
        if (mIndicator != null) {
            mContainer.removeView((View) mIndicator);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            mTitleContainer.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            mContainer.addView((View) mIndicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(mSelectedIndex);
    }

    public void onPageSelected(int position) {
        mSelectedIndex = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
            // Titles change state only on selection here; the library also calls their enter and
            // leave methods while a page is dragged, so they change gradually.
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        final View selected = mTitleContainer.getChildAt(position);
        if (selected == null) {
            return;
        }
        // The indicator jumps straight to the selected title; the library's indicator also follows
        // the drag between titles while the page scrolls.
        if (mIndicator != null) {
            mIndicator.onPageSelected(selected);
        }
        // Brings the selected title to the middle of the row once it has been laid out.
        post(() -> mScrollView.smoothScrollTo(selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2, 0));
    }
}
