// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: an ad handed to the listeners.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiAdInfo {
}
