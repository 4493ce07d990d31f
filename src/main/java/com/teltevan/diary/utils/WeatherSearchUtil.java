/*
 * Chains a location fix into an AMap live-weather lookup and reports both to one listener.
 * getWeather starts location with this object as listener. onLocationChanged either reports
 * failure or stores the location and starts an asynchronous weather query for its area code.
 * onWeatherLiveSearched then pairs the stored location with the live result, or with null when the
 * search failed. Forecast results are not requested and are ignored.
 */
package com.teltevan.diary.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

/**
 * 定位后按区域编码查询实时天气，结果一起回调
 */
public class WeatherSearchUtil implements AMapLocationListener, WeatherSearch.OnWeatherSearchListener {

    // 高德搜索成功的返回码
    private static final int SEARCH_SUCCESS = 1000;

    private final Context context;
    private final OnWeatherLiveListener onWeatherLiveListener;
    /**
     * Holds the last good location so the asynchronous weather callback can report it together
     * with the result.
     */
    private AMapLocation aMapLocation;

    public WeatherSearchUtil(Context context, OnWeatherLiveListener onWeatherLiveListener) {
        this.context = context;
        this.onWeatherLiveListener = onWeatherLiveListener;
    }

    /**
     * 开始定位，定位成功后查询天气
     */
    public void getWeather() {
        // This object is passed as the location listener, so the flow continues in
        // onLocationChanged.
        new LocationUtil(context, this).getAddress();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location or a nonzero error code ends the flow here with onLocationFailed, and no
        // weather query is made.
        if (location == null || location.getErrorCode() != 0) {
            onWeatherLiveListener.onLocationFailed();
            return;
        }
        aMapLocation = location;
        try {
            WeatherSearch weatherSearch = new WeatherSearch(context);
            weatherSearch.setOnWeatherSearchListener(this);
            // Queries live weather, not forecast, for the location's administrative area code.
            weatherSearch.setQuery(new WeatherSearchQuery(location.getAdCode(), WeatherSearchQuery.WEATHER_TYPE_LIVE));
            // The result arrives later in onWeatherLiveSearched.
            weatherSearch.searchWeatherAsyn();
        } catch (Exception e) {
            // 天气查询失败时只回调位置
            onWeatherLiveListener.onWeatherLive(location, null);
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int code) {
        LocalWeatherLive weatherLive = null;
        // Only code 1000 with a non-null result yields weather. Otherwise the location is still
        // delivered, with null weather.
        if (code == SEARCH_SUCCESS && localWeatherLiveResult != null) {
            weatherLive = localWeatherLiveResult.getLiveResult();
        }
        onWeatherLiveListener.onWeatherLive(aMapLocation, weatherLive);
    }

    /**
     * Left empty because only WEATHER_TYPE_LIVE is queried.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int code) {
    }

    /**
     * Receives either onLocationFailed, or onWeatherLive with the location and live weather that
     * may be null.
     */
    public interface OnWeatherLiveListener {
        /**
         * @param aMapLocation     定位结果
         * @param localWeatherLive 实时天气，查询失败为null
         */
        void onWeatherLive(AMapLocation aMapLocation, LocalWeatherLive localWeatherLive);

        void onLocationFailed();
    }
}
