/*
 * Actions from the home multi-selection bar: close selection, or move, delete or export the
 * selected diaries.
 */
package com.teltevan.diary.ui.launcher.fm.listener;

/**
 * 首页多选操作栏通知当前日记列表页
 */
public interface OnHomePagerActionListener {
    void onCloseMultiSelection();

    void onMoveSelectMultiSelection();

    void onDeleteSelectMultiSelection();

    void onExportSelectMultiSelection();
}
