/*
 * ViewPager that catches IllegalArgumentException from its own touch handling and reports the
 * event as not handled instead of letting the exception escape.
 */
package com.teltevan.diary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 多指缩放子View时ViewPager会抛出 pointerIndex out of range，这里吞掉该异常
 */
public class FixViewPager extends ViewPager {

    public FixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // When the exception is caught, returning false treats this single event as neither
            // intercepted nor consumed.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
