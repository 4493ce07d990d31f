/*
 * Italic StyleSpan tagged with the type "italic", so the editor can find it among its inline
 * styles.
 */
package com.elririx.richeditor.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class ItalicStyleSpan extends StyleSpan implements IInlineSpan {
    public ItalicStyleSpan() {
        super(Typeface.ITALIC);
    }

    @Override
    public String getType() {
        return "italic";
    }
}
