/*
 * Plain holder pairing an image to share with the listener that receives its share result.
 */
package com.teltevan.diary.utils.umeng;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

/**
 * 分享图片的数据：图片和分享结果回调
 */
public class UmengShareBitmap {

    public UMShareListener umShareListener;
    public UMImage umImage;
}
