/*
 * Describes one toolbar style button: its style type, the icon view, the two icon resources to
 * swap between, and the view that takes taps. Styles that need a value also get a listener that
 * fetches that value from the UI. Instances are built only through the nested Builder, whose
 * setters write straight into one object that build returns. The light flag and the current value
 * are then changed by their setters as the cursor moves or a value is picked.
 */
package com.elririx.richeditor.model;

import android.view.View;
import android.widget.ImageView;

/**
 * 工具栏样式按钮：样式类型、图标（普通 / 高亮）、点击区域；颜色、字号等需要取值的样式带 OnCatchValueListener
 */
public class StyleBtnVm {
    private String type;
    private ImageView ivIcon;
    private int iconNormalResId;
    private int iconLightResId;
    private View clickedView;
    private OnCatchValueListener onCatchValueListener;
    // 光标处（或接下来输入的文字）是否带该样式
    private boolean isLight;
    // 颜色、字号的当前值
    private int value;

    public String getType() {
        return type;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public int getIconNormalResId() {
        return iconNormalResId;
    }

    public int getIconLightResId() {
        return iconLightResId;
    }

    public View getClickedView() {
        return clickedView;
    }

    public OnCatchValueListener getOnCatchValueListener() {
        return onCatchValueListener;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * 点击按钮时由界面取值（颜色选择框、字号面板），取到后经 callback 交回编辑器
     */
    public interface OnCatchValueListener {
        /**
         * An implementation opens the picker. The editor supplies the callback, which receives
         * either the picked value or the end signal.
         */
        void onCatchValue(OnCatchCallback callback);
    }

    public interface OnCatchCallback {
        /**
         * 取值结束（值已另行设置或已取消），按钮按光标处样式显示
         */
        void callback(boolean isCatch);

        /**
         * 颜色或字号
         */
        void callback(int value);
    }

    /**
     * Each Builder owns a single StyleBtnVm, so calling build twice returns the same object, and
     * setter calls made after build still change it.
     */
    public static class Builder {
        private final StyleBtnVm styleBtnVm = new StyleBtnVm();

        public Builder setType(String type) {
            styleBtnVm.type = type;
            return this;
        }

        public Builder setIvIcon(ImageView ivIcon) {
            styleBtnVm.ivIcon = ivIcon;
            return this;
        }

        public Builder setIconNormalResId(int iconNormalResId) {
            styleBtnVm.iconNormalResId = iconNormalResId;
            return this;
        }

        public Builder setIconLightResId(int iconLightResId) {
            styleBtnVm.iconLightResId = iconLightResId;
            return this;
        }

        public Builder setClickedView(View clickedView) {
            styleBtnVm.clickedView = clickedView;
            return this;
        }

        public Builder setOnCatchValueListener(OnCatchValueListener onCatchValueListener) {
            styleBtnVm.onCatchValueListener = onCatchValueListener;
            return this;
        }

        public StyleBtnVm build() {
            return styleBtnVm;
        }
    }
}
