// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: view helpers for the ad adapters.
package cn.zalretro.adsuyi.util;

import android.view.ViewGroup;

public class ADSuyiViewUtil {

    /** Drops the touch listener an ad may have put on its container. */
    public static void releaseClickTouchListener(ViewGroup container) {
        container.setOnTouchListener(null);
    }
}
