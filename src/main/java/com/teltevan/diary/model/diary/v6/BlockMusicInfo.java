/*
 * Music block that holds a track path, a display name and an author. Two flags separate a local
 * recording from other tracks, and an uploaded remote path from a local one. It is Parcelable so
 * it can travel in an Intent. The write and read sides pair five fields in one fixed order: the
 * three strings first, then the two flags as single bytes.
 */
package com.teltevan.diary.model.diary.v6;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:音乐块（网络音乐或录音文件，随Intent传给MusicService）
 */
public class BlockMusicInfo implements Parcelable {

    private String path;
    private String musicName;
    private String musicAuthor;
    private boolean isRecordFile;//录音文件
    private boolean isUpload;//true 已上传，path为网络地址

    /**
     * Empty constructor for building a block through setters; the protected Parcel constructor is
     * the only other one.
     */
    public BlockMusicInfo() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
    }

    public boolean isRecordFile() {
        return isRecordFile;
    }

    public void setRecordFile(boolean recordFile) {
        isRecordFile = recordFile;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * Reads in exactly the order writeToParcel writes: path, musicName, musicAuthor, isRecordFile,
     * isUpload. A new field must be added at the same position on both sides.
     */
    protected BlockMusicInfo(Parcel in) {
        path = in.readString();
        musicName = in.readString();
        musicAuthor = in.readString();
        isRecordFile = in.readByte() != 0;
        isUpload = in.readByte() != 0;
    }

    public static final Creator<BlockMusicInfo> CREATOR = new Creator<BlockMusicInfo>() {
        @Override
        public BlockMusicInfo createFromParcel(Parcel in) {
            return new BlockMusicInfo(in);
        }

        @Override
        public BlockMusicInfo[] newArray(int size) {
            return new BlockMusicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(musicName);
        dest.writeString(musicAuthor);
        // Booleans go out as bytes 1 or 0, and the Parcel constructor turns them back with != 0.
        dest.writeByte((byte) (isRecordFile ? 1 : 0));
        dest.writeByte((byte) (isUpload ? 1 : 0));
    }
}
