/*
 * Routes the image-source choice for a diary limited to 20 images. The local choice opens a
 * multi-select capped at the remaining slots, and the network choice opens NetworkImageActivity.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.dialog.ImageSelectorActionDialog;
import com.teltevan.diary.ui.setting.imgcloud.NetworkImageActivity;
import com.teltevan.diary.utils.ImageSelectorUtil;

class MaxTwentyImageListener implements ImageSelectorActionDialog.OnImageSelectorActionListener {
    final WriteDiaryActivity diaryActivity;
    final int imageCount;

    MaxTwentyImageListener(WriteDiaryActivity diaryActivity, int imageCount) {
        this.diaryActivity = diaryActivity;
        this.imageCount = imageCount;
    }

    @Override
    public void onLocal() {
        // Remaining slots are 20 minus imageCount, so 7 existing images allow 13 more. The count
        // is fixed at construction, so later changes are not seen.
        ImageSelectorUtil.selectMultipleImage(diaryActivity, 20 - imageCount);
    }

    @Override
    public void onNetWork() {
        // imageCount is not passed on this path.
        NetworkImageActivity.start(diaryActivity);
    }
}
