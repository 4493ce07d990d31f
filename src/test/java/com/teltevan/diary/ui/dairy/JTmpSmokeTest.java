package com.teltevan.diary.ui.dairy;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.DraftsInfo;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.ui.photobrowser.PicsActivity;
import com.teltevan.diary.utils.JsonResolverUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JTmpSmokeTest {
    @Test
    public void screens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        UserInfo user = new JsonResolverUtil<UserInfo>() {}.jsonParser("{\"userId\":42,\"nickname\":\"x\"}");
        UserStore.getInstance(app).setUser(user);
        for (int i = 0; i < 25; i++) {
            DiaryInfo d = new DiaryInfo();
            d.setUserId(42L); d.setTitle("t" + i); d.setDiaryTime(1000L * i); d.setCreateTime(1000L * i);
            d.setStateType(i < 3 ? "2" : "1"); d.setSketchText("s" + i);
            d.save();
        }
        DraftsInfo dr = new DraftsInfo(); dr.setUserId(42); dr.setTitle("draft"); dr.setCreateTime(5); dr.save();
        DiaryInfo target = LitePal.where("title=?", "t5").find(DiaryInfo.class).get(0);
        System.out.println("JSMOKE target id " + target.getId());

        Intent intent = new Intent(app, ReadingDiaryActivity.class);
        intent.putExtra("DIARY_INFO", target);
        ReadingDiaryActivity ra = Robolectric.buildActivity(ReadingDiaryActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        android.widget.TextView t = ra.findViewById(com.teltevan.diary.R.id.tvTitle);
        System.out.println("JSMOKE reading title " + t.getText());

        SearchDiaryActivity sa = Robolectric.buildActivity(SearchDiaryActivity.class).setup().get();
        ((android.widget.EditText) sa.findViewById(com.teltevan.diary.R.id.etSearch)).setText("t1");
        sa.findViewById(com.teltevan.diary.R.id.tvSearch).performClick();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        androidx.recyclerview.widget.RecyclerView rv = sa.findViewById(com.teltevan.diary.R.id.recyclerView);
        System.out.println("JSMOKE search results " + rv.getAdapter().getItemCount() + " vis " + (rv.getVisibility() == View.VISIBLE));

        RecoveryActivity rc = Robolectric.buildActivity(RecoveryActivity.class).setup().get();
        rv = rc.findViewById(com.teltevan.diary.R.id.recyclerView);
        System.out.println("JSMOKE recovery " + rv.getAdapter().getItemCount());

        DraftsActivity da = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        rv = da.findViewById(com.teltevan.diary.R.id.recyclerView);
        System.out.println("JSMOKE drafts " + rv.getAdapter().getItemCount());

        BlockImageInfo img = new BlockImageInfo();
        ArrayList<BlockImageInfo> list = new ArrayList<>(); list.add(img); list.add(img);
        Intent pi = new Intent(app, PicsActivity.class);
        pi.putExtra("POSITION", 1);
        pi.putParcelableArrayListExtra("IMAGE_INFO_LIST", list);
        PicsActivity pa = Robolectric.buildActivity(PicsActivity.class, pi).setup().get();
        System.out.println("JSMOKE pics " + ((android.widget.TextView) pa.findViewById(com.teltevan.diary.R.id.tvIndex)).getText());
    }
}
