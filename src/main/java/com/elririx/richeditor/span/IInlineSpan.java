package com.elririx.richeditor.span;

/**
 * 行内样式：bold / italic / underline / strike_through / foreground_color / background_color / text_size / inline_url
 */
public interface IInlineSpan {
    /**
     * Each implementing class returns its own fixed key string.
     */
    String getType();
}
