/*
 * Signs in and stores one diary with a title, a body and a fixed timestamp, then exports it in
 * each format from the export screen. export() picks the format, starts the export and waits for
 * the tips dialog or a toast, and fails if a toast appeared. It returns the entry that was not in
 * the export folder before. The tests then read the txt folder layout and header, the JSON
 * content, the HTML index, page and bundled resource, and the PDF header.
 */
package com.teltevan.diary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltevan.diary.R;
import com.teltevan.diary.common.AppFileDir;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.dairy.Diaries;
import com.teltevan.diary.ui.launcher.Jobs;
import com.teltevan.diary.ui.setting.ExportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

/** Export of the stored diaries from the export screen into the app's files. */
@RunWith(RobolectricTestRunner.class)
public class ExportUtilsTest {
    private File exportDir;
    private DiaryInfo diary;

    @Before
    public void setUp() throws Exception {
        UserInfo user = Diaries.signIn();
        Calendar day = Calendar.getInstance();
        // Seconds and milliseconds keep their current values, but the txt header and file names
        // show only the day and the minute.
        day.set(2026, Calendar.MARCH, 5, 9, 30);
        diary = Diaries.stored(user, "春游", "今天去了公园\n", day.getTimeInMillis(), 0, "1");
        exportDir = new File(AppFileDir.getExportDir(RuntimeEnvironment.getApplication()));
    }

    /** Exports with the format picked in the format dialog; returns the new file or folder in the export dir. */
    private File export(int formatViewId) {
        // Listing before the export tells the new entry apart; if the folder does not exist yet
        // the listing is null and the first entry found counts as new.
        String[] before = exportDir.list();
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        Jobs.tap(activity.findViewById(R.id.layoutFormat));
        Diaries.clickInDialog(activity, formatViewId);
        Jobs.tap(activity.findViewById(R.id.tvExport));
        // A tips dialog is treated as finished and a toast as failed, so the wait ends on either
        // one.
        Jobs.await(() -> activity.getSupportFragmentManager().findFragmentByTag("TipsDialog") != null
                || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The first name missing from the earlier listing is returned. listFiles has no set order,
        // so this relies on each export adding a single entry.
        for (File f : exportDir.listFiles()) if (before == null || !Arrays.asList(before).contains(f.getName())) return f;
        return null;
    }

    @Test
    public void txtExportWritesEachDiaryToItsDayFile() throws Exception {
        File txt = export(R.id.tvFormatTxt).listFiles()[0];
        String text = new String(Files.readAllBytes(new File(txt, "2026/03/05_" + diary.getId() + ".txt").toPath()), StandardCharsets.UTF_8);
        // The header lines end in CRLF and are followed by a blank line; the body keeps its own
        // trailing newline unchanged.
        assertEquals("春游\r\n写于 2026/03/05 09:30\r\n\r\n今天去了公园\n", text);
    }

    @Test
    public void jsonHtmlAndPdfExportsHoldTheDiary() throws Exception {
        String json = new String(Files.readAllBytes(export(R.id.tvFormatJson).toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("春游") && json.contains("今天去了公园"));

        File html = export(R.id.tvFormatHtml);
        File root = html.listFiles()[0];
        String index = new String(Files.readAllBytes(new File(root, "index.html").toPath()), StandardCharsets.UTF_8);
        // The index links the diary's page by its day_id file name.
        assertTrue(index, index.contains("05_" + diary.getId() + ".html"));
        String page = new String(Files.readAllBytes(new File(root, "view/2026/03/05_" + diary.getId() + ".html").toPath()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("今天去了公园"));
        assertTrue(new File(root, "res/icon_play.png").length() > 0);

        File pdf = export(R.id.tvFormatPdf);
        assertTrue(pdf.getName().endsWith(".pdf"));
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        // Decoding five bytes as ISO-8859-1 maps each byte to one character, so this compares the
        // PDF header exactly; over 500 bytes rules out a header-only file.
        assertTrue(new String(bytes, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-") && bytes.length > 500);
    }
}
