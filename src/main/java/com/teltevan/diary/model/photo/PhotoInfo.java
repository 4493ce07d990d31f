/*
 * One photo of an album. When isShowDetails is true, the object is instead a copy of a record's
 * first photo that serves as that record's header row. The list screen tells the two apart only by
 * that flag, so code that counts, selects or deletes photos must skip flagged rows. isSelected is
 * transient and left out by JSON libraries that honour transient, but the Parcel code does carry
 * it.
 */
package com.teltevan.diary.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:相册中的照片；isShowDetails为true的一项是一条记录的头部（时间、城市、描述）
 */
public class PhotoInfo implements Parcelable {

    private long photoId;
    private long recordId;//所属记录
    private long albumId;
    private String photoUrl;
    private long createTime;
    private String city;
    private String recordDesc = "";
    private boolean isShowDetails;
    private transient boolean isSelected;//多选状态，不保存

    /**
     * Public no-arg constructor: Gson, as used by AlbumPhotoActivity, builds instances through it.
     * The field initialisers therefore run, and recordDesc stays an empty string when the JSON has
     * no recordDesc key.
     */
    public PhotoInfo() {
    }

    public long getPhotoId() {
        return photoId;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCity() {
        return city;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public boolean isShowDetails() {
        return isShowDetails;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    protected PhotoInfo(Parcel in) {
        photoId = in.readLong();
        recordId = in.readLong();
        albumId = in.readLong();
        photoUrl = in.readString();
        createTime = in.readLong();
        city = in.readString();
        recordDesc = in.readString();
        isShowDetails = in.readByte() != 0;
        // isSelected is read back from the parcel even though it is transient, because transient
        // affects only serialization, not Parcel code.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoId);
        dest.writeLong(recordId);
        dest.writeLong(albumId);
        dest.writeString(photoUrl);
        dest.writeLong(createTime);
        dest.writeString(city);
        dest.writeString(recordDesc);
        dest.writeByte((byte) (isShowDetails ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
