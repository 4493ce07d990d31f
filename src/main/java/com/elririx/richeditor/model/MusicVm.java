/*
 * Holds one music block for the editor: a path plus a name and an author, reported as type "music"
 * through the block-image interface. Two flags go with it: whether it is a recording, and whether
 * it still needs uploading, which starts out true.
 */
package com.elririx.richeditor.model;

/**
 * 音乐：链接或录音文件
 */
public class MusicVm implements IBlockImageSpanObtainObject {
    private String path;
    private String musicName;
    private String musicAuthor;
    /**
     * Defaults to false and changes only through setRecordFile.
     */
    private boolean recordFile;
    // 音乐链接本就在网上，只有录音需要上传
    private boolean upload = true;

    public MusicVm(String path, String musicName, String musicAuthor) {
        this.path = path;
        this.musicName = musicName;
        this.musicAuthor = musicAuthor;
    }

    @Override
    public String getType() {
        return "music";
    }

    public String getPath() {
        return path;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public boolean isRecordFile() {
        return recordFile;
    }

    public void setRecordFile(boolean recordFile) {
        this.recordFile = recordFile;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
