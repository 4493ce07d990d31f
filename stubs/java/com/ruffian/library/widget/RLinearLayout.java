// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served here: a plain LinearLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    /**
     * Gets no layout attributes, so shape settings from XML are ignored.
     */
    private final RBaseHelper mHelper = new RBaseHelper(this);

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
