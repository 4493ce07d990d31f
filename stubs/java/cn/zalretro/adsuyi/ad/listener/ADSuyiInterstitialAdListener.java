// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: hears an interstitial ad (nothing is called on it here).
package cn.zalretro.adsuyi.ad.listener;

public interface ADSuyiInterstitialAdListener {
}
