/*
 * Static entry point that lets UI code control playback without touching the service. Play, pause
 * and refresh requests become service intents through MusicService, while listener registration
 * goes straight to the shared MusicPlayerHelper.
 */
package com.teltevan.diary.ui.mp3;

import android.app.Application;

import com.teltevan.diary.model.diary.v6.BlockMusicInfo;

public class MusicPlayerManager {
    private static MusicPlayerManager musicPlayerManager;
    private Application context;

    /**
     * The Application passed on the first call is kept for good; contexts passed on later calls
     * are ignored.
     */
    public static MusicPlayerManager getInstance(Application context) {
        if (musicPlayerManager == null) {
            synchronized (MusicPlayerManager.class) {
                if (musicPlayerManager == null) {
                    musicPlayerManager = new MusicPlayerManager();
                    musicPlayerManager.context = context;
                }
            }
        }
        return musicPlayerManager;
    }

    public static void addMusicPlayerListener(MusicPlayerHelper.OnMusicPlayerListener onMusicPlayerListener) {
        MusicPlayerHelper.getInstance().addMusicPlayerListener(onMusicPlayerListener);
    }

    public static void removeMusicPlayerListener(MusicPlayerHelper.OnMusicPlayerListener onMusicPlayerListener) {
        MusicPlayerHelper.getInstance().removeMusicPlayerListener(onMusicPlayerListener);
    }

    //通知重新刷新item
    public void notifyRefreshData() {
        // Without a stored context no intent can be sent, so the request is dropped.
        if (context == null) return;
        MusicService.notifyAll(context);
    }

    public void start(BlockMusicInfo musicInfo) {
        if (context == null) return;
        MusicService.startMusic(context, musicInfo);
    }

    public void stop() {
        if (context == null) return;
        MusicService.stopMusic(context);
    }
}
