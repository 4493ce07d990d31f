package com.teltevan.diary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.server.BackendStandIn;
import com.teltevan.diary.utils.lock.PatternHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The start (`mvn -B test -Pstart`): runs the app from the manifest's launcher activity against the backend
 * stand-in, follows every screen it opens, saves each to target/screens/<n>-<Activity>.png and prints its
 * visible text. A new user lands on login and registers there (the SMS code is read from the stand-in); after
 * logging in, the next start lands on home (then opens the calendar and the editor), or on the pattern lock once
 * one is set. The name doesn't end in Test, so the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final String MOBILE = "13912345678", PASSWORD = "diary2024";
    /**
     * The screensDir system property overrides where shots are written.
     */
    private final File dir = new File(System.getProperty("screensDir", "target/screens"));
    private int n;

    @Test
    public void start() throws Exception {
        BackendStandIn backend = TestBackend.start();
        // The directory must exist before the first shot writes into it.
        dir.mkdirs();

        System.out.println("== start 1: a new user");
        FragmentActivity login = (FragmentActivity) launch();
        click(login.findViewById(R.id.tvRegisterAccount));
        // The register form lives in a fragment added under the tag "RegisterFm" by the click
        // above.
        View register = login.getSupportFragmentManager().findFragmentByTag("RegisterFm").getView();
        type(register, R.id.etMobileNum, MOBILE);
        click(register.findViewById(R.id.tvSentCode));
        // Read only after the send click has settled, when the backend holds the code for this
        // number.
        type(register, R.id.etCode, backend.lastSmsCode(MOBILE));
        type(register, R.id.etPassword, PASSWORD);
        shoot(login);
        click(register.findViewById(R.id.tvRegister));
        follow(login);

        System.out.println("== start 2: logged out (as the account screen does), logs in on the login screen");
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the stored user and membership info makes the next launch land on login again.
        UserStore.getInstance(app).setUser(null);
        VipStore.getInstance(app).setVipInfo(null);
        login = (FragmentActivity) launch();
        View decor = login.getWindow().getDecorView();
        type(decor, R.id.etMobileNum, MOBILE);
        type(decor, R.id.etPassword, PASSWORD);
        shoot(login);
        click(login.findViewById(R.id.tvLogin));
        follow(login);

        System.out.println("== start 3: the logged-in user, then the calendar and the editor from home");
        // With the user stored during start 2, the launcher goes on to home.
        Activity home = launch();
        click(home.findViewById(R.id.layoutCalendar));
        follow(home);
        click(home.findViewById(R.id.layoutCenterAction));
        follow(home);

        System.out.println("== start 4: a pattern lock is set (drawn twice, as the lock settings do)");
        ISharedPreferences iShared = ISharedPreferences.getInstance(app);
        PatternHelper pattern = new PatternHelper();
        // Called twice with the same five points, like drawing the pattern and then confirming it.
        pattern.validateForSetting(iShared, Arrays.asList(0, 1, 2, 5, 8));
        pattern.validateForSetting(iShared, Arrays.asList(0, 1, 2, 5, 8));
        // The lock only takes effect once this flag is set.
        iShared.putBoolean("GESTURE_NEW_LOCK", true);
        launch();
    }

    /** Starts the manifest's launcher activity and follows the screens it opens; returns the last one. */
    private Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    private Activity follow(Activity activity) throws Exception {
        // After a screen is opened, the loop reads the next intent from that new screen; any
        // further intents from the earlier screen are not opened.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) activity = open(next); // an app's own screen, not a system one
            else System.out.println("-- asks the system: " + next.getAction());
        }
        return activity;
    }

    private Activity open(Intent intent) throws Exception {
        // The component's class must be an Activity subclass, or asSubclass throws
        // ClassCastException.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible before it is shot.
        Activity activity = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        shoot(activity);
        return activity;
    }

    /** Runs the main looper's posted work and timers while the Rx io threads talk to the stand-in. */
    private void settle() throws InterruptedException {
        // 20 rounds advance the main looper by 2 seconds of its clock while giving background
        // threads about 1 second of real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void shoot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // n is bumped first, so files are numbered from 1 in the order the screens appear.
        String name = String.format("%d-%s", ++n, activity.getClass().getSimpleName());
        // createBitmap rejects a zero width or height, so the decor must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        shownText(decor, text);
        System.out.println("-- screen " + name + ".png:" + text);
    }

    private void shownText(View view, StringBuilder text) {
        // Hidden or off-screen views are skipped along with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // as drawn: a password shows as dots
            if (tv.getText().length() > 0) text.append("\n   ").append(tv.getTransformationMethod() == null
                    ? tv.getText() : tv.getTransformationMethod().getTransformation(tv.getText(), tv).toString());
            else if (tv.getHint() != null) text.append("\n   [").append(tv.getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
