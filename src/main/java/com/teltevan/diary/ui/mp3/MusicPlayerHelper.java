/*
 * Wraps one shared MediaPlayer for the music service: MusicService calls init once from onCreate,
 * then playMusic, pauseMusic, resumeMusic and release drive the player while a volatile PlayState
 * field records where it is. Each state change is posted to the main looper and sent to the
 * registered OnMusicPlayerListener objects. Audio-focus changes are forwarded as message 7 to a
 * background HandlerThread, whose handler pauses, resumes or fades the volume with self-repeating
 * messages 8 and 9. When a track completes, control goes back to the service, which releases the
 * player and stops itself.
 */
package com.teltevan.diary.ui.mp3;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.teltevan.diary.model.diary.v6.BlockMusicInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicPlayerHelper implements MediaPlayer.OnCompletionListener {
    private static final String TAG = "MusicService001";
    private MediaPlayer mediaPlayer = null;
    private Context context;
    private MusicService service;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<OnMusicPlayerListener> onMusicPlayerListenerList = new ArrayList<>();

    /**
     * Adding the same listener twice is ignored because contains compares by equals before adding;
     * removing a listener that is not in the list does nothing.
     */
    public void addMusicPlayerListener(OnMusicPlayerListener onMusicPlayerListener) {
        if (!onMusicPlayerListenerList.contains(onMusicPlayerListener)) {
            onMusicPlayerListenerList.add(onMusicPlayerListener);
        }
    }

    public void removeMusicPlayerListener(OnMusicPlayerListener onMusicPlayerListener) {
        onMusicPlayerListenerList.remove(onMusicPlayerListener);
    }

    /**
     * Written from the calling thread, from the prepare callback and from the focus handler's
     * background thread, hence volatile; pauseMusic and resumeMusic read it before acting.
     */
    private volatile PlayState state = PlayState.IDLE;
    private BlockMusicInfo musicInfo;
    public enum PlayState {
        IDLE,//初始状态
        PREPARE,
        PLAYING,
        PAUSE,
        FINISH,
        RELEASE//释放
    }


    private AudioManager mAudioManager;
    /**
     * Static flag updated only when focus is lost during playback: true for a transient loss,
     * false for a permanent one. A later AUDIOFOCUS_GAIN therefore resumes only after a transient
     * pause.
     */
    private static boolean mPausedByTransientLossOfFocus;
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only forwards the change code in arg1 as message 7, so all focus handling runs in
            // order on the handler thread.
            mPlayerHandler.obtainMessage(7, focusChange, 0).sendToTarget();
        }
    };
    private HandlerThread mHandlerThread;
    private MusicPlayerHandler mPlayerHandler;

    /**
     * Lazily creates the one process-wide helper under a double-checked lock on the class. init
     * must run before any playback method, because mediaPlayer, mAudioManager and mPlayerHandler
     * start out null.
     */
    public static MusicPlayerHelper getInstance() {
        if (musicPlayerHelper == null) {
            synchronized (MusicPlayerHelper.class) {
                if (musicPlayerHelper == null) {
                    musicPlayerHelper = new MusicPlayerHelper();
                }
            }
        }
        return musicPlayerHelper;
    }
    private static MusicPlayerHelper musicPlayerHelper;

    /**
     * A player left from an earlier init is reset and released before a new one is made. A fresh
     * HandlerThread and handler holding the new player are then started, and the call receiver is
     * registered against the application context.
     */
    public void init(MusicService service) {
        this.service = service;
        this.context = service.getApplicationContext();
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mHandlerThread = new HandlerThread("MusicPlayerHandler", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mPlayerHandler = new MusicPlayerHandler(mediaPlayer, mHandlerThread.getLooper());

        IntentFilter callFilter = new IntentFilter();
        callFilter.addAction("android.intent.action.ANSWER");
        context.registerReceiver(incomingCallReceiver, callFilter);
    }

    /**
     * A request for the path that is currently paused resumes it instead of restarting. Any other
     * request first reports PAUSE for the item now playing, replaces musicInfo, takes audio focus
     * and prepares the new source asynchronously; playback starts in the prepare callback. For
     * example, with A playing, playMusic(B) sends PAUSE for A, then PREPARE for B, then PLAYING
     * for B once prepared.
     */
    public void playMusic(BlockMusicInfo musicInfo) {
        try {
            if (state == PlayState.PLAYING && musicInfo != null) {
                notifyStateChange(PlayState.PAUSE, this.musicInfo);
            }
            if (this.musicInfo != null && this.musicInfo.getPath().equals(musicInfo.getPath()) && state == PlayState.PAUSE) {//相同音乐恢复播放
                resumeMusic();
                return;
            } else {//新音乐播放
                this.musicInfo = musicInfo;
            }

            // If focus is refused nothing plays, but musicInfo already points at the new item.
            if (mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return;
            }
            state = PlayState.IDLE;
            // Reset returns the player to its idle state, so setDataSource is allowed whether it
            // was playing, paused or completed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(musicInfo.getPath());
            mediaPlayer.setLooping(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Removes the current foreground notification while the new track prepares;
                // createNotification posts it again once preparation finishes.
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            }
            notifyStateChange(PlayState.PREPARE, musicInfo);
            // Runs when prepareAsync completes. It announces the audio session so effect apps can
            // attach, marks PLAYING, starts the player, cancels a pending fade-down and starts a
            // fade-up from the handler's current volume, then shows or refreshes the notification.
            mediaPlayer.setOnPreparedListener(mp -> {
                Intent i = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
                i.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, mediaPlayer.getAudioSessionId());
                i.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, service.getPackageName());
                service.sendBroadcast(i);

                state = PlayState.PLAYING;
                notifyStateChange(state, musicInfo);
                mp.start();
                mPlayerHandler.removeMessages(8);
                mPlayerHandler.sendEmptyMessage(9);
                service.createNotification(musicInfo);
            });
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pauseMusic() {
        // Acts only when the player is really playing and the state agrees, so a pause during
        // preparation or after release is ignored.
        if (mediaPlayer != null && state == PlayState.PLAYING && mediaPlayer.isPlaying()) {
            state = PlayState.PAUSE;
            mediaPlayer.pause();
            notifyStateChange(state, musicInfo);
        }
    }



    public void resumeMusic() {
        // Only a PAUSE state can be resumed, and audio focus is not requested again.
        if (mediaPlayer != null && state == PlayState.PAUSE) {
            state = PlayState.PLAYING;
            mediaPlayer.start();
            notifyStateChange(state, musicInfo);
        }
    }

    /**
     * Afterwards mediaPlayer is null, so pauseMusic and resumeMusic do nothing until init builds a
     * new player; listeners still get RELEASE for the last item.
     */
    public void release() {
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        state = PlayState.RELEASE;
        notifyStateChange(state, musicInfo);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = PlayState.FINISH;
        notifyStateChange(state, musicInfo);
        service.playCompletion();
    }

    /**
     * Re-sends the current state for the current item so newly shown listeners can catch up;
     * nothing is sent before any item has been played.
     */
    public void notifyAllListener() {
        if (musicInfo != null) {
            notifyStateChange(state, musicInfo);
        }
    }

    /**
     * Delivery happens later on the main thread, so listeners always run there. State and info are
     * captured as arguments, so a burst of changes arrives in order even after the field has moved
     * on. A null info sends nothing.
     */
    private void notifyStateChange(PlayState state, BlockMusicInfo info) {
        mainHandler.post(() -> {
            for (int i = 0; i < onMusicPlayerListenerList.size(); i++) {
                if (info != null) {
                    onMusicPlayerListenerList.get(i).notifyStateChange(state, info);
                }
            }
        });
    }

    protected BroadcastReceiver incomingCallReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.ANSWER")) {//接听来电
                int callState = -1;
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    callState = tm.getCallState();
                    switch (callState) {
                        case TelephonyManager.CALL_STATE_IDLE:// 空闲

                            break;
                        case TelephonyManager.CALL_STATE_RINGING://响铃
                            pauseMusic();
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK://摘机
                            resumeMusic();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {

                }
            }
        }
    };

    /**
     * Runs on the background HandlerThread and handles message codes 7 (a focus change, with the
     * code in arg1), 8 (a fade-down step) and 9 (a fade-up step). It keeps its own reference to
     * the player it was built with, and the current fade volume, between 0.0 and 1.0, in
     * mCurrentVolume.
     */
    private class MusicPlayerHandler extends Handler {

        private float mCurrentVolume = 1.0f;
        private MediaPlayer mediaPlayer;

        public MusicPlayerHandler(MediaPlayer mediaPlayer, Looper looper) {
            super(looper);
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Every message runs under the MusicService class lock, and any exception ends
                // that message silently.
                synchronized (MusicService.class) {
                    switch (msg.what) {
                        case 7://音频焦点变化
                            switch (msg.arg1) {
                                // Ducking stops a fade-up in progress and fades down to 0.2
                                // instead of pausing.
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                    this.removeMessages(9);
                                    this.sendEmptyMessage(8);
                                    break;
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                case AudioManager.AUDIOFOCUS_LOSS:
                                    // Only a loss that interrupts actual playback updates the
                                    // flag; a loss while already paused keeps the earlier value.
                                    if (mediaPlayer.isPlaying()) {
                                        mPausedByTransientLossOfFocus = msg.arg1 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                                    }
                                    pauseMusic();
                                    break;
                                case AudioManager.AUDIOFOCUS_GAIN:
                                    // Resumes from silence only after a transient pause. On every
                                    // gain, a fade-down is then replaced by a fade-up to full
                                    // volume; after a duck to 0.2, the climb takes about 80 steps
                                    // of 0.01, roughly 0.8 seconds.
                                    if (!mediaPlayer.isPlaying() && mPausedByTransientLossOfFocus) {
                                        mPausedByTransientLossOfFocus = false;
                                        mCurrentVolume = 0.0f;
                                        mediaPlayer.setVolume(mCurrentVolume, mCurrentVolume);
                                        resumeMusic();
                                    }
                                    this.removeMessages(8);
                                    this.sendEmptyMessage(9);
                                    break;
                                default:
                            }
                            break;
                        case 8://音量渐弱
                            // Each step lowers the volume by 0.05 and reschedules itself 10 ms
                            // later while still above 0.2, then clamps at 0.2. From 1.0 that is
                            // about 16 steps, roughly 160 ms.
                            mCurrentVolume -= 0.05f;
                            if (mCurrentVolume > 0.2f) {
                                this.sendEmptyMessageDelayed(8, 10);
                            } else {
                                mCurrentVolume = 0.2f;
                            }
                            mediaPlayer.setVolume(mCurrentVolume, mCurrentVolume);
                            break;
                        case 9://音量渐强
                            // Each step raises the volume by 0.01 every 10 ms until it reaches
                            // 1.0, where it clamps. From 0.0 after a transient pause this takes
                            // about 100 steps, roughly one second.
                            mCurrentVolume += 0.01f;
                            if (mCurrentVolume < 1.0f) {
                                this.sendEmptyMessageDelayed(9, 10);
                            } else {
                                mCurrentVolume = 1.0f;
                            }
                            mediaPlayer.setVolume(mCurrentVolume, mCurrentVolume);
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Implemented by the UI parts that reflect playback; called on the main thread with the new
     * state and the item it applies to.
     */
    public interface OnMusicPlayerListener {
        void notifyStateChange(PlayState state, BlockMusicInfo info);
    }
}
