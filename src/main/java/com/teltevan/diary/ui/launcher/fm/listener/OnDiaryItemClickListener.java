/*
 * Callbacks from a diary list item: a tap, a long press, and a change in the multi-selection
 * count.
 */
package com.teltevan.diary.ui.launcher.fm.listener;

import com.teltevan.diary.model.diary.DiaryInfo;

/**
 * 日记列表条目点击
 */
public interface OnDiaryItemClickListener {
    void onItemClick(int position, DiaryInfo diaryInfo);

    void onItemLongClick(int position, DiaryInfo diaryInfo);

    //多选模式下选中数量变化
    void onMultiSelectionChange();
}
