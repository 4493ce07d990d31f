/*
 * ViewPager whose swipe paging can be switched off at runtime. While it is off, the pager neither
 * intercepts nor consumes touches, so they stay with the children.
 */
package com.teltevan.diary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 日记本分类的ViewPager，可以关闭左右滑动（多选时）
 */
public class CategoryViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public CategoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isCanScroll 是否可以左右滑动翻页
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: with scrolling off, the super call never runs, so the pager's own drag
        // tracking never starts.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
