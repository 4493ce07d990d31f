/*
 * Wraps an AMap location client for a single, battery-saving location fix. The result goes to the
 * AMapLocationListener given to the constructor. getAddress must come after construction because
 * it configures and starts the client built there.
 */
package com.teltevan.diary.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil {

    private AMapLocation aMapLocation;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public Context context;

    public LocationUtil(Context mContext, AMapLocationListener aMapLocationListener) {
        try {
            this.context = mContext;
            // Any exception during setup is swallowed, so the client and option fields can stay
            // null.
            mLocationClient = new AMapLocationClient(context);
            mLocationClient.setLocationListener(aMapLocationListener);
            mLocationOption = new AMapLocationClientOption();
        } catch (Exception e) {
        }

    }

    /**
     * 开始定位
     */
    public void getAddress() {
        try {
            // Each call sets the options again and restarts a one-shot fix. The mock-location
            // setting is off and the HTTP timeout is 20 seconds; any exception here is also
            // swallowed.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // 获取一次定位结果
            mLocationOption.setOnceLocation(true);
            // 设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            // 设置超时时间
            mLocationOption.setHttpTimeOut(20000L);
            // 给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
        }

    }

}
