// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a tab title that switches colour,
// text size and boldness when selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;
    private int mSelectTextSize = 16;
    private int mUnSelectTextSize = 16;
    private boolean mSelectBold;

    public ColorTransitionPagerTitleView(Context context) {
        this(context, null);
    }

    public ColorTransitionPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The selected colour is set at once here, while the library's
        // ColorTransitionPagerTitleView blends between the normal and selected colours as the page
        // scrolls.
        setTextColor(mSelectedColor);
        setTextSize(mSelectTextSize);
        getPaint().setFakeBoldText(mSelectBold);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(mUnSelectTextSize);
        getPaint().setFakeBoldText(false);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /** Text size in sp while selected. */
    public void setmSelectTextSize(int selectTextSize) {
        mSelectTextSize = selectTextSize;
    }

    /** Text size in sp while not selected. */
    public void setmUnSelectTextSize(int unSelectTextSize) {
        mUnSelectTextSize = unSelectTextSize;
    }

    public void setmSelectBold(boolean selectBold) {
        mSelectBold = selectBold;
    }
}
