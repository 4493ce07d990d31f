/*
 * Covers membership with a signed-in user whose VipStore record is cleared in setUp. payWith opens
 * the membership screen, waits for the goods list, taps the first item, picks a payment option,
 * pays and waits for the given toast. Both payment options fail here, and membership stays off
 * both on the server and locally. The second test opens four member-only screens and checks that
 * each refuses a non-member and leaves its preference unchanged.
 */
package com.teltevan.diary.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.ui.dairy.Diaries;
import com.teltevan.diary.ui.launcher.Jobs;
import com.teltevan.diary.ui.setting.liststyle.ListStyleActivity;
import com.teltevan.diary.ui.setting.lock.LockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Membership: paying through the billing stand-ins leaves it off, and VIP-only features refuse a non-member. */
@RunWith(RobolectricTestRunner.class)
public class VipMemberActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ISharedPreferences prefs;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        user = Diaries.signIn();
        // Clearing the local member info makes the user a non-member whatever earlier tests
        // stored.
        VipStore.getInstance(app).setVipInfo(null);
        prefs = ISharedPreferences.getInstance(app);
    }

    private void payWith(int payOptionId, String toast) {
        VipMemberActivity activity = Robolectric.buildActivity(VipMemberActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        // The goods list loads asynchronously, so the first row is tapped only after it has at
        // least one item.
        Jobs.await(() -> goods.getAdapter().getItemCount() > 0);
        Jobs.tap(Diaries.row(activity, goods, 0));
        Diaries.clickInDialog(activity, payOptionId);
        Diaries.clickInDialog(activity, R.id.tvPay);
        Jobs.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingThroughAliOrWeChatLeavesMembershipOff() throws Exception {
        payWith(R.id.layoutAli, "支付失败");
        // The second option fails with its own toast; neither attempt may grant membership.
        payWith(R.id.layoutWx, "未安装微信或微信版本过低，无法支付");
        // The server's record is checked as well as the local store.
        assertFalse(SystemApi.provideService().getMember(Jobs.data("userId", user.getUserId() + ""))
                .blockingFirst().getData().isVip());
        assertFalse(VipStore.getInstance(app).isVip());
    }

    private static void assertRefused(AppCompatActivity activity) {
        // The tips dialog is attached as a fragment, so settling comes before looking it up by
        // tag.
        Jobs.settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TipsDialog"));
    }

    @Test
    public void vipOnlyFeaturesRefuseANonMember() {
        // Preset true so the test can see a non-member's visit reset it to false with the switch
        // disabled.
        prefs.putBoolean("IS_JUMP_SPLASH", true);
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class).setup().get();
        assertFalse(details.findViewById(R.id.switchJumpSplash).isEnabled());
        assertFalse(prefs.getBoolean("IS_JUMP_SPLASH", true));

        ListStyleActivity listStyle = Robolectric.buildActivity(ListStyleActivity.class).setup().get();
        // Row 2's style is member-only; the stored style code stays 1, which is also the read
        // default.
        Jobs.tap(Diaries.row(listStyle, listStyle.findViewById(R.id.recyclerView), 2).findViewById(R.id.layoutDiaryContent));
        assertRefused(listStyle);
        assertEquals(1, prefs.getInt("LIST_ITEM_STYLE_CODE", 1));

        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        Jobs.tap(lock.findViewById(R.id.layoutFingerprintLock));
        assertRefused(lock);
        assertFalse(prefs.getBoolean("FINGERPRINT_LOCK", false));

        EditorBgSettingActivity editorBg = Robolectric.buildActivity(EditorBgSettingActivity.class).setup().get();
        // Done is refused with a toast. EDITOR_CONFIG_1 stays empty, and the empty default also
        // covers a key never written.
        Jobs.tap(editorBg.findViewById(R.id.layoutActionDone));
        assertEquals("该功能会员可用！", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("EDITOR_CONFIG_1", ""));
    }
}
