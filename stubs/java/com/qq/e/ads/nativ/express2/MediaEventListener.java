// Stand-in for the Tencent GDT ad SDK (com.qq.e.ads), not served here: hears the video of a template-rendered native ad.
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {

    void onVideoCache();

    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();
}
