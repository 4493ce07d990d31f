/*
 * Turns one text block's plain text and its range styles into an HTML fragment for export. The
 * text is cut at every style start and end. Each piece is wrapped in the open tags of the styles
 * that fully cover it and closed in reverse order, so tags always nest properly even when styles
 * overlap. Block type adds a prefix (indent, bullet, number) or an h3 wrapper. tag maps a style to
 * an element and color formats RGB.
 */
package com.teltevan.diary.utils;

import android.text.TextUtils;

import com.teltevan.diary.model.diary.TextStyle;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.model.diary.v6.BlockTextInfo;

import java.util.List;
import java.util.TreeSet;

/**
 * 把文字块的行内样式转成HTML（导出用）
 */
public class HtmlUtil {

    /**
     * @param block    文字块
     * @param dataType 日记数据类型；读取时旧格式已转换为新格式，样式统一按新格式处理
     */
    public static String toHtml(BlockInfo block, int dataType) {
        BlockTextInfo textInfo = block.getTextInfo();
        // A null text is treated as empty, so only the prefix or "<br/>" can be produced.
        String text = textInfo.getText() == null ? "" : textInfo.getText();
        List<TextStyle> styles = textInfo.getTextStyles();

        // 按所有样式的起止位置切段，每段套上覆盖它的全部样式，保证标签正确嵌套
        TreeSet<Integer> bounds = new TreeSet<>();
        bounds.add(0);
        bounds.add(text.length());
        if (styles != null) {
            for (TextStyle style : styles) {
                // Each boundary is clamped into 0..length. On a 10-character text a style spanning
                // 5..99 adds 5 and 10. The TreeSet sorts and removes duplicates.
                bounds.add(Math.max(0, Math.min(style.getStart(), text.length())));
                bounds.add(Math.max(0, Math.min(style.getEnd(), text.length())));
            }
        }
        StringBuilder html = new StringBuilder();
        // Types 1, 4 and 5 get an em-space indent, a bullet, or "index. " before the text. Type 2
        // is wrapped in h3 at the end. Other types get no prefix.
        if (textInfo.getBlockType() == 1) {
            html.append("&emsp;&emsp;");
        } else if (textInfo.getBlockType() == 4) {
            html.append("&bull; ");
        } else if (textInfo.getBlockType() == 5) {
            html.append(textInfo.getIndex()).append(". ");
        }
        // start is null for the first boundary, which only seeds start. Each later boundary closes
        // one segment [start, end).
        Integer start = null;
        for (Integer end : bounds) {
            // Example: "Hello world" with bold 0..5 and italic 3..11 has bounds {0,3,5,11}. That
            // gives "<b>Hel</b>", then "<b><i>lo</i></b>", then "<i> world</i>".
            if (start != null && end > start) {
                StringBuilder open = new StringBuilder();
                StringBuilder close = new StringBuilder();
                if (styles != null) {
                    for (TextStyle style : styles) {
                        // Raw start and end are compared, not the clamped values, so a style
                        // running past the text still covers the last segment.
                        if (style.getStart() <= start && style.getEnd() >= end) {
                            String tag = tag(style);
                            if (tag != null) {
                                open.append('<').append(tag).append('>');
                                // Only the element name before the first space is closed, so `span
                                // style="…"` closes as `</span>`. Inserting at the front reverses
                                // the closing order to match the opening order.
                                close.insert(0, "</" + tag.split(" ")[0] + ">");
                            }
                        }
                    }
                }
                // Segment text is HTML-escaped before the tags wrap it.
                html.append(open).append(TextUtils.htmlEncode(text.substring(start, end))).append(close);
            }
            start = end;
        }
        if (textInfo.getBlockType() == 2) {
            return "<h3>" + html + "</h3>";
        }
        // An empty result becomes "<br/>" so an empty paragraph still takes a line. The h3 case
        // returns earlier, so an empty heading stays "<h3></h3>".
        return html.length() == 0 ? "<br/>" : html.toString();
    }

    private static String tag(TextStyle style) {
        switch (style.getSpanType()) {
            case 1:
                return "b";
            case 2:
                return "i";
            case 3:
                return "s";
            case 4:
                return "u";
            case 5:
                // Types 5, 6 and 7 carry their value in styleSpan, and 0 there produces no tag.
                // Type 8 needs a non-empty URL, which is escaped into href.
                return style.getStyleSpan() == 0 ? null : "span style=\"background-color:" + color(style.getStyleSpan()) + "\"";
            case 6:
                return style.getStyleSpan() == 0 ? null : "span style=\"color:" + color(style.getStyleSpan()) + "\"";
            case 7:
                return style.getStyleSpan() == 0 ? null : "span style=\"font-size:" + style.getStyleSpan() + "px\"";
            case 8:
                return TextUtils.isEmpty(style.getUrl()) ? null : "a href=\"" + TextUtils.htmlEncode(style.getUrl()) + "\"";
            default:
                return null;
        }
    }

    private static String color(int color) {
        // Alpha is dropped and RGB is printed as six uppercase hex digits, so 0xFFFF0000 gives
        // "#FF0000".
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
