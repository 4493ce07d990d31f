package com.teltevan.diary.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：HORIZONTAL 为item之间的横线（纵向列表），VERTICAL 为竖线（横向列表）
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    // 第一个item之前是否也留一条分割线
    private final boolean isShowFirstDivider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, false);
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean isShowFirstDivider) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.isShowFirstDivider = isShowFirstDivider;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean first = isShowFirstDivider && parent.getChildAdapterPosition(view) == 0;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, first ? dividerHeight : 0, 0, dividerHeight);
        } else {
            outRect.set(first ? dividerHeight : 0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean first = isShowFirstDivider && parent.getChildAdapterPosition(child) == 0;
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
                if (first) {
                    int bottom = child.getTop() - params.topMargin;
                    c.drawRect(parent.getPaddingLeft(), bottom - dividerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
                }
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
                if (first) {
                    int right = child.getLeft() - params.leftMargin;
                    c.drawRect(right - dividerHeight, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom(), paint);
                }
            }
        }
    }
}
