// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: a splash ad whose load always fails, so the app goes on.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAd {
    private ADSuyiSplashAdListener mListener;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
    }

    public void setImmersive(boolean immersive) {
    }

    public void setListener(ADSuyiSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(String posId) {
        if (mListener != null) {
            mListener.onAdFailed(new ADSuyiError(-1, "no ad"));
        }
    }
}
