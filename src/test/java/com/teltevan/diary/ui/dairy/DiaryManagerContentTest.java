/*
 * Checks DiaryManager's reading of stored diary content. Content is written as an encrypted JSON
 * block list, and a row's local path and SHA-1 decide whether it is read back. One test reads
 * current-format content and then shows that a wrong hash gives an empty list. The other reads
 * old-format ordered-list items and checks that only their leading numbers are removed.
 */
package com.teltevan.diary.ui.dairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.model.diary.v6.BlockTextInfo;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Diary content is kept as AES-encrypted JSON in a local file whose SHA-1 is checked on reading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiaryManagerContentTest {

    @Test
    public void encryptedContentIsReadBackOnlyWhenItsHashMatches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so saveDiaryContent writes a file and returns its path.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BlockTextInfo text = new BlockTextInfo();
        text.setText("今天下雨了");
        BlockInfo block = new BlockInfo();
        block.setType(1);
        block.setTextInfo(text);
        // Content is built the same way WriteDiaryPresenter builds it: the block list turned into
        // JSON and then encrypted.
        String content = AESOperator.encrypt(JsonResolverUtil.toJson(Collections.singletonList(block)));
        String path = DiaryManager.saveDiaryContent(app, 7L, content, "a.rdd");

        DiaryInfo diaryInfo = new DiaryInfo();
        diaryInfo.setUserId(7L);
        diaryInfo.setDataType(1);
        diaryInfo.setChangeType(1);
        diaryInfo.setLocalPath(path);
        // The hash of the file as written, so the first read is accepted.
        diaryInfo.setFileHashCode(FileUtil.getFileSha1(new File(path)));
        List<BlockInfo> blocks = DiaryManager.getDiaryContent(app, diaryInfo);
        assertEquals(1, blocks.size());
        assertEquals("今天下雨了", blocks.get(0).getTextInfo().getText());

        diaryInfo.setFileHashCode("0000");// the file changed since it was saved, and there is no copy online
        // With a mismatched hash, the local file is not used and the result is an empty list
        // rather than null.
        assertTrue(DiaryManager.getDiaryContent(app, diaryInfo).isEmpty());
    }

    @Test
    public void oldOrderedListItemsLoseOnlyTheirNumbers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Old-style ordered-list items carry their number both in the text and in tagSectionIndex.
        String old = "[{\"type\":1,\"textInfo\":{\"text\":\"1.早起\",\"tagSectionStyle\":5,\"tagSectionIndex\":1}},"
                + "{\"type\":1,\"textInfo\":{\"text\":\"6.跑步五公里\",\"tagSectionStyle\":5,\"tagSectionIndex\":6}}]";
        DiaryInfo diaryInfo = new DiaryInfo();
        diaryInfo.setUserId(7L);
        // dataType 0 marks this content as the old format, unlike the 1 used above.
        diaryInfo.setDataType(0);
        diaryInfo.setChangeType(1);
        diaryInfo.setLocalPath(DiaryManager.saveDiaryContent(app, 7L, AESOperator.encrypt(old), "old.rdd"));
        diaryInfo.setFileHashCode(FileUtil.getFileSha1(new File(diaryInfo.getLocalPath())));
        List<BlockInfo> blocks = DiaryManager.getDiaryContent(app, diaryInfo);
        // For example, "6.跑步五公里" with tagSectionIndex 6 becomes text "跑步五公里" with index 6.
        assertEquals("早起", blocks.get(0).getTextInfo().getText());
        assertEquals("跑步五公里", blocks.get(1).getTextInfo().getText());
        assertEquals(6, blocks.get(1).getTextInfo().getIndex());
    }
}
