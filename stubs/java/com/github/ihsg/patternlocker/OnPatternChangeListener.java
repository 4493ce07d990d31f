// Stand-in for PatternLocker (com.github.ihsg.patternlocker), not served here: the drawing of a pattern, step by step.
package com.github.ihsg.patternlocker;

import java.util.List;

public interface OnPatternChangeListener {

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
