/*
 * CoordinatorLayout subclass that adds only the XML inflation constructor. Its behaviour is the
 * same as the base class.
 */
package com.teltevan.diary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 写日记页面的根布局
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
