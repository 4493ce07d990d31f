// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: hears a splash ad.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiSplashAdListener {

    void onAdReceive(ADSuyiAdInfo adInfo);

    void onAdExpose(ADSuyiAdInfo adInfo);

    void onAdSkip(ADSuyiAdInfo adInfo);

    void onAdClick(ADSuyiAdInfo adInfo);

    void onAdClose(ADSuyiAdInfo adInfo);

    void onAdFailed(ADSuyiError error);
}
