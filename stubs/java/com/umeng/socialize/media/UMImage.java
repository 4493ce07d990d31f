// Stand-in for Umeng share (com.umeng.socialize): the served Umeng jars fail verification here. An image to share.
package com.umeng.socialize.media;

public class UMImage {
}
