// Stand-in for PatternLocker (com.github.ihsg.patternlocker), not served here: one of the nine cells, ids 0-8 row by row.
package com.github.ihsg.patternlocker;

import java.util.ArrayList;
import java.util.List;

public class CellBean {
    public final int id;
    public final float x;
    public final float y;
    public final float radius;
    public boolean isHit;

    public CellBean(int id, float x, float y, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    // The 3x3 cells centred in a width x height area; radius is the given part of a cell's side.
    static List<CellBean> grid(int width, int height, float radiusPart) {
        float side = Math.min(width, height) / 3f;
        float left = (width - side * 3) / 2, top = (height - side * 3) / 2;
        List<CellBean> cells = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            cells.add(new CellBean(i, left + (i % 3 + 0.5f) * side, top + (i / 3 + 0.5f) * side, side * radiusPart));
        }
        return cells;
    }
}
