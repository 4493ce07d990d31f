/*
 * ScrollView for the editor. After normal scroll handling, it treats a tap below the linked
 * RichEditText as a request to type at the end of its text. Until setRichEditText is called, taps
 * do nothing extra.
 */
package com.teltevan.diary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.elririx.richeditor.RichEditText;
import com.teltevan.diary.utils.KeyBoardUtil;

/**
 * 写日记的ScrollView：点击编辑器下方的空白处时，光标移到正文末尾并弹出键盘
 */
public class MyScrollView extends ScrollView {

    private RichEditText richEditText;
    private float downY;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichEditText(RichEditText richEditText) {
        this.richEditText = richEditText;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scroll behaviour runs first and its result is returned unchanged. The tap logic only
        // adds side effects.
        boolean result = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        }
        // 只处理点击，滑动不处理
        boolean isClick = Math.abs(ev.getRawY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (ev.getAction() == MotionEvent.ACTION_UP && isClick && richEditText != null && richEditText.isEnabled()) {
            int[] editorLocation = new int[2];
            richEditText.getLocationOnScreen(editorLocation);
            // Raw Y and getLocationOnScreen are both screen coordinates, so this tests whether the
            // tap fell below the editor's bottom edge on screen.
            if (ev.getRawY() > editorLocation[1] + richEditText.getHeight()) {
                richEditText.setSelection(richEditText.length());
                KeyBoardUtil.show(getContext(), richEditText);
            }
        }
        return result;
    }
}
