// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served here: a plain EditText.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends EditText {
    /**
     * Unlike the library's helper, this one gets no layout attributes.
     */
    private final RBaseHelper mHelper = new RBaseHelper(this);

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
