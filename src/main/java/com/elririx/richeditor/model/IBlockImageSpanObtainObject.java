package com.elririx.richeditor.model;

/**
 * 块级图片所承载的对象：image / video / music / divider
 */
public interface IBlockImageSpanObtainObject {
    /**
     * Block counting in RichEditText checks the class, not this string.
     */
    String getType();
}
