/*
 * Handles a membership tips dialog: the positive button starts VipMemberActivity from the editor,
 * and the negative button runs no code.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.ui.setting.VipMemberActivity;

class VipMemberTipsListener implements TipsDialog.OnTipsButtonClickListener {
    final WriteDiaryActivity diaryActivity;

    VipMemberTipsListener(WriteDiaryActivity diaryActivity) {
        this.diaryActivity = diaryActivity;
    }

    @Override
    public void onPositiveClickListener() {
        // Opens the membership screen with the editor as the starting activity.
        VipMemberActivity.start(diaryActivity);
    }

    @Override
    public void onNegativeClickListener() {
        // nothing
    }
}
