// Stand-in for Umeng share (com.umeng.socialize): the served Umeng jars fail verification here. The platforms named.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
