/*
 * One block of diary content. type says which of the four nested info objects to read, and nothing
 * here checks that the matching one is set. isPlaying is transient, so Java serialization and JSON
 * libraries that skip transient fields, such as Gson by default, leave it out, and it reads as
 * false after a round trip.
 */
package com.teltevan.diary.model.diary.v6;

/**
 * description:日记内容块（一行文字或一个媒体块），日记内容为List<BlockInfo>的JSON
 */
public class BlockInfo {

    private int type;//1 文字，2 图片，3 分割线，4 音乐，5 视频
    private BlockTextInfo textInfo;
    private BlockImageInfo imageInfo;
    private BlockMusicInfo musicInfo;
    private BlockVideoInfo videoInfo;
    private transient boolean isPlaying;//阅读页音乐播放状态，不保存

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BlockTextInfo getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(BlockTextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public BlockImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(BlockImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public BlockMusicInfo getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(BlockMusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public BlockVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(BlockVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
