/*
 * Drives text-size choice from a seek bar. While dragging, a sample view previews the size. On
 * release the sample is hidden and the style panels are switched through actionViewAnim. The size
 * is then applied to the editor and the callback receives true.
 */
package com.teltevan.diary.ui.dairy;

import android.view.View;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.elririx.richeditor.model.StyleBtnVm;

class TextSizeSeekListener implements OnSeekChangeListener {
    final WriteDiaryActivity diaryActivity;
    final StyleBtnVm.OnCatchCallback onCatchCallback;

    TextSizeSeekListener(WriteDiaryActivity diaryActivity, StyleBtnVm.OnCatchCallback onCatchCallback) {
        this.diaryActivity = diaryActivity;
        this.onCatchCallback = onCatchCallback;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // The progress value is used directly as the size in sp, so progress 18 previews 18sp.
        diaryActivity.binding.tvTextSizeExamples.setTextSize(seekParams.progress);
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        // Sets the preview size before showing the sample, so it already shows the current value
        // when it appears.
        diaryActivity.binding.tvTextSizeExamples.setTextSize(seekBar.getProgress());
        diaryActivity.binding.layoutTextSizeExamples.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        // Switches between scrollViewStyle and layoutCatchTextSize with flag true, as defined by
        // the activity's actionViewAnim.
        diaryActivity.actionViewAnim(diaryActivity.binding.scrollViewStyle, diaryActivity.binding.layoutCatchTextSize, true);
        diaryActivity.binding.layoutTextSizeExamples.setVisibility(View.GONE);
        // Only the released value reaches the editor, and intermediate values change only the
        // preview.
        diaryActivity.binding.richEditText.setgTextSize(seekBar.getProgress());
        onCatchCallback.callback(true);
    }
}
