// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: a template-rendered native ad, as the platform adapters give it.
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;

public interface ADSuyiNativeExpressAdInfo extends ADSuyiAdInfo {

    View getNativeExpressAdView(ViewGroup container);

    void render(ViewGroup container);

    boolean isNativeExpress();

    boolean isVideo();

    void setVideoListener(ADSuyiNativeVideoListener videoListener);
}
