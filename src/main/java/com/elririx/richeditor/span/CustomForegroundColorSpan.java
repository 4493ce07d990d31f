/*
 * Text colour span tagged "foreground_color". The int is a packed ARGB colour, as
 * ForegroundColorSpan expects.
 */
package com.elririx.richeditor.span;

import android.text.style.ForegroundColorSpan;

public class CustomForegroundColorSpan extends ForegroundColorSpan implements IInlineSpan {
    public CustomForegroundColorSpan(int color) {
        super(color);
    }

    @Override
    public String getType() {
        return "foreground_color";
    }
}
