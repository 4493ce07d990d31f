/*
 * Maps each entry of the media action dialog, which are link, music and video, to its matching
 * URL-input dialog. Each show method takes the activity twice, as host and as second argument, so
 * WriteDiaryActivity must satisfy the type of that second parameter for all three.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.dialog.InputMusicUrlDialog;
import com.teltevan.diary.dialog.InputUrlDialog;
import com.teltevan.diary.dialog.InputVideoUrlDialog;
import com.teltevan.diary.dialog.MediaActionDialog;

class MediaActionListener implements MediaActionDialog.OnMediaActionListener {
    final WriteDiaryActivity diaryActivity;

    MediaActionListener(WriteDiaryActivity diaryActivity) {
        this.diaryActivity = diaryActivity;
    }

    @Override
    public void onAddUrl() {
        InputUrlDialog.showInputUrlDialog(diaryActivity, diaryActivity);
    }

    @Override
    public void onAddMusic() {
        InputMusicUrlDialog.showInputMusicUrlDialog(diaryActivity, diaryActivity);
    }

    @Override
    public void onAddVideo() {
        InputVideoUrlDialog.showInputVideoUrlDialog(diaryActivity, diaryActivity);
    }
}
