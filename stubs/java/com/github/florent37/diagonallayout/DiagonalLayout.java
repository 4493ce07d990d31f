// Stand-in for DiagonalLayout (com.github.florent37.diagonallayout), not served here: a plain FrameLayout (no diagonal cut).
package com.github.florent37.diagonallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DiagonalLayout extends FrameLayout {

    public DiagonalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
