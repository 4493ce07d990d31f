// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served here: sets a view's background and shadow colour.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

public class RBaseHelper {
    private final View mView;

    public RBaseHelper(View view) {
        mView = view;
    }

    /** Fills the background with the colour, keeping the shape of a shape-drawable background. */
    public void setBackgroundColorNormal(int color) {
        Drawable background = mView.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            mView.setBackgroundColor(color);
        }
    }

    /** Tints the elevation shadow (Android 9 and later). */
    public void setShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mView.setOutlineAmbientShadowColor(color);
            mView.setOutlineSpotShadowColor(color);
        }
    }
}
