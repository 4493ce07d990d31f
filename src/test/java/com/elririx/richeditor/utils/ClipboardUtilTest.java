/*
 * Checks that pasting into a RichEditText turns clipboard styling into the editor's own span
 * classes, both from HTML clips and from a plain-text clip whose text carries an Android
 * StyleSpan. Each test goes through paste(), which sets the primary clip on the activity's
 * ClipboardManager and fires the paste menu item, and then reads the resulting Editable. span()
 * returns the first span of a type over the whole text, and styled() returns the characters that
 * span covers, so each checked type is expected to appear once.
 */
package com.elririx.richeditor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.elririx.richeditor.RichEditText;
import com.elririx.richeditor.span.BoldStyleSpan;
import com.elririx.richeditor.span.CustomForegroundColorSpan;
import com.elririx.richeditor.span.CustomStrikeThroughSpan;
import com.elririx.richeditor.span.CustomURLSpan;
import com.elririx.richeditor.span.CustomUnderlineSpan;
import com.elririx.richeditor.span.ItalicStyleSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardUtilTest {
    private Activity activity;
    private RichEditText editText;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume. The editor is built on this
        // activity, and paste() sets its clip through the same activity's clipboard service.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new RichEditText(activity, null);
    }

    /** Puts the clip on the clipboard and pastes it through the editor's paste menu item. */
    private void paste(ClipData clipData) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
        // A false return means the paste item was not handled, so the test stops here instead of
        // failing later on an unchanged text.
        assertTrue(editText.onTextContextMenuItem(android.R.id.paste));
    }

    private <T> T span(Class<T> type) {
        Editable text = editText.getText();
        // If no span of the type exists, indexing [0] throws ArrayIndexOutOfBoundsException, so a
        // lost style fails the test with that exception rather than with an assertion.
        return text.getSpans(0, text.length(), type)[0];
    }

    private String styled(Class<?> type) {
        Editable text = editText.getText();
        Object span = span(type);
        // Cuts the text between the span's own bounds; for the bold span over offsets 0 to 1 of "b
        // i u s red link end" this yields "b".
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void pastedHtmlKeepsEachStyle() {
        // The plain-text form equals the HTML with its tags stripped, which is what the editor's
        // text must read after the paste.
        paste(ClipData.newHtmlText("diary", "b i u s red link end",
                "<b>b</b> <i>i</i> <u>u</u> <strike>s</strike> <font color=\"#ff0000\">red</font> <a href=\"http://x.example/\">link</a> end"));

        assertEquals("b i u s red link end", editText.getText().toString());
        assertEquals("b", styled(BoldStyleSpan.class));
        assertEquals("i", styled(ItalicStyleSpan.class));
        assertEquals("u", styled(CustomUnderlineSpan.class));
        assertEquals("s", styled(CustomStrikeThroughSpan.class));
        assertEquals("red", styled(CustomForegroundColorSpan.class));
        // The colour attribute #ff0000 must arrive with full alpha added, giving the ARGB int
        // 0xFFFF0000.
        assertEquals(0xFFFF0000, span(CustomForegroundColorSpan.class).getForegroundColor());
        assertEquals("link", styled(CustomURLSpan.class));
        assertEquals("http://x.example/", span(CustomURLSpan.class).getURL());
    }

    @Test
    public void pastedBoldItalicKeepsBothStyles() {
        SpannableString copied = new SpannableString("both plain");
        copied.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        paste(ClipData.newPlainText("diary", copied));

        assertEquals("both", styled(BoldStyleSpan.class));
        assertEquals("both", styled(ItalicStyleSpan.class));
    }

    @Test
    public void styleEndingWithTheClipKeepsItsLastCharacter() {
        // The italic run is the last four characters of the clip, so the italic assertion also
        // checks that the span's end reaches the end of the pasted text.
        paste(ClipData.newHtmlText("diary", "加粗的字和普通的字", "<b>加粗的字</b>和<i>普通的字</i>"));

        assertEquals("加粗的字", styled(BoldStyleSpan.class));
        assertEquals("普通的字", styled(ItalicStyleSpan.class));
    }
}
