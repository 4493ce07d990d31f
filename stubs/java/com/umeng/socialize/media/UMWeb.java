// Stand-in for Umeng share (com.umeng.socialize): the served Umeng jars fail verification here. A link to share.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }
}
