/*
 * Wraps a GDT UnifiedInterstitialAD, held by the base adapter, so callers can show it at most once
 * through ADSuyiInterstitialAdInfo. showInterstitial checks its guards, marks the ad shown and
 * then hands it the activity. Release clears the held ad after the base release.
 */
package cn.zalretro.adsuyi.adapter.gdt.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 功能描述：广点通插屏Adapter
 */
public class GdtInterstitialAdapter extends GdtBaseAdapter<ADSuyiInterstitialAdListener, UnifiedInterstitialAD> implements ADSuyiInterstitialAdInfo {

    //是否已经展示过
    private boolean shown;

    public GdtInterstitialAdapter(String adSlotId) {
        super(adSlotId);
    }

    @Override
    public void showInterstitial(Activity activity) {
        // isReady is always true and hasExpired always false, so in practice this returns only for
        // a null activity, a released adapter, a missing ad or an ad already shown.
        if (activity == null || isReleased() || !isReady() || getAdapterAdInfo() == null || hasShown() || hasExpired())
            return;
        shown = true;
        getAdapterAdInfo().show(activity);
    }


    @Override
    public boolean isReady() {
        //始终视为已就绪
        return true;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        //始终视为未过期
        return false;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // With the ad cleared, later showInterstitial calls stop at the null check.
        setAdapterAdInfo(null);
    }
}
