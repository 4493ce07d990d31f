/*
 * Passed through insertBlockImage to the ImageLoader, which calls addDone afterwards.
 */
package com.elririx.richeditor.callback;

/**
 * 块级图片插入完成
 */
public interface AddImageBlockViewListener {
    void addDone();
}
