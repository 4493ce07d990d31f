/*
 * Runs the diary editor end to end through WriteDiaryActivity and its presenter under Robolectric,
 * against a backend started in setUp, with a freshly signed-in user for each test. Helpers open
 * the editor with optional extras, type into the rich editor, click with a pause past the
 * double-tap guard, and poll the main looper until an asynchronous save finishes. Results are
 * checked through LitePal rows filtered by the user's id and through DiaryManager.getDiaryContent.
 * The tests cover saving, editing, styles, drafts, image limits, the late-night tip, undo and
 * redo, recreation, and offline saving.
 */
package com.teltevan.diary.ui.dairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elririx.richeditor.RichEditText;
import com.elririx.richeditor.span.BlockImageSpan;
import com.elririx.richeditor.span.BoldStyleSpan;
import com.elririx.richeditor.span.CustomForegroundColorSpan;
import com.elririx.richeditor.span.CustomOLSpan;
import com.elririx.richeditor.span.CustomQuoteSpan;
import com.elririx.richeditor.span.HeadlineSpan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.DraftsInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.ui.launcher.Jobs;
import com.teltevan.diary.ui.launcher.LauncherActivity;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The diary editor's jobs, run through WriteDiaryActivity and its presenter against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WriteDiaryActivityTest {
    private Application app;
    private UserInfo user;
    /**
     * Kept as a field so a test can recreate the activity and read its result code and started
     * intents.
     */
    private ActivityController<WriteDiaryActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a user the backend stand-in knows, signed in the way a QQ login would be
        String login = "{\"loginType\":\"2\",\"openId\":\"qq-" + System.nanoTime() + "\",\"nickname\":\"n\"}";
        // The nanoTime openId makes each login a new account, so rows from other tests never match
        // diaries() or drafts().
        user = SystemApi.provideService().otherLogin(AESOperator.encrypt(login)).blockingFirst().getData();
        UserStore.getInstance(app).setUser(user);
    }

    /** Sets the clock the editor reads (its package is instrumented in the tests that call this). */
    private static void setClock(int dayOfMonth, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar.clear() zeroes seconds and milliseconds, so only the day, hour and minute given
        // here vary between tests.
        calendar.set(2026, Calendar.MARCH, dayOfMonth, hour, minute);
        SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
    }

    private WriteDiaryActivity open(String extra, int id) {
        // START_FROM_ACT marks the editor as opened from inside the app. Without an id extra, the
        // editor starts a new diary.
        Intent intent = new Intent(app, WriteDiaryActivity.class).putExtra("START_FROM_ACT", true);
        if (extra != null) intent.putExtra(extra, id);
        controller = Robolectric.buildActivity(WriteDiaryActivity.class, intent).setup();
        return controller.get();
    }

    private static RichEditText editor(Activity activity) {
        return activity.findViewById(R.id.richEditText);
    }

    private static void type(Activity activity, String text) {
        RichEditText editText = editor(activity);
        // Inserts at the caret, like typing, so a test can place text by setting the selection
        // first.
        editText.getText().insert(editText.getSelectionStart(), text);
    }

    /** Several buttons ignore a second click within 500 ms. */
    private static void click(View view) throws InterruptedException {
        // 510 ms leaves a 10 ms margin over the 500 ms guard, and idling afterwards runs whatever
        // the click posted.
        Thread.sleep(510);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    private static void clickInDialog(Activity activity, String tag, int id) throws InterruptedException {
        DialogFragment dialog = (DialogFragment) ((WriteDiaryActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        click(dialog.getDialog().findViewById(id));
    }

    private static void pressBack(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 20 seconds, idling the main looper every 20 ms so that network results
        // posted back to it are handled.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private List<DiaryInfo> diaries() {
        // LitePal binds values as strings, hence the concatenation with an empty string.
        return LitePal.where("userId = ?", user.getUserId() + "").find(DiaryInfo.class);
    }

    private List<DraftsInfo> drafts() {
        return LitePal.where("userId = ?", user.getUserId() + "").find(DraftsInfo.class);
    }

    /** Writes a new diary in the editor and saves it with the toolbar button. */
    private DiaryInfo saveNew(String title, String body) throws InterruptedException {
        WriteDiaryActivity activity = open(null, 0);
        ((EditText) activity.findViewById(R.id.etTitle)).setText(title);
        type(activity, body);
        click(activity, R.id.layoutSave);
        await(activity::isFinishing);
        // The list holds the one row this test's fresh user has saved.
        return diaries().get(0);
    }

    /** Opens a saved diary in the editor and waits until its content is back in the editor. */
    private WriteDiaryActivity edit(DiaryInfo diary) throws InterruptedException {
        WriteDiaryActivity activity = open("DIARY_INFO_ID", diary.getId());
        // Content loads asynchronously, so the editor is empty until it arrives.
        await(() -> editor(activity).length() > 0);
        return activity;
    }

    private static String covered(Editable text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void newDiaryIsSavedAsARowAndItsContentReadsBack() throws Exception {
        DiaryInfo row = saveNew("周末", "去公园散步\n看到了樱花");

        assertEquals(1, diaries().size());
        assertEquals("周末", row.getTitle());
        assertEquals(1, row.getChangeType());
        assertTrue(row.getDiaryId() > 0);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(controller.get()).getResultCode());
        assertEquals(row.getId(), Shadows.shadowOf(controller.get()).getResultIntent().getIntExtra("DIARY_INFO_ID", 0));
        List<BlockInfo> blocks = DiaryManager.getDiaryContent(app, row);
        // The line break splits the body into two text blocks.
        assertEquals(2, blocks.size());
        assertEquals("看到了樱花", blocks.get(1).getTextInfo().getText());
    }

    @Test
    public void secondTapWhileTheFirstSaveRunsStoresOneDiary() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        type(activity, "只存一次");
        // The first tap waits out the guard by hand and does not idle the looper, so its save is
        // still pending when the second tap arrives.
        Thread.sleep(510);
        activity.findViewById(R.id.layoutSave).performClick();
        click(activity, R.id.layoutSave);// past the double-tap window, before the first save's answer is handled
        await(activity::isFinishing);
        // Jobs.settle() is called before counting the rows.
        Jobs.settle();
        assertEquals(1, diaries().size());
    }

    @Test
    public void editedDiaryIsUpdatedNotInserted() throws Exception {
        DiaryInfo saved = saveNew("周末", "去公园散步");
        WriteDiaryActivity activity = edit(saved);
        assertEquals("周末", ((EditText) activity.findViewById(R.id.etTitle)).getText().toString());
        // A reopened diary ends with a newline, so length minus 1 puts the caret after the last
        // character instead of after that newline.
        editor(activity).setSelection(editor(activity).length() - 1);
        type(activity, "，还喂了鸽子");
        click(activity, R.id.layoutSave);
        await(activity::isFinishing);

        List<DiaryInfo> rows = diaries();
        assertEquals(1, rows.size());
        assertEquals(saved.getId(), rows.get(0).getId());
        // The server id is kept as well as the local id, so an edit updates the same server
        // record.
        assertEquals(saved.getDiaryId(), rows.get(0).getDiaryId());
        assertEquals("去公园散步，还喂了鸽子", DiaryManager.getDiaryContent(app, rows.get(0)).get(0).getTextInfo().getText());
    }

    @Test
    public void toolbarStylesSurviveSaveAndReopen() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        // Offsets: "天气" is 2 to 4, and 7 to 12 covers "带水\n带伞" to the end of the text. The ordered
        // list then spans both of those lines.
        type(activity, "春游天气很好\n带水\n带伞");
        RichEditText editText = editor(activity);
        editText.setSelection(0);
        click(activity, R.id.layoutHeadline);
        editText.setSelection(2, 4);
        click(activity, R.id.layoutBold);
        editText.setSelection(7, 12);
        click(activity, R.id.layoutOl);
        click(activity, R.id.layoutSave);
        await(activity::isFinishing);

        Editable text = editor(edit(diaries().get(0))).getText();
        // The trailing newline is added when the content is reopened.
        assertEquals("春游天气很好\n带水\n带伞\n", text.toString());
        assertEquals("春游天气很好", covered(text, text.getSpans(0, 1, HeadlineSpan.class)[0]));
        assertEquals("天气", covered(text, text.getSpans(2, 3, BoldStyleSpan.class)[0]));
        CustomOLSpan last = text.getSpans(10, 11, CustomOLSpan.class)[0];
        assertEquals("带伞", covered(text, last));
        // "带伞" is the second item of the list started on "带水", so its index is 2.
        assertEquals(2, last.getIndex());
    }

    @Test
    public void colourPickedFromTheToolbarColoursTheSelection() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        type(activity, "黑色的猫");
        editor(activity).setSelection(0, 2);
        click(activity, R.id.layoutForeground);
        // button1 is the dialog's positive button; the test accepts its preselected colour, which
        // the assertion expects to be black.
        clickInDialog(activity, "color-picker-dialog", android.R.id.button1);

        Editable text = editor(activity).getText();
        CustomForegroundColorSpan[] colours = text.getSpans(0, text.length(), CustomForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals("黑色", covered(text, colours[0]));
        assertEquals(Color.BLACK, colours[0].getForegroundColor());
    }

    @Test
    public void openedDraftKeepsItsColourAndQuoteAndIsSavedBackInPlace() throws Exception {
        DraftsInfo draft = new DraftsInfo();
        draft.setUserId(user.getUserId());
        // blockType 3 is read back as a quote span, and a text style with spanType 6 as a
        // foreground colour over characters 0 to 2.
        draft.setContent("[{\"type\":1,\"textInfo\":{\"text\":\"红色的花\",\"blockType\":3,"
                + "\"textStyles\":[{\"start\":0,\"end\":2,\"spanType\":6,\"styleSpan\":" + Color.RED + "}]}}]");
        draft.save();
        WriteDiaryActivity activity = open("DRAFTS_INFO_ID", draft.getId());
        Editable text = editor(activity).getText();
        assertEquals("红色的花", covered(text, text.getSpans(0, 1, CustomQuoteSpan.class)[0]));
        CustomForegroundColorSpan colour = text.getSpans(0, 1, CustomForegroundColorSpan.class)[0];
        assertEquals("红色", covered(text, colour));
        assertEquals(Color.RED, colour.getForegroundColor());

        pressBack(activity);
        clickInDialog(activity, "SaveDiaryDialog", R.id.tvSaveDraft);
        assertTrue(activity.isFinishing());
        List<DraftsInfo> drafts = drafts();
        assertEquals(1, drafts.size());
        // Saving an opened draft updates that draft row instead of adding a new one.
        assertEquals(draft.getId(), drafts.get(0).getId());
        BlockInfo block = new JsonResolverUtil<List<BlockInfo>>() {}.jsonParser(drafts.get(0).getContent()).get(0);
        assertEquals(3, block.getTextInfo().getBlockType());
        assertEquals(Color.RED, block.getTextInfo().getTextStyles().get(0).getStyleSpan());
    }

    @Test
    public void newDiarySavedToDraftsBecomesADraftRow() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        ((EditText) activity.findViewById(R.id.etTitle)).setText("草稿");
        type(activity, "写一半");
        pressBack(activity);
        clickInDialog(activity, "SaveDiaryDialog", R.id.tvSaveDraft);

        assertTrue(activity.isFinishing());
        assertTrue(diaries().isEmpty());
        DraftsInfo draft = drafts().get(0);
        assertEquals("草稿", draft.getTitle());
        assertEquals(user.getUserId(), draft.getUserId());
        assertEquals("写一半", new JsonResolverUtil<List<BlockInfo>>() {}.jsonParser(draft.getContent()).get(0).getTextInfo().getText());
    }

    @Test
    public void discardRemovesTheAutosavedDraft() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        type(activity, "今天一共走了一万两千步路");
        // Typing alone makes an autosaved draft appear; discarding must then remove it.
        await(() -> drafts().size() == 1);
        pressBack(activity);
        clickInDialog(activity, "SaveDiaryDialog", R.id.tvBack);

        assertTrue(activity.isFinishing());
        assertEquals(0, drafts().size());
        assertTrue(diaries().isEmpty());
    }

    @Test
    public void discardingAnOpenedDraftKeepsTheDraft() throws Exception {
        DraftsInfo draft = new DraftsInfo();
        draft.setUserId(user.getUserId());
        draft.setContent("[{\"type\":1,\"textInfo\":{\"text\":\"没写完的\"}}]");
        draft.save();
        WriteDiaryActivity activity = open("DRAFTS_INFO_ID", draft.getId());
        pressBack(activity);
        clickInDialog(activity, "SaveDiaryDialog", R.id.tvBack);

        assertTrue(activity.isFinishing());
        // Discarding keeps a draft the editor was opened with, unlike the autosaved one above.
        assertEquals(1, drafts().size());
    }

    @Test
    public void nonMemberMayAddOnlyTwoImages() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        click(activity, R.id.layoutImage);
        clickInDialog(activity, "imageSelectorActionDialog", R.id.tvLocal);
        // For a user who is not a member, the picker is limited to 2 images.
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum);

        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath("/sdcard/DCIM/p" + i + ".jpg");
            media.setWidth(400);
            media.setHeight(300);
            picked.add(media);
        }
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(started, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        await(() -> editor(activity).getImageCount() == 2);

        click(activity, R.id.layoutImage);
        // The limit is checked again when the image button is tapped, before any picker opens.
        assertEquals("免费版每篇只能添加2张图片，会员版可添加20张", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the picker the editor started last with one picture. */
    private static void pick(Activity activity, String path) {
        LocalMedia media = new LocalMedia();
        media.setCompressPath(path);
        media.setWidth(400);
        media.setHeight(300);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(started, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void replacedPictureIsTheOnlyOneSaved() throws Exception {
        // no location prompt among the pickers (the user chose no location before)
        ISharedPreferences.getInstance(app).putBoolean("NEED_REQUEST_PERMISSION", false);
        WriteDiaryActivity activity = open(null, 0);
        ((EditText) activity.findViewById(R.id.etTitle)).setText("换图");
        click(activity, R.id.layoutImage);
        clickInDialog(activity, "imageSelectorActionDialog", R.id.tvLocal);
        pick(activity, "/sdcard/DCIM/old.jpg");
        await(() -> editor(activity).getImageCount() == 1);

        Editable text = editor(activity).getText();
        BlockImageSpan old = text.getSpans(0, text.length(), BlockImageSpan.class)[0];
        Thread.sleep(800);// PictureSelector opens no second picker within 800 ms
        old.getOnClickListener().onClick(old.getBlockImageSpanVm(), old);
        ShadowLooper.idleMainLooper();
        clickInDialog(activity, "RichImageActionDialog", R.id.tvReplace);
        pick(activity, "/sdcard/DCIM/new.jpg");
        // The replacement is done when the old span is detached or a second image span has
        // appeared; the count check then shows only one remains.
        await(() -> text.getSpanStart(old) < 0 || text.getSpans(0, text.length(), BlockImageSpan.class).length > 1);
        assertEquals(1, editor(activity).getImageCount());

        click(activity, R.id.layoutSave);
        await(activity::isFinishing);
        List<BlockInfo> blocks = DiaryManager.getDiaryContent(app, diaries().get(0));
        List<String> pictures = new ArrayList<>();
        for (BlockInfo block : blocks) if (block.getImageInfo() != null) pictures.add(block.getImageInfo().getPath());
        // The saved path is the local one, since blocks whose upload gives no url keep their path.
        assertEquals("[/sdcard/DCIM/new.jpg]", pictures.toString());
    }

    @Test
    @Config(instrumentedPackages = "com.teltevan.diary.ui.dairy")
    public void lateNightTipMovesTheDiaryToYesterdayEvening() throws Exception {
        // 01:20 on the 5th is in the late-night range, so the tip shows.
        setClock(5, 1, 20);
        WriteDiaryActivity activity = open(null, 0);
        View tips = activity.findViewById(R.id.layoutAtNightTips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        click(tips);
        click(Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSure));
        assertEquals(View.GONE, tips.getVisibility());
        // Confirming the tip moves the diary time to 23:59 of the day before, the 4th, as checked
        // on the saved row.
        assertTrue(((TextView) activity.findViewById(R.id.tvDiaryDay)).getText().toString().endsWith("23:59"));

        type(activity, "睡不着");
        click(activity, R.id.layoutSave);
        await(activity::isFinishing);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(diaries().get(0).getDiaryTime());
        assertEquals(4, time.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, time.get(Calendar.MINUTE));
    }

    @Test
    @Config(instrumentedPackages = "com.teltevan.diary.ui.dairy")
    public void lateNightTipTurnedOffStaysOffAndNeverShowsByDay() throws Exception {
        // At 03:30 the tip is already hidden, while at 03:29 the next day it still shows, so the
        // late-night range ends before 03:30.
        setClock(5, 3, 30);
        assertEquals(View.GONE, open(null, 0).findViewById(R.id.layoutAtNightTips).getVisibility());
        setClock(6, 3, 29);
        WriteDiaryActivity activity = open(null, 0);
        click(activity, R.id.layoutAtNightTips);
        click(Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvDotTips));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutAtNightTips).getVisibility());
        // After tvDotTips, a new editor in the late-night range still hides the tip.
        assertEquals(View.GONE, open(null, 0).findViewById(R.id.layoutAtNightTips).getVisibility());
    }

    @Test
    public void undoAndRedoButtonsStepThroughTyping() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        View undo = activity.findViewById(R.id.layoutUndo);
        View redo = activity.findViewById(R.id.layoutRedo);
        type(activity, "下雨");
        assertTrue(undo.isEnabled());
        click(undo);
        assertEquals("", editor(activity).getText().toString());
        assertTrue(redo.isEnabled());
        click(redo);
        assertEquals("下雨", editor(activity).getText().toString());
        // After one undo and one redo there is nothing left to redo, so the button is disabled
        // again.
        assertFalse(redo.isEnabled());
    }

    @Test
    public void unsavedEditsTitleAndOriginSurviveRecreation() throws Exception {
        DiaryInfo saved = saveNew("周末", "去公园散步");
        WriteDiaryActivity activity = edit(saved);
        ((EditText) activity.findViewById(R.id.etTitle)).setText("周日");
        editor(activity).setSelection(editor(activity).length() - 1);
        type(activity, "很累");
        // Recreation must restore the unsaved title, the typed text and the in-app origin flag,
        // not reload the saved diary.
        controller.recreate();
        activity = controller.get();
        WriteDiaryActivity recreated = activity;
        await(() -> editor(recreated).length() > 0);

        // Reads as typed at the caret before the trailing newline, then the newline.
        assertEquals("去公园散步很累\n", editor(activity).getText().toString());
        assertEquals("周日", ((EditText) activity.findViewById(R.id.etTitle)).getText().toString());
        activity.finish();// opened from inside the app: leaving it does not start the launcher
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(LauncherActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void blankDiaryIsNotSavedAndAnUnknownAccountSavesLocally() throws Exception {
        WriteDiaryActivity activity = open(null, 0);
        // Text made only of line breaks and spaces counts as empty, so no save starts and the
        // editor stays open.
        type(activity, "\n \n");
        click(activity, R.id.layoutSave);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // the server does not know this account: the diary stays local, to sync later
        user = new JsonResolverUtil<UserInfo>() {}.jsonParser("{\"userId\":987654321}");
        UserStore.getInstance(app).setUser(user);
        DiaryInfo row = saveNew("", "离线写的");
        // changeType stays 2 and diaryId 0, since only a server success sets changeType 1 and the
        // server id; the content is still readable from the local file.
        assertEquals(2, row.getChangeType());
        assertEquals(0, row.getDiaryId());
        assertEquals("离线写的", DiaryManager.getDiaryContent(app, row).get(0).getTextInfo().getText());
    }
}
