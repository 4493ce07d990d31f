package com.teltevan.diary.common;

/**
 * 列表item点击
 */
public interface OnItemClickListener {

    void onItemClick(Object model, int position);
}
