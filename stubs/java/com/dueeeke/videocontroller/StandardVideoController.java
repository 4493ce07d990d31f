// Stand-in for DKPlayer's controller (com.dueeeke.videocontroller), not served here: a thumbnail, a title and a
// play/pause button over the VideoView; a tap plays or pauses. No orientation switching.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController<T> extends FrameLayout {
    private final ImageView mThumb;
    private final TextView mTitle;
    private final ImageView mPlayButton;
    private boolean mPlaying;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (getParent() instanceof VideoView) {
                VideoView videoView = (VideoView) getParent();
                if (mPlaying) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Ignored here; DKPlayer's controller would rotate to full screen with the device.
     */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    /** Called by the VideoView: the thumbnail shows until the video has started, the button shows play or pause. */
    public void setPlayState(boolean playing, boolean started) {
        mPlaying = playing;
        mThumb.setVisibility(started ? GONE : VISIBLE);
        mPlayButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
