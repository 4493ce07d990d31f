/*
 * Places image thumbnails inside a RelativeLayout using absolute margins. Each ImageView is built
 * in code and loaded through GlideUtil. setData shows one wide image, while setDataList builds a
 * square grid whose column count and cap depend on mode. Both clear the previous children first,
 * so each call fully replaces the content.
 */
package com.teltevan.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;

/**
 * 日记列表的图片区域
 * setData：单张封面；setDataList：mode 2 六宫格（3列，最多6张），mode 1 自适应（按张数1~3列，最多9张）
 */
public class ImageRelativeLayout extends RelativeLayout {

    private static final int MODE_ADAPTIVE = 1;

    public ImageRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 单张图片，宽为width，高为宽的9/16
     */
    public void setData(String url, int width) {
        removeAllViews();
        // For example, width 320 gives height 180, with integer division truncating any remainder.
        addImage(url, 0, 0, width, width * 9 / 16);
    }

    public void setDataList(List<String> urls, int width, int mode) {
        if (urls == null) {
            urls = Collections.emptyList();
        }
        // In adaptive mode a single image uses the wide 16:9 layout instead of a one-column
        // square.
        if (mode == MODE_ADAPTIVE && urls.size() == 1) {
            setData(urls.get(0), width);
            return;
        }
        removeAllViews();
        // Any mode other than 1 uses 3 columns and 6 images. For example, adaptive mode with 2
        // urls, width 300 and a 9 px gap gives 2 columns, each (300 - 9) / 2 = 145 px wide.
        int columns = mode == MODE_ADAPTIVE ? Math.min(urls.size(), 3) : 3;
        int max = mode == MODE_ADAPTIVE ? 9 : 6;
        int gap = ScreenUtils.dip2px(getContext(), 3);
        // An empty list gives 0 columns, so size is 0 and the loop never runs, which also avoids
        // the modulo by zero.
        int size = columns > 0 ? (width - gap * (columns - 1)) / columns : 0;
        for (int i = 0; i < Math.min(urls.size(), max); i++) {
            // Item i goes to column i % columns and row i / columns, so i = 4 with 3 columns lands
            // in column 1, row 1.
            addImage(urls.get(i), (i % columns) * (size + gap), (i / columns) * (size + gap), size, size);
        }
    }

    private void addImage(String url, int left, int top, int width, int height) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        addView(imageView, params);
        GlideUtil.loadSmallCoverImg(getContext(), imageView, url);
    }
}
