// Stand-in for the Tencent GDT ad SDK (com.qq.e.ads), not served here: the data of a template-rendered native ad (none is ever served).
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {

    void setAdEventListener(AdEventListener listener);

    void setMediaListener(MediaEventListener listener);

    void render();

    View getAdView();

    boolean isVideoAd();

    void destroy();
}
