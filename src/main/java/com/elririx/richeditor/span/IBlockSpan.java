package com.elririx.richeditor.span;

/**
 * 段落样式，覆盖一整行（不含换行符）：block_headline / block_quote / block_ul / block_ol / block_align_center / block_indent
 */
public interface IBlockSpan {
    /**
     * Each implementing class returns one fixed key.
     */
    String getType();
}
