// Stand-in for Umeng analytics (com.umeng.analytics): the served Umeng jars fail verification here. Collects nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
