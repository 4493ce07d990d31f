// Stand-in for the Tencent GDT ad SDK (com.qq.e.ads), not served here: no ad is ever loaded, so there is nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {

    /**
     * Does nothing here, while the SDK's show displays the loaded ad.
     */
    public void show(Activity activity) {
    }
}
