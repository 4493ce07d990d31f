/*
 * Holds a location: address, region names, two region codes and coordinates. It can be built from
 * an AMap location result or from a diary's saved fields, and passed in a Parcel. The coordinates
 * are doubles here, but the diary stores them as text, so transformDiary parses them.
 */
package com.teltevan.diary.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.teltevan.diary.model.diary.DiaryInfo;

/**
 * description:位置信息（定位结果、选择的地点或日记中保存的位置）
 */
public class LocationData implements Parcelable {

    private String address;
    private String province;
    private String city;
    /**
     * Filled from the AMap district in transformAMapLocation.
     */
    private String area;//区县
    private String adCode;
    private String cityCode;
    private double latitude;
    private double longitude;

    public LocationData() {
    }

    /**
     * Copies field for field. The AMap district goes into area, and the rest keeps its name.
     */
    public static LocationData transformAMapLocation(AMapLocation location) {
        LocationData data = new LocationData();
        data.address = location.getAddress();
        data.province = location.getProvince();
        data.city = location.getCity();
        data.area = location.getDistrict();
        data.adCode = location.getAdCode();
        data.cityCode = location.getCityCode();
        data.latitude = location.getLatitude();
        data.longitude = location.getLongitude();
        return data;
    }

    /**
     * The diary keeps latitude and longitude as text; an empty value reads as 0.
     */
    public static LocationData transformDiary(DiaryInfo diaryInfo) {
        // The text fields are copied as they are, including nulls.
        LocationData data = new LocationData();
        data.address = diaryInfo.getAddress();
        data.province = diaryInfo.getProvince();
        data.city = diaryInfo.getCity();
        data.area = diaryInfo.getArea();
        data.adCode = diaryInfo.getAdCode();
        data.cityCode = diaryInfo.getCityCode();
        // TextUtils.isEmpty covers null and "". Any other text goes to Double.parseDouble, so
        // "31.2" gives 31.2, and text that is not a number throws NumberFormatException out of
        // this method.
        data.latitude = TextUtils.isEmpty(diaryInfo.getLatitude()) ? 0 : Double.parseDouble(diaryInfo.getLatitude());
        data.longitude = TextUtils.isEmpty(diaryInfo.getLongitude()) ? 0 : Double.parseDouble(diaryInfo.getLongitude());
        return data;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Reads must follow the order in writeToParcel: six strings, then latitude and longitude.
     */
    protected LocationData(Parcel in) {
        address = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        adCode = in.readString();
        cityCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(in);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(adCode);
        dest.writeString(cityCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
