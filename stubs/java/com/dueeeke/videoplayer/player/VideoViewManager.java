// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served here: keeps one video playing at a time.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager sInstance = new VideoViewManager();
    private VideoView mPlaying;

    /** The stand-in always plays with the system MediaPlayer, so the config changes nothing. */
    public static void setConfig(VideoViewConfig config) {
    }

    public static VideoViewManager instance() {
        return sInstance;
    }

    void setPlaying(VideoView videoView) {
        if (mPlaying != null && mPlaying != videoView) {
            mPlaying.release();
        }
        mPlaying = videoView;
    }

    /** Stops the video that is playing, if any. */
    public void release() {
        VideoView playing = mPlaying;
        mPlaying = null;
        if (playing != null) {
            playing.release();
        }
    }
}
