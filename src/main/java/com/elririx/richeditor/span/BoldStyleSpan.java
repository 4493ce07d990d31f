/*
 * Bold StyleSpan tagged with the type "bold", so the editor can find it among its inline styles.
 */
package com.elririx.richeditor.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class BoldStyleSpan extends StyleSpan implements IInlineSpan {
    public BoldStyleSpan() {
        super(Typeface.BOLD);
    }

    @Override
    public String getType() {
        return "bold";
    }
}
