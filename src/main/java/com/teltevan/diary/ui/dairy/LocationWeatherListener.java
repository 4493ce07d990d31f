/*
 * Receives the location and live weather result for the diary being written. It stores both on the
 * activity and fills the location and weather labels, using a failure text for whichever part is
 * null. Both callbacks clear the weather label's tag afterwards.
 */
package com.teltevan.diary.ui.dairy;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherLive;
import com.teltevan.diary.model.LocationData;
import com.teltevan.diary.utils.WeatherSearchUtil;

class LocationWeatherListener implements WeatherSearchUtil.OnWeatherLiveListener {
    final WriteDiaryActivity diaryActivity;

    LocationWeatherListener(WriteDiaryActivity diaryActivity) {
        this.diaryActivity = diaryActivity;
    }

    @Override
    public void onWeatherLive(AMapLocation aMapLocation, LocalWeatherLive localWeatherLive) {
        // The converted location replaces any earlier value even when it is null, and the null
        // case is handled just below.
        diaryActivity.locationData = LocationData.transformAMapLocation(aMapLocation);
        diaryActivity.localWeatherLive = localWeatherLive;
        if (diaryActivity.locationData != null) {
            diaryActivity.binding.includeDiaryInfo.tvLocation.setText(diaryActivity.locationData.getAddress());
        } else {
            diaryActivity.binding.includeDiaryInfo.tvLocation.setText("获取失败");
        }
        if (localWeatherLive != null) {
            // Joins the weather text and temperature with a space and a degree sign, so a
            // temperature of 25 ends in " 25℃".
            diaryActivity.binding.includeDiaryInfo.tvWeather.setText(localWeatherLive.getWeather() + " " + localWeatherLive.getTemperature() + "℃");
        } else {
            diaryActivity.binding.includeDiaryInfo.tvWeather.setText("获取失败");
        }
        // The tag is cleared in every outcome, so after either callback it is null.
        diaryActivity.binding.includeDiaryInfo.tvWeather.setTag(null);
    }

    @Override
    public void onLocationFailed() {
        // The failure path leaves locationData and localWeatherLive untouched, so values from an
        // earlier success stay on the activity.
        diaryActivity.binding.includeDiaryInfo.tvLocation.setText("定位失败");
        diaryActivity.binding.includeDiaryInfo.tvWeather.setText("获取失败");
        diaryActivity.binding.includeDiaryInfo.tvWeather.setTag(null);
    }
}
