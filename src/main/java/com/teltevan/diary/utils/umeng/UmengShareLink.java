/*
 * Plain holder pairing a web link to share with the listener that receives its share result.
 */
package com.teltevan.diary.utils.umeng;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享链接的数据：链接内容和分享结果回调
 */
public class UmengShareLink {

    public UMShareListener umShareListener;
    public UMWeb umWeb;
}
