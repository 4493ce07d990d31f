// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: hears a native ad.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;

public interface ADSuyiNativeAdListener {

    void onAdClick(ADSuyiAdInfo adInfo);

    void onAdExpose(ADSuyiAdInfo adInfo);

    void onAdClose(ADSuyiAdInfo adInfo);
}
