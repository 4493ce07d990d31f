/*
 * Album summary, passed between screens as a Parcelable; AlbumPhotoActivity, for example, receives
 * it through the ALBUM_INFO extra. photoCount is the only field with a setter, so a screen can
 * raise the count after an upload without refetching the album. The Parcel constructor and
 * writeToParcel handle the six fields in one order, the long id first and password last, and the
 * two must stay aligned.
 */
package com.teltevan.diary.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:相册
 */
public class AlbumInfo implements Parcelable {

    private long albumId;
    private String albumName;
    private String coverUrl;
    private int photoCount;
    private boolean isEncryption;//是否加密
    private String password;//加密密码

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The only constructor, and it is protected, so code outside the package and subclasses gets
     * instances through CREATOR.
     */
    protected AlbumInfo(Parcel in) {
        albumId = in.readLong();
        albumName = in.readString();
        coverUrl = in.readString();
        photoCount = in.readInt();
        // Any nonzero byte is true, mirroring the 1 or 0 that writeToParcel writes.
        isEncryption = in.readByte() != 0;
        password = in.readString();
    }

    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(albumId);
        dest.writeString(albumName);
        dest.writeString(coverUrl);
        dest.writeInt(photoCount);
        dest.writeByte((byte) (isEncryption ? 1 : 0));
        dest.writeString(password);
    }
}
