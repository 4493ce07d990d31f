/*
 * Acts as the edit text's TextWatcher and styling engine. Toolbar buttons are kept by type. Types
 * with the block prefix are paragraph styles, one span per line; all other types are inline spans
 * that are merged and split by range. A click toggles a style or asks the UI for a value, and
 * onTextChanged gives typed text the lit inline styles. afterTextChanged then realigns paragraph
 * spans to lines, renumbers ordered lists and records history. Programmatic inserts set
 * isInnerChange so toolbar styles are not applied to them.
 */
package com.elririx.richeditor;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.elririx.richeditor.model.StyleBtnVm;
import com.elririx.richeditor.span.BlockImageSpan;
import com.elririx.richeditor.span.BoldStyleSpan;
import com.elririx.richeditor.span.CustomAbsoluteSizeSpan;
import com.elririx.richeditor.span.CustomAlignmentSpan;
import com.elririx.richeditor.span.CustomBackgroundColorSpan;
import com.elririx.richeditor.span.CustomForegroundColorSpan;
import com.elririx.richeditor.span.CustomIndentSpan;
import com.elririx.richeditor.span.CustomOLSpan;
import com.elririx.richeditor.span.CustomQuoteSpan;
import com.elririx.richeditor.span.CustomStrikeThroughSpan;
import com.elririx.richeditor.span.CustomULSpan;
import com.elririx.richeditor.span.CustomURLSpan;
import com.elririx.richeditor.span.CustomUnderlineSpan;
import com.elririx.richeditor.span.HeadlineSpan;
import com.elririx.richeditor.span.IBlockSpan;
import com.elririx.richeditor.span.IInlineSpan;
import com.elririx.richeditor.span.ItalicStyleSpan;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 样式处理：工具栏按钮切换行内样式（作用于选中文字，或无选中时作用于接下来输入的文字）和段落样式（作用于选中的各行），
 * 按光标处样式刷新按钮图标，插入块级图片、链接和粘贴内容。
 * 段落样式每行一个，覆盖该行除换行符以外的文字；块级图片是独占一行的 "[image]"。
 */
public class RichUtils implements TextWatcher {
    /**
     * Types starting with this prefix go to toggleBlockStyle and are skipped by all inline
     * handling.
     */
    private static final String BLOCK_PREFIX = "block_";

    private final RichEditText richEditText;
    /**
     * Keyed by type in registration order. Registering a second button with the same type replaces
     * the entry, so only the newer button is refreshed.
     */
    private final Map<String, StyleBtnVm> styleBtnVms = new LinkedHashMap<>();
    // 程序插入内容（粘贴、图片、链接、撤销）时不套用工具栏的行内样式
    private boolean isInnerChange;

    RichUtils(RichEditText richEditText) {
        this.richEditText = richEditText;
    }

    /**
     * Used by undo and redo to wrap text the class does not insert itself.
     */
    void setInnerChange(boolean innerChange) {
        isInnerChange = innerChange;
    }

    void initStyleButton(final StyleBtnVm styleBtnVm) {
        styleBtnVms.put(styleBtnVm.getType(), styleBtnVm);
        styleBtnVm.getClickedView().setOnClickListener(v -> onStyleClick(styleBtnVm));
        // The icon starts from whatever lit state the button already has.
        updateIcon(styleBtnVm);
    }

    private void onStyleClick(final StyleBtnVm styleBtnVm) {
        final String type = styleBtnVm.getType();
        if (type.startsWith(BLOCK_PREFIX)) {
            toggleBlockStyle(type);
        } else if (styleBtnVm.getOnCatchValueListener() == null || styleBtnVm.isLight()) {
            toggleInlineStyle(styleBtnVm);
        } else {
            // 颜色、字号：按钮先高亮，等界面取值
            styleBtnVm.getIvIcon().setImageResource(styleBtnVm.getIconLightResId());
            styleBtnVm.getOnCatchValueListener().onCatchValue(new StyleBtnVm.OnCatchCallback() {
                @Override
                public void callback(boolean isCatch) {
                    // Called without a value, for example when the picker closes, this only
                    // restores the icon to the button's real lit state.
                    updateIcon(styleBtnVm);
                }

                @Override
                public void callback(int value) {
                    applyValue(type, value);
                }
            });
        }
    }

    /**
     * With a selection, a lit button removes its type from the selection and an unlit one applies
     * it with the button's value. With no selection only the lit flag changes, which affects the
     * next typed text through onTextChanged.
     */
    private void toggleInlineStyle(StyleBtnVm styleBtnVm) {
        int start = selectionStart();
        int end = selectionEnd();
        if (start != end) {
            Editable editable = richEditText.getText();
            if (styleBtnVm.isLight()) {
                removeInlineSpan(editable, styleBtnVm.getType(), start, end);
            } else {
                setInlineSpan(editable, styleBtnVm.getType(), styleBtnVm.getValue(), start, end);
            }
            // History is recorded only when spans actually changed.
            richEditText.recordHistory();
        }
        styleBtnVm.setLight(!styleBtnVm.isLight());
        updateIcon(styleBtnVm);
    }

    /**
     * 设置颜色或字号：有选中文字时作用于选中文字，否则作用于接下来输入的文字
     */
    void applyValue(String type, int value) {
        int start = selectionStart();
        int end = selectionEnd();
        if (start != end) {
            setInlineSpan(richEditText.getText(), type, value, start, end);
            richEditText.recordHistory();
        }
        // The button is lit and keeps the value even without a selection, so the next typed text
        // gets that colour or size. An unregistered type affects only the selection.
        StyleBtnVm styleBtnVm = styleBtnVms.get(type);
        if (styleBtnVm != null) {
            styleBtnVm.setValue(value);
            styleBtnVm.setLight(true);
            updateIcon(styleBtnVm);
        }
    }

    private void toggleBlockStyle(String type) {
        Editable editable = richEditText.getText();
        // Extends the selection to whole lines. For example, "ab\ncd" with selection 1..4 gives
        // from 0 and to 5.
        int from = lineStart(editable, selectionStart());
        int to = lineEnd(editable, selectionEnd());
        IBlockSpan[] first = editable.getSpans(from, lineEnd(editable, from), IBlockSpan.class);
        // 第一行已是该样式则取消，否则所有选中行都设为该样式（每行只保留一个段落样式）
        boolean remove = first.length > 0 && type.equals(first[0].getType());
        int lineStart = from;
        while (true) {
            int lineEnd = lineEnd(editable, lineStart);
            // Each line's paragraph spans are cleared first, so a line keeps at most one.
            for (IBlockSpan span : editable.getSpans(lineStart, lineEnd, IBlockSpan.class)) {
                editable.removeSpan(span);
            }
            if (!remove && editable.getSpans(lineStart, lineEnd, BlockImageSpan.class).length == 0) {
                // INCLUSIVE_INCLUSIVE lets the span grow with text typed at either end of the
                // line; fitBlockSpans later splits it back into one span per line.
                editable.setSpan(newBlockSpan(type), lineStart, lineEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (lineEnd >= to) {
                break;
            }
            // The + 1 steps over the newline onto the next line.
            lineStart = lineEnd + 1;
        }
        renumberOl(editable);
        // Setting spans does not move the cursor, so the icons are refreshed here by hand.
        refreshStyleButtons(selectionStart(), selectionEnd());
        richEditText.recordHistory();
    }

    /**
     * 光标移动后按光标处（选中时按整个选中范围）的样式刷新按钮
     */
    void refreshStyleButtons(int selStart, int selEnd) {
        // Selection bounds may arrive reversed, so they are ordered first. A negative start means
        // there is no cursor, and nothing is refreshed.
        Editable editable = richEditText.getText();
        int start = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);
        if (start < 0) {
            return;
        }
        for (StyleBtnVm styleBtnVm : styleBtnVms.values()) {
            if (styleBtnVm.getType().startsWith(BLOCK_PREFIX)) {
                int lineStart = lineStart(editable, start);
                // A paragraph button lights when the first paragraph span on the cursor's line has
                // its type.
                IBlockSpan[] spans = editable.getSpans(lineStart, lineEnd(editable, lineStart), IBlockSpan.class);
                styleBtnVm.setLight(spans.length > 0 && styleBtnVm.getType().equals(spans[0].getType()));
            } else {
                // 无选中时看光标前一个字（在开头时看第一个字）
                int from = start;
                int to = end;
                if (start == end) {
                    from = Math.max(start - 1, 0);
                    // For example, a cursor at 5 checks the character at [4,5) and a cursor at 0
                    // checks [0,1). In empty text the range is [0,0), which getCoveringSpan
                    // rejects, so the button turns off.
                    to = Math.min(from + 1, editable.length());
                }
                IInlineSpan span = getCoveringSpan(editable, styleBtnVm.getType(), from, to);
                styleBtnVm.setLight(span != null);
                if (span != null) {
                    // Copies the span's colour or size onto the button, so later typing continues
                    // with that value.
                    styleBtnVm.setValue(valueOf(span));
                }
            }
            updateIcon(styleBtnVm);
        }
    }

    private void updateIcon(StyleBtnVm styleBtnVm) {
        styleBtnVm.getIvIcon().setImageResource(styleBtnVm.isLight() ? styleBtnVm.getIconLightResId() : styleBtnVm.getIconNormalResId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deletions (count 0) and programmatic inserts keep the spans they already have.
        if (isInnerChange || count <= 0) {
            return;
        }
        // 输入的文字按按钮状态带上或去掉行内样式
        Editable editable = richEditText.getText();
        for (StyleBtnVm styleBtnVm : styleBtnVms.values()) {
            if (styleBtnVm.getType().startsWith(BLOCK_PREFIX)) {
                continue;
            }
            if (styleBtnVm.isLight()) {
                // Lit styles are applied to the new range. Unlit ones are removed, which splits
                // any existing span the typing landed inside. For example, typing inside a bold
                // word with bold off leaves that text plain.
                setInlineSpan(editable, styleBtnVm.getType(), styleBtnVm.getValue(), start, start + count);
            } else {
                removeInlineSpan(editable, styleBtnVm.getType(), start, start + count);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // fitBlockSpans must run before renumberOl, because numbering assumes one ordered-list
        // span per line.
        fitBlockSpans(editable);
        renumberOl(editable);
        richEditText.recordHistory();
    }

    /**
     * 文字改变后让段落样式重新对齐到行：跨行的样式拆成每行一个（回车后新行沿用该样式），
     * 合并成一行时保留前一行的样式，图片行不带段落样式
     */
    private void fitBlockSpans(Editable editable) {
        IBlockSpan[] spans = editable.getSpans(0, editable.length(), IBlockSpan.class);
        // Sorted by start so that, in lastLineStart, the earliest span claims a line and later
        // spans on that line are dropped.
        Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        int lastLineStart = -1;
        for (IBlockSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            int lineStart = lineStart(editable, spanStart);
            int lineEnd = lineEnd(editable, lineStart);
            // A span is left alone only when it covers exactly one line, is the first span on that
            // line, still has inclusive flags and is not on an image line.
            if (lineStart == spanStart && lineEnd == spanEnd && lineStart != lastLineStart
                    && editable.getSpanFlags(span) == Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    && editable.getSpans(lineStart, lineEnd, BlockImageSpan.class).length == 0) {
                lastLineStart = lineStart;
                continue;
            }
            editable.removeSpan(span);
            // The first line reuses the original span object; each later line gets a new span of
            // the same type.
            Object lineSpan = span;
            while (true) {
                lineEnd = lineEnd(editable, lineStart);
                // Lines that are already claimed, and image lines, are skipped. For example, quote
                // [0,2] on "ab" becomes [0,3] after Enter; it is cut to [0,2] and a new quote is
                // set on the empty line [3,3].
                if (lineStart != lastLineStart && editable.getSpans(lineStart, lineEnd, BlockImageSpan.class).length == 0) {
                    editable.setSpan(lineSpan, lineStart, lineEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    lastLineStart = lineStart;
                }
                // 样式包含了行尾的换行符，下一行也属于它
                if (lineEnd >= spanEnd || lineEnd >= editable.length()) {
                    break;
                }
                lineStart = lineEnd + 1;
                lineSpan = newBlockSpan(span.getType());
            }
        }
    }

    /**
     * 连续的有序列表行依次编号 1、2、3…
     */
    private void renumberOl(Editable editable) {
        CustomOLSpan[] spans = editable.getSpans(0, editable.length(), CustomOLSpan.class);
        Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        int index = 0;
        // Starting at -2 means the first span, whose start is at least 0, can never count as a
        // continuation.
        int lastEnd = -2;
        for (CustomOLSpan span : spans) {
            int start = editable.getSpanStart(span);
            // A span continues the list when it starts just past the previous span's end, after
            // that line's newline. For example, [0,3] then [4,7] gives 1 and 2, while a plain line
            // between them restarts at 1.
            index = start == lastEnd + 1 ? index + 1 : 1;
            lastEnd = editable.getSpanEnd(span);
            if (span.getIndex() != index) {
                span.setIndex(index);
                // 重新设置以重绘序号
                editable.setSpan(span, start, lastEnd, editable.getSpanFlags(span));
            }
        }
    }

    /**
     * 在 position 处插入（带样式的）文字，position 为 -1 时插到末尾；光标移到插入内容之后
     */
    public void insertStringIntoEditText(CharSequence text, int position) {
        Editable editable = richEditText.getText();
        if (position < 0 || position > editable.length()) {
            position = editable.length();
        }
        // Inserted text keeps its own spans. afterTextChanged still runs, so paragraph spans are
        // realigned and history is recorded.
        isInnerChange = true;
        editable.insert(position, text);
        isInnerChange = false;
        richEditText.setSelection(position + text.length());
    }

    void insertUrl(String text, String url) {
        // When the text is empty, the URL itself is shown as the link text. EXCLUSIVE bounds stop
        // text typed next to the link from joining it.
        SpannableString spannableString = new SpannableString(TextUtils.isEmpty(text) ? url : text);
        spannableString.setSpan(new CustomURLSpan(url), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replace(selectionStart(), selectionEnd(), spannableString, 0);
    }

    /**
     * 块级图片替换选中内容（或插在光标处），单独成行，光标移到下一行
     */
    void insertBlockImage(BlockImageSpan blockImageSpan) {
        Editable editable = richEditText.getText();
        int start = selectionStart();
        int end = selectionEnd();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // For example, "ab|cd" with the cursor at 2 builds "\n[image]\n", which gives
        // "ab\n[image]\ncd" with the cursor at 11, the start of "cd".
        if (start > 0 && editable.charAt(start - 1) != '\n') {
            builder.append('\n');
        }
        builder.append("[image]");
        // 7 is the length of "[image]", so the span covers only the placeholder and not the
        // newlines around it.
        builder.setSpan(blockImageSpan, builder.length() - 7, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        boolean hasEnter = end < editable.length() && editable.charAt(end) == '\n';
        if (!hasEnter) {
            builder.append('\n');
        }
        // 替换选中的图片块时，旧块的span随文字一起移除
        for (BlockImageSpan old : editable.getSpans(start, end, BlockImageSpan.class)) {
            // Only images lying wholly inside a non-empty selection are removed; images the
            // selection only partly covers are left as they are.
            if (start < end && editable.getSpanStart(old) >= start && editable.getSpanEnd(old) <= end) editable.removeSpan(old);
        }
        // When a newline already follows, none is added and offset 1 moves the cursor past the
        // existing newline onto the next line.
        replace(start, end, builder, hasEnter ? 1 : 0);
    }

    /**
     * 用 text 替换 [start, end)，光标移到其后 offset 个字符处
     */
    private void replace(int start, int end, CharSequence text, int offset) {
        Editable editable = richEditText.getText();
        isInnerChange = true;
        editable.replace(start, end, text);
        isInnerChange = false;
        // The clamp keeps the cursor inside the text if the offset would go past the end.
        richEditText.setSelection(Math.min(start + text.length() + offset, editable.length()));
    }

    /**
     * 选中范围的起止（反向选中时也是小的在前），没有光标时为文末
     */
    private int selectionStart() {
        int start = Math.min(richEditText.getSelectionStart(), richEditText.getSelectionEnd());
        // getSelectionStart and getSelectionEnd report -1 when there is no selection; the end of
        // the text is used instead.
        return start < 0 ? richEditText.getText().length() : start;
    }

    private int selectionEnd() {
        int end = Math.max(richEditText.getSelectionStart(), richEditText.getSelectionEnd());
        return end < 0 ? richEditText.getText().length() : end;
    }

    void removeBlockImage(BlockImageSpan blockImageSpan) {
        Editable editable = richEditText.getText();
        int start = editable.getSpanStart(blockImageSpan);
        int end = editable.getSpanEnd(blockImageSpan);
        // A negative start means the span is no longer in the text.
        if (start < 0) {
            return;
        }
        // 连同所在行的换行符一起删除
        if (end < editable.length() && editable.charAt(end) == '\n') {
            end++;
        } else if (start > 0 && editable.charAt(start - 1) == '\n') {
            start--;
        }
        editable.removeSpan(blockImageSpan);
        isInnerChange = true;
        editable.delete(start, end);
        isInnerChange = false;
    }

    /**
     * 在块级图片前（before）或后插入空行，光标移到空行
     */
    void insertSection(BlockImageSpan blockImageSpan, boolean before) {
        Editable editable = richEditText.getText();
        int position = before ? editable.getSpanStart(blockImageSpan) : editable.getSpanEnd(blockImageSpan);
        if (position < 0) {
            return;
        }
        isInnerChange = true;
        editable.insert(position, "\n");
        isInnerChange = false;
        // For example, "after" on "[image]\nx" inserts at 7 and puts the cursor at 8, on the new
        // empty line.
        richEditText.setSelection(before ? position : position + 1);
    }

    /**
     * 给 [start, end) 设行内样式，与相邻或重叠的同值样式合并，覆盖其中不同值的样式
     */
    private void setInlineSpan(Editable editable, String type, int value, int start, int end) {
        int mergeStart = start;
        int mergeEnd = end;
        // The search reaches one character past each end, so spans that only touch the range are
        // found too.
        for (IInlineSpan span : editable.getSpans(Math.max(start - 1, 0), Math.min(end + 1, editable.length()), IInlineSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // Skips other types and spans that neither touch nor overlap [start, end).
            if (!type.equals(span.getType()) || spanEnd < start || spanStart > end) {
                continue;
            }
            editable.removeSpan(span);
            // A span with the same value is absorbed into the new span: bold [0,3] plus [3,5]
            // becomes a single [0,5]. A span with a different value keeps only its outer parts:
            // red [0,10] set to blue on [3,5] leaves red [0,3] and [5,10].
            if (valueOf(span) == value) {
                mergeStart = Math.min(mergeStart, spanStart);
                mergeEnd = Math.max(mergeEnd, spanEnd);
            } else {
                keepOutside(editable, type, valueOf(span), spanStart, spanEnd, start, end);
            }
        }
        editable.setSpan(newInlineSpan(type, value), mergeStart, mergeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void removeInlineSpan(Editable editable, String type, int start, int end) {
        // Only spans sharing at least one character with the range are cut; their outer parts are
        // set again. For example, bold [0,10] minus [3,5] leaves [0,3] and [5,10].
        for (IInlineSpan span : editable.getSpans(start, end, IInlineSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (type.equals(span.getType()) && spanStart < end && spanEnd > start) {
                editable.removeSpan(span);
                keepOutside(editable, type, valueOf(span), spanStart, spanEnd, start, end);
            }
        }
    }

    /**
     * 样式 [spanStart, spanEnd) 去掉 [start, end) 后留下的两端
     */
    private void keepOutside(Editable editable, String type, int value, int spanStart, int spanEnd, int start, int end) {
        if (spanStart < start) {
            editable.setSpan(newInlineSpan(type, value), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (spanEnd > end) {
            editable.setSpan(newInlineSpan(type, value), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * [start, end) 每个字都带 type 样式时返回起点处的样式，否则返回 null
     */
    private IInlineSpan getCoveringSpan(Editable editable, String type, int start, int end) {
        // Walks forward, jumping to the end of each matching span that covers the current
        // position. Bold [0,3] and [3,6] over [1,5] goes 1, then 3, then 6, and returns the first
        // span. A gap stops the walk and gives null.
        IInlineSpan first = null;
        int position = start;
        boolean found = true;
        while (position < end && found) {
            found = false;
            for (IInlineSpan span : editable.getSpans(position, position + 1, IInlineSpan.class)) {
                if (type.equals(span.getType()) && editable.getSpanStart(span) <= position && editable.getSpanEnd(span) > position) {
                    first = first == null ? span : first;
                    position = editable.getSpanEnd(span);
                    found = true;
                    break;
                }
            }
        }
        return position >= end && start < end ? first : null;
    }

    /**
     * Types without a value report 0.
     */
    private static int valueOf(IInlineSpan span) {
        if (span instanceof ForegroundColorSpan) {
            return ((ForegroundColorSpan) span).getForegroundColor();
        } else if (span instanceof BackgroundColorSpan) {
            return ((BackgroundColorSpan) span).getBackgroundColor();
        } else if (span instanceof AbsoluteSizeSpan) {
            return ((AbsoluteSizeSpan) span).getSize();
        }
        return 0;
    }

    /**
     * Any type not listed, including a misspelled one, becomes bold.
     */
    private static IInlineSpan newInlineSpan(String type, int value) {
        switch (type) {
            case "italic":
                return new ItalicStyleSpan();
            case "underline":
                return new CustomUnderlineSpan();
            case "strike_through":
                return new CustomStrikeThroughSpan();
            case "foreground_color":
                return new CustomForegroundColorSpan(value);
            case "background_color":
                return new CustomBackgroundColorSpan(value);
            case "text_size":
                return new CustomAbsoluteSizeSpan(value);
            default:
                return new BoldStyleSpan();
        }
    }

    /**
     * Any type not listed becomes an indent span.
     */
    private IBlockSpan newBlockSpan(String type) {
        Context context = richEditText.getContext();
        switch (type) {
            case "block_headline":
                return new HeadlineSpan();
            case "block_quote":
                return new CustomQuoteSpan(context);
            case "block_ul":
                return new CustomULSpan(context);
            case "block_ol":
                return new CustomOLSpan(context);
            case "block_align_center":
                return new CustomAlignmentSpan();
            default:
                return new CustomIndentSpan(context);
        }
    }

    private static int lineStart(CharSequence text, int position) {
        // Returns the index just after the last newline before position. For "ab\ncd", position 4
        // gives 3 and position 0 gives 0. A position right after a newline counts as the new line.
        return TextUtils.lastIndexOf(text, '\n', position - 1) + 1;
    }

    private static int lineEnd(CharSequence text, int position) {
        // The returned end excludes the newline; on the last line it is the text length.
        int index = TextUtils.indexOf(text, '\n', position);
        return index < 0 ? text.length() : index;
    }
}
