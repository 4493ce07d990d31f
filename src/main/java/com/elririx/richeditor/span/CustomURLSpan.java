/*
 * Link span tagged "inline_url"; URLSpan keeps the URL string.
 */
package com.elririx.richeditor.span;

import android.text.style.URLSpan;

public class CustomURLSpan extends URLSpan implements IInlineSpan {
    public CustomURLSpan(String url) {
        super(url);
    }

    @Override
    public String getType() {
        return "inline_url";
    }
}
