package com.elririx.richeditor.span;

import android.text.style.StrikethroughSpan;

/**
 * Adds only a type key; drawing is the platform strikethrough.
 */
public class CustomStrikeThroughSpan extends StrikethroughSpan implements IInlineSpan {
    @Override
    public String getType() {
        return "strike_through";
    }
}
