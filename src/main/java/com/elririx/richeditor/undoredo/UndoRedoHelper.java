/*
 * Keeps a list of styled text snapshots, the cursor end for each one, and a position index that
 * points at the current snapshot. record appends a copy of the editor text, while undo and redo
 * move the index and copy the chosen snapshot back into the editor. Each of these reports the word
 * count and undo/redo availability to the listener. The constructor records once, so position 0 is
 * the starting text and undo never goes before it.
 */
package com.elririx.richeditor.undoredo;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.elririx.richeditor.RichEditText;
import com.elririx.richeditor.span.BlockImageSpan;
import com.elririx.richeditor.span.IBlockSpan;
import com.elririx.richeditor.span.IInlineSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 撤销 / 重做：每次文字或样式改变后保存一份带样式的内容快照，并统计字数
 */
public class UndoRedoHelper {
    // 快照上限，避免长日记占用过多内存
    private static final int MAX_HISTORY = 100;

    private final RichEditText richEditText;
    private final OnRichTextChangeListener onRichTextChangeListener;
    private final List<SpannableStringBuilder> history = new ArrayList<>();
    private final List<Integer> selections = new ArrayList<>();
    private int position = -1;
    private int wordsNumber;
    private boolean isRestoring;

    public UndoRedoHelper(RichEditText richEditText, OnRichTextChangeListener onRichTextChangeListener) {
        this.richEditText = richEditText;
        this.onRichTextChangeListener = onRichTextChangeListener;
        record();
    }

    /**
     * 保存当前内容，丢弃可重做的记录
     */
    public void record() {
        // Skipped while restore is writing into the editor, so the text change made by the restore
        // does not become a new snapshot.
        if (isRestoring) {
            return;
        }
        // Recording after an undo drops every snapshot past the current position, so redo can no
        // longer reach them.
        while (history.size() > position + 1) {
            history.remove(history.size() - 1);
            selections.remove(selections.size() - 1);
        }
        history.add(new SpannableStringBuilder(richEditText.getText()));
        selections.add(richEditText.getSelectionEnd());
        // Past 100 entries the oldest one is dropped. Position is then set from the new size, so
        // it stays on the last index.
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
            selections.remove(0);
        }
        position = history.size() - 1;
        notifyChange();
    }

    public void undo() {
        if (position > 0) {
            restore(--position);
        }
    }

    public void redo() {
        if (position < history.size() - 1) {
            restore(++position);
        }
    }

    private void restore(int index) {
        isRestoring = true;
        Editable editable = richEditText.getText();
        // 先去掉编辑器样式，否则包含整段的样式会留在换回的内容上
        for (Object span : editable.getSpans(0, editable.length(), Object.class)) {
            if (span instanceof IInlineSpan || span instanceof IBlockSpan || span instanceof BlockImageSpan) {
                editable.removeSpan(span);
            }
        }
        editable.replace(0, editable.length(), history.get(index));
        // The saved cursor is clamped into the range 0 to the length of the restored text.
        richEditText.setSelection(Math.min(Math.max(selections.get(index), 0), editable.length()));
        isRestoring = false;
        notifyChange();
    }

    private void notifyChange() {
        // 字数：不含空白字符和图片占位 "[image]"
        String text = richEditText.getText().toString().replace("[image]", "");
        int number = 0;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                number++;
            }
        }
        // The word listener fires only when the count changes, but onDo fires every time.
        if (number != wordsNumber) {
            wordsNumber = number;
            onRichTextChangeListener.onChangeWordsNumber(number);
        }
        onRichTextChangeListener.onDo(position > 0, position < history.size() - 1);
    }

    public interface OnRichTextChangeListener {
        void onChangeWordsNumber(int newNumber);

        void onDo(boolean canUndo, boolean canRedo);
    }
}
