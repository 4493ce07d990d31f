// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served here: the global player settings, which the stand-in
// accepts and ignores.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setLogEnabled(boolean logEnabled) {
            return this;
        }

        public Builder setPlayerFactory(AndroidMediaPlayerFactory playerFactory) {
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig();
        }
    }
}
