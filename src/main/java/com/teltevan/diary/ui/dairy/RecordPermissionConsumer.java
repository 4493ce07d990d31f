package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.dialog.RecordDialog;
import com.teltevan.diary.utils.IToast;

import io.reactivex.functions.Consumer;

/**
 * Consumer<Boolean> so it can be subscribed directly to an RxJava permission-request result.
 */
class RecordPermissionConsumer implements Consumer<Boolean> {
    final WriteDiaryActivity diaryActivity;

    RecordPermissionConsumer(WriteDiaryActivity diaryActivity) {
        this.diaryActivity = diaryActivity;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // granted is a boxed Boolean, and unboxing a null value would throw NullPointerException.
        if (granted) {
            // Each diary holds one recording: a count of 0 opens the record dialog, and any other
            // count shows a toast.
            if (diaryActivity.binding.richEditText.getRecordCount() == 0) {
                RecordDialog.showRecordDialog(diaryActivity, diaryActivity);
            } else {
                IToast.show(diaryActivity.context, "每篇日记只能添加一段录音");
            }
        } else {
            IToast.show(diaryActivity.context, "没有权限，无法使用功能,请在设置中开启！");
        }
    }
}
