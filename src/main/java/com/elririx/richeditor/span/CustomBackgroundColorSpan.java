/*
 * Background colour span tagged "background_color". The int is a packed ARGB colour, as
 * BackgroundColorSpan expects.
 */
package com.elririx.richeditor.span;

import android.text.style.BackgroundColorSpan;

public class CustomBackgroundColorSpan extends BackgroundColorSpan implements IInlineSpan {
    public CustomBackgroundColorSpan(int color) {
        super(color);
    }

    @Override
    public String getType() {
        return "background_color";
    }
}
