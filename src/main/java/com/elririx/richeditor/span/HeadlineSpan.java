/*
 * Headline block span that enlarges text 1.3 times and turns on fake bold, tagged
 * "block_headline".
 */
package com.elririx.richeditor.span;

import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

/**
 * 标题：字号放大并加粗
 */
public class HeadlineSpan extends RelativeSizeSpan implements IBlockSpan {
    public HeadlineSpan() {
        super(1.3f);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setFakeBoldText(true);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        // Bold is set for measuring as well as for drawing, so the laid-out widths match what is
        // painted.
        super.updateMeasureState(ds);
        ds.setFakeBoldText(true);
    }

    @Override
    public String getType() {
        return "block_headline";
    }
}
