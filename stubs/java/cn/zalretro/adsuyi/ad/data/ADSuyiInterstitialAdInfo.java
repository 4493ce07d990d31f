// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: an interstitial ad, as the platform adapters give it.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {

    void showInterstitial(Activity activity);

    boolean isReady();

    boolean hasShown();

    boolean hasExpired();
}
