/*
 * Underline span tagged "underline" for the editor's inline style lookup.
 */
package com.elririx.richeditor.span;

import android.text.style.UnderlineSpan;

public class CustomUnderlineSpan extends UnderlineSpan implements IInlineSpan {
    @Override
    public String getType() {
        return "underline";
    }
}
