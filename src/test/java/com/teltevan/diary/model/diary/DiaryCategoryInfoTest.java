/*
 * Checks DiaryCategoryInfo queries over a small LitePal data set built in setUp(). User 1 owns
 * categories 10 (plain, sort 2) and 11 (encrypted, sort 1), and user 2 owns category 12. User 1
 * has diaries in category 10 with state types "1", "1" and "2", and one with state "1" in category
 * 11. The tests check sort order, diary counts that leave out state "2", exclusion of encrypted
 * categories, and lookups scoped to a user.
 */
package com.teltevan.diary.model.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiaryCategoryInfoTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        category(1, 10, "生活", false, 2);
        category(1, 11, "秘密", true, 1);
        category(2, 12, "别人的", false, 0);
        diary(1, 10, "1");
        diary(1, 10, "1");
        // State type "2" must not add to category 10's diary count, which is expected to be 2, not
        // 3.
        diary(1, 10, "2");// in the recycle bin
        diary(1, 11, "1");
    }

    private static void category(long userId, long categoryId, String name, boolean encrypted, int sort) {
        DiaryCategoryInfo info = new DiaryCategoryInfo();
        info.setUserId(userId);
        info.setCategoryId(categoryId);
        info.setCategoryName(name);
        info.setEncryption(encrypted);
        info.setSort(sort);
        info.save();
    }

    private static void diary(long userId, long categoryId, String stateType) {
        DiaryInfo info = new DiaryInfo();
        info.setUserId(userId);
        info.setCategoryId(categoryId);
        info.setStateType(stateType);
        info.save();
    }

    @Test
    public void listHoldsAllTheUsersCategoriesInOrderWithTheirDiaryCounts() {
        // User 2's category is left out, and ordering is by sort ascending, so sort 1 comes before
        // sort 2.
        List<DiaryCategoryInfo> list = DiaryCategoryInfo.getCategoryList(1);

        assertEquals(2, list.size());
        assertEquals("秘密", list.get(0).getCategoryName());
        assertEquals(1, list.get(0).getDiaryCount());
        assertEquals("生活", list.get(1).getCategoryName());
        assertEquals(2, list.get(1).getDiaryCount());
    }

    @Test
    public void notEncryptedListLeavesEncryptedCategoriesOut() {
        List<DiaryCategoryInfo> list = DiaryCategoryInfo.getCategoryListNotEncrypt(1);

        // Only category 10 remains once the encrypted category 11 is dropped.
        assertEquals(1, list.size());
        assertEquals(10, list.get(0).getCategoryId());
    }

    @Test
    public void categoryIsLookedUpWithinTheUser() {
        // Lookup by id alone finds category 12 whatever its owner. Adding user 1 finds nothing,
        // because the category belongs to user 2.
        assertEquals("别人的", DiaryCategoryInfo.getCategoryById(12).getCategoryName());
        assertNull(DiaryCategoryInfo.findByCategoryId(12, 1));
    }
}
