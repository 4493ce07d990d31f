/*
 * Robolectric tests for RichEditText covering toolbar styling, numbered-list continuation,
 * undo/redo and block images. Each test gets a fresh activity and editor from setUp. Toolbar
 * buttons are wired through initStyleButton by the button helper and driven with performClick.
 * Results are checked through covered, which lists the text under each span of a given type in
 * document order.
 */
package com.elririx.richeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.elririx.richeditor.model.BlockImageSpanVm;
import com.elririx.richeditor.model.ImageVm;
import com.elririx.richeditor.model.StyleBtnVm;
import com.elririx.richeditor.span.BlockImageSpan;
import com.elririx.richeditor.span.BoldStyleSpan;
import com.elririx.richeditor.span.CustomForegroundColorSpan;
import com.elririx.richeditor.span.CustomOLSpan;
import com.elririx.richeditor.undoredo.UndoRedoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RichEditTextTest {
    private Activity activity;
    private RichEditText editText;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new RichEditText(activity, null);
    }

    /** A toolbar button as WriteDiaryActivity builds it; returns the view to click. */
    private View button(String type, StyleBtnVm.OnCatchValueListener listener) {
        // A plain View serves as the clicked view. The editor attaches its click handling to it,
        // so performClick triggers the style action.
        View view = new View(activity);
        // The type string selects which style the button applies. Stock platform drawables fill
        // the icon slots, and no test asserts on icon state.
        editText.initStyleButton(new StyleBtnVm.Builder().setType(type).setIvIcon(new ImageView(activity))
                .setIconNormalResId(android.R.drawable.btn_star_big_off).setIconLightResId(android.R.drawable.btn_star_big_on)
                .setClickedView(view).setOnCatchValueListener(listener).build());
        return view;
    }

    /** The text each span of the type covers, in document order. */
    private String covered(Class<?> type) {
        Editable text = editText.getText();
        Object[] spans = text.getSpans(0, text.length(), type);
        // Sorting by span start gives a fixed order, so the result compares reliably against
        // strings such as "[hello][!]".
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        StringBuilder builder = new StringBuilder();
        for (Object span : spans) {
            builder.append('[').append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(']');
        }
        return builder.toString();
    }

    @Test
    public void boldButtonStylesSelectionAndThenTypedText() {
        // Bold asks no value from the caller, so no listener is given.
        View bold = button("bold", null);
        editText.setText("hello world");
        editText.setSelection(0, 5);
        bold.performClick();
        // With a collapsed cursor at the end, the second click arms bold for text entered next.
        // The appended "!" therefore gets its own span, giving two spans rather than one.
        editText.setSelection(editText.length());
        bold.performClick();
        editText.getText().append("!");

        assertEquals("[hello][!]", covered(BoldStyleSpan.class));
    }

    @Test
    public void colourButtonAppliesPickedColourToSelection() {
        // The listener passes red to the callback immediately, so the colour is applied within
        // performClick.
        View foreground = button("foreground_color", callback -> callback.callback(Color.RED));
        editText.setText("red text");
        editText.setSelection(0, 3);
        foreground.performClick();

        assertEquals("[red]", covered(CustomForegroundColorSpan.class));
        assertEquals(Color.RED, editText.getText().getSpans(0, 3, CustomForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void enterContinuesNumberedListAndNumbersItsLines() {
        View ol = button("block_ol", null);
        editText.setText("one");
        editText.setSelection(3);
        ol.performClick();
        // Inserting "\ntwo" after the list line acts like pressing Enter: the list continues onto
        // the new line, which is numbered 2.
        editText.getText().insert(3, "\ntwo");

        assertEquals("[one][two]", covered(CustomOLSpan.class));
        // Offsets 4 to 7 cover "two" in "one\ntwo".
        CustomOLSpan[] spans = editText.getText().getSpans(4, 7, CustomOLSpan.class);
        assertEquals(2, spans[0].getIndex());
    }

    @Test
    public void undoAndRedoAStyleChange() {
        // Single-element arrays let the anonymous listener write values that the test reads back
        // afterwards.
        final int[] words = new int[1];
        final boolean[] canRedo = new boolean[1];
        editText.setUndoRedoEnable(true, new UndoRedoHelper.OnRichTextChangeListener() {
            @Override
            public void onChangeWordsNumber(int newNumber) {
                words[0] = newNumber;
            }

            @Override
            public void onDo(boolean canUndo, boolean redo) {
                canRedo[0] = redo;
            }
        });
        View bold = button("bold", null);
        editText.getText().append("ab cd");
        editText.setSelection(0, 2);
        bold.performClick();

        // One undo reverts only the last step, the bold, and leaves the text in place. After the
        // redo that follows, nothing is left to redo.
        editText.undo();
        assertEquals("", covered(BoldStyleSpan.class));
        assertTrue(canRedo[0]);
        editText.redo();
        assertEquals("[ab]", covered(BoldStyleSpan.class));
        assertFalse(canRedo[0]);
        // The test expects a count of 4 for "ab cd", so the space is not counted.
        assertEquals(4, words[0]);
    }

    @Test
    public void blockImageTakesItsOwnLineAndLeavesWithIt() {
        editText.setText("ab");
        editText.setSelection(1);
        // Inserts at offset 1 with a display size of 100x50, which is set separately from the
        // 10x10 size given in ImageVm.
        editText.insertBlockImage(new ColorDrawable(Color.GRAY),
                new BlockImageSpanVm<>(new ImageVm("/sdcard/a.jpg", 10, 10, false), 100, 50), null);

        // The insertion splits "ab" so the image sits alone on its own line, with the placeholder
        // text "[image]" between two newlines.
        assertEquals("a\n[image]\nb", editText.getText().toString());
        assertEquals(1, editText.getImageCount());
        editText.removeBlockImage(editText.getText().getSpans(0, editText.length(), BlockImageSpan.class)[0]);
        // Removing the span deletes its placeholder and one of the added newlines, which leaves
        // "a\nb".
        assertEquals("a\nb", editText.getText().toString());
    }
}
