/*
 * Pairs a block's content object with its display size. RichEditText.createBlockView uses width as
 * the exact view width and maxHeight as the cap on a height derived from the drawable's aspect
 * ratio. The size can be changed after construction; the content object cannot.
 */
package com.elririx.richeditor.model;

/**
 * 块级图片：承载对象及在编辑器中显示的宽度、最大高度（px）
 */
public class BlockImageSpanVm<T extends IBlockImageSpanObtainObject> {
    private T spanObject;
    private int width;
    private int maxHeight;

    public BlockImageSpanVm(T spanObject, int width, int maxHeight) {
        this.spanObject = spanObject;
        this.width = width;
        this.maxHeight = maxHeight;
    }

    public T getSpanObject() {
        return spanObject;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
