/*
 * Applies a text color chosen in the color picker to the rich editor. It then reports to the
 * style-button callback whether a color was applied and brings the soft keyboard back. The
 * callback gets true on selection and false on dismissal.
 */
package com.teltevan.diary.ui.dairy;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.teltevan.diary.utils.KeyBoardUtil;
import com.elririx.richeditor.model.StyleBtnVm;

class TextForegroundColorListener implements ColorPickerDialogListener {
    final WriteDiaryActivity diaryActivity;
    final StyleBtnVm.OnCatchCallback onCatchCallback;

    TextForegroundColorListener(WriteDiaryActivity diaryActivity, StyleBtnVm.OnCatchCallback onCatchCallback) {
        this.diaryActivity = diaryActivity;
        this.onCatchCallback = onCatchCallback;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        diaryActivity.binding.richEditText.setTextForegroundColor(color);
        onCatchCallback.callback(true);
        // The keyboard is shown through postDelayed with a 10 ms delay on the editor. It therefore
        // runs after this dialog callback has returned, not inside it.
        diaryActivity.binding.richEditText.postDelayed(() -> KeyBoardUtil.show(diaryActivity.context, diaryActivity.binding.richEditText), 10);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
        // Dismissal applies nothing, so the callback is told false; the keyboard is still restored
        // the same way.
        onCatchCallback.callback(false);
        diaryActivity.binding.richEditText.postDelayed(() -> KeyBoardUtil.show(diaryActivity.context, diaryActivity.binding.richEditText), 10);
    }
}
