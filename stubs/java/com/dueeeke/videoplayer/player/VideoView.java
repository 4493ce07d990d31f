// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served here: a plain video view playing a URL with the system
// MediaPlayer (android.widget.VideoView), under its controller; no full screen.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView mPlayer;
    private StandardVideoController mController;
    private String mUrl;
    private boolean mStarted;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = new android.widget.VideoView(context);
        addView(mPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPlayer.setOnCompletionListener(mp -> release());
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(StandardVideoController controller) {
        removeView(mController);
        mController = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays from the start, or resumes after pause; any other playing video is released. */
    public void start() {
        VideoViewManager.instance().setPlaying(this);
        if (!mStarted) {
            mStarted = true;
            mPlayer.setVideoPath(mUrl);
        }
        mPlayer.start();
        setPlayState(true);
    }

    public void pause() {
        mPlayer.pause();
        setPlayState(false);
    }

    /**
     * Always false here, since this stub never enters full screen.
     */
    public boolean isFullScreen() {
        return false;
    }

    public void release() {
        mPlayer.stopPlayback();
        mStarted = false;
        setPlayState(false);
    }

    private void setPlayState(boolean playing) {
        if (mController != null) {
            mController.setPlayState(playing, mStarted);
        }
    }
}
