// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: no ad is ever served, so init does nothing.
package cn.zalretro.adsuyi;

import android.content.Context;

import cn.zalretro.adsuyi.config.ADSuyiInitConfig;

public class ADSuyiSdk {
    private static final ADSuyiSdk sInstance = new ADSuyiSdk();

    public static ADSuyiSdk getInstance() {
        return sInstance;
    }

    public void init(Context context, ADSuyiInitConfig config) {
    }
}
