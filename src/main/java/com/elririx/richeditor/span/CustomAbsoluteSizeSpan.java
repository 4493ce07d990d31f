/*
 * Absolute text size span tagged "text_size". The true flag makes the platform read the size as
 * dip rather than pixels.
 */
package com.elririx.richeditor.span;

import android.text.style.AbsoluteSizeSpan;

public class CustomAbsoluteSizeSpan extends AbsoluteSizeSpan implements IInlineSpan {
    /**
     * 字号单位为 dp，与字号面板的刻度一致
     */
    public CustomAbsoluteSizeSpan(int size) {
        super(size, true);
    }

    @Override
    public String getType() {
        return "text_size";
    }
}
