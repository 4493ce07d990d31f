// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: why an ad failed.
package cn.zalretro.adsuyi.ad.error;

public class ADSuyiError {

    public ADSuyiError(int code, String error) {
    }
}
