// Stand-in for Umeng share (com.umeng.socialize): the served Umeng jars fail verification here. The platform keys are
// not used, since no platform is available.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
