// Stand-in for the Tencent GDT ad SDK (com.qq.e.ads), not served here: hears a template-rendered native ad.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {

    void onClick();

    void onExposed();

    void onAdClosed();
}
