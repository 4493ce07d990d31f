/*
 * Opens the OCR screen with an intent that carries a picked image and asks for a result back. The
 * OCR request fails here, so the test waits for the failure toast, checks that the loading view is
 * hidden and that no usage record of kind 2 exists now. It then checks that saving an empty result
 * is refused and the screen stays open.
 */
package com.teltevan.diary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.model.UsageInfo;
import com.teltevan.diary.ui.baiduai.orc.OrcActivity;
import com.teltevan.diary.ui.launcher.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** OCR of a picked image: with the OCR service unreachable the screen says so and saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class OrcActivityTest {

    @Test
    public void unreachableOcrServiceIsReportedAndNothingIsSaved() {
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/page.jpg");
        // The compressed path is set to the same file as the original path.
        media.setCompressPath("/sdcard/DCIM/page.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrcActivity.class)
                .putExtra("LOCAL_MEDIA", media).putExtra("NEED_TO_RESULT", true);
        OrcActivity activity = Robolectric.buildActivity(OrcActivity.class, intent).setup().get();
        Jobs.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("连接服务器失败，请检查网络！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.includeLoading).getVisibility());
        assertNull(UsageInfo.getUsageInfo(System.currentTimeMillis(), 2));

        Jobs.tap(activity.findViewById(R.id.layoutSaveResult));
        assertEquals("当前识别结果为空，无法进行保存！", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the activity open.
        assertFalse(activity.isFinishing());
    }
}
