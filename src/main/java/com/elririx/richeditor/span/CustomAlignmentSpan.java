/*
 * Paragraph style that centres its lines, marked as a block span with the type
 * "block_align_center".
 */
package com.elririx.richeditor.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * 居中
 */
public class CustomAlignmentSpan extends AlignmentSpan.Standard implements IBlockSpan {
    public CustomAlignmentSpan() {
        super(Layout.Alignment.ALIGN_CENTER);
    }

    @Override
    public String getType() {
        return "block_align_center";
    }
}
