// Stand-in for IndicatorSeekBar (com.warkiz.widget), not served here: the progress reported while seeking.
package com.warkiz.widget;

public class SeekParams {
    public final int progress;
    public final float progressFloat;

    SeekParams(float progressFloat) {
        this.progress = Math.round(progressFloat);
        this.progressFloat = progressFloat;
    }
}
