// Stand-in for PatternLocker (com.github.ihsg.patternlocker), not served here: draws a cell the finger has hit.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

public interface IHitCellView {

    void draw(Canvas canvas, CellBean cellBean, boolean isError);
}
