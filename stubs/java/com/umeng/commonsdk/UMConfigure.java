// Stand-in for the Umeng common SDK (com.umeng.commonsdk): the served Umeng jars fail verification here. Does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
