// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served here: names the system MediaPlayer as the player.
package com.dueeeke.videoplayer.player;

public class AndroidMediaPlayerFactory {

    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }
}
