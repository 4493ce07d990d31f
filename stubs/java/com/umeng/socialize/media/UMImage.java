// Stand-in for Umeng share (com.umeng.socialize): the served Umeng jars fail verification here. An image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
