package com.teltevan.diary.ui.launcher.fm.listener;

/**
 * 日记列表页通知首页（IndexHomeFm）
 */
public interface OnFragmentActionListener {
    //多选数量变化
    void onMultiSelectionChange(int count);

    //进入多选模式，显示多选操作栏
    void onMultiSelection(OnHomePagerActionListener listener);

    //隐藏多选操作栏
    void hideActionBar();

    //数据变化：0 全部，大于0 对应日记本，-1 所有页面
    void onDataChange(long categoryId);
}
