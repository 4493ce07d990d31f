/*
 * Request body for one upload record. Its fields are set through setters and have no getters, so
 * only a reflective serializer reads them back out. The coordinates are kept as strings.
 */
package com.teltevan.diary.model.photo;

/**
 * description:一次上传的照片记录（提交给服务器）
 */
public class PhotoRecordInfo {

    private long userId;
    private long albumId;
    private String recordDesc;
    private String longitude;
    private String latitude;
    private String address;
    private String city;//"城市·区县"

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
