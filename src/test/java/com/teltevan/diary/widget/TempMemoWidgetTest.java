/*
 * Follows the temporary memo from its editing screens to the home-screen widget under Robolectric.
 * Before each test a TemporaryMemoAppWidget instance is placed with the temp memo layout.
 * widgetRows() builds the list rows through MyWidgetService's factory and flattens them to text,
 * and systemUpdate() sends the widget update broadcast and returns the rendered view. The tests
 * edit the memo in TempMemoActivity or set the style in ConfigureWidgetActivity, then check what
 * the stored preferences and the widget show.
 */
package com.teltevan.diary.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.WidgetConfigStore;
import com.teltevan.diary.ui.dairy.Diaries;
import com.teltevan.diary.ui.launcher.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The temporary memo: edited in TempMemoActivity, listed by the home-screen widget through MyWidgetService. */
@RunWith(RobolectricTestRunner.class)
public class TempMemoWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ISharedPreferences prefs;
    private int widgetId;

    @Before
    public void setUp() {
        prefs = ISharedPreferences.getInstance(app);
        // The id of the placed widget, used for the configuration intent and the update
        // broadcasts.
        widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(TemporaryMemoAppWidget.class, R.layout.layout_widget_temp_memo);
    }

    /** The rows the widget's list shows, as MyWidgetService builds them. */
    private String widgetRows() {
        // Builds a new service and factory on every call. onDataSetChanged runs before getCount so
        // the factory loads the memo as it is now stored.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(MyWidgetService.class)
                .onGetViewFactory(new Intent(app, MyWidgetService.class));
        factory.onDataSetChanged();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < factory.getCount(); i++) {
            // Inflates the RemoteViews for the row into a real view so its TextViews can be read.
            View row = factory.getViewAt(i).apply(app, new FrameLayout(app));
            TextView done = row.findViewById(R.id.tvDone);
            // Each row adds the done mark (only while tvDone is visible), then the event text,
            // then ';'. An empty list gives "".
            rows.append(done.getVisibility() == View.VISIBLE ? done.getText() : "")
                    .append(((TextView) row.findViewById(R.id.tvEvent)).getText()).append(';');
        }
        return rows.toString();
    }

    private static View inDialog(TempMemoActivity activity, int id) {
        // Settles first so that a dialog opened by the last tap exists before it is searched.
        Jobs.settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments that are dialogs with a showing Dialog are searched; the first view
            // with the id wins.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) return v;
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    @Test
    public void textMemoIsSavedAndShownByTheWidget() {
        // Set before the activity is built; this test relies on it to get the text editor
        // (etContent) rather than the checklist.
        prefs.putInt("NEW_MEMO_TYPE", 1);
        TempMemoActivity activity = Robolectric.buildActivity(TempMemoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etContent)).setText("买牛奶");
        Jobs.tap(activity.findViewById(R.id.tvAdd));
        assertEquals("买牛奶", prefs.getString("MEMO_TEXT", ""));
        // A text memo appears as one row with no done mark.
        assertEquals("买牛奶;", widgetRows());
        // the default style: background and header, the list in listView2
        View widget = systemUpdate();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.listView2).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.ivBg).getVisibility());
    }

    /** The system's update of the placed widget; returns its view. */
    private View systemUpdate() {
        // The explicit class limits delivery to this provider, and the ids array names the one
        // placed widget.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, TemporaryMemoAppWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        Jobs.settle();
        // Returns the view last set for that widget id by the update.
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
    }

    @Test
    public void plainWidgetStyleIsStoredAndDrawsTheListWithoutBackground() {
        ConfigureWidgetActivity activity = Robolectric.buildActivity(ConfigureWidgetActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        // Hiding the background and tapping done must store showBg as false and return the widget
        // id in the result intent.
        Jobs.tap(activity.findViewById(R.id.rbHideBg));
        Jobs.tap(activity.findViewById(R.id.tvDone));
        assertEquals(false, WidgetConfigStore.getInstance(app).getAppWidgetConfigInfo().isShowBg());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        View widget = systemUpdate();
        // The plain style draws its list in listView rather than listView2 and hides ivBg.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.listView).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.ivBg).getVisibility());
    }

    @Test
    public void checklistItemAddedThenTickedFromTheWidget() {
        TempMemoActivity activity = Robolectric.buildActivity(TempMemoActivity.class).setup().get();
        // Without NEW_MEMO_TYPE set, tvAdd opens the dialog for a new checklist item.
        Jobs.tap(activity.findViewById(R.id.tvAdd));
        ((EditText) inDialog(activity, R.id.etEventDesc)).setText("交水费");
        Jobs.tap(inDialog(activity, R.id.tvSave));
        assertEquals("☐交水费;", widgetRows());

        // POSITION 0 aims at the first row; after the broadcast, that row's mark must show as
        // ticked.
        app.sendBroadcast(new Intent(TemporaryMemoAppWidget.RECEIVER_CLICK_ACTION_STATUS)
                .setClass(app, TemporaryMemoAppWidget.class).putExtra("POSITION", 0));
        Jobs.settle();
        assertEquals("☑交水费;", widgetRows());
    }

    @Test
    public void removingAllItemsLeavesTheEmptyTipAfterAModeRoundTrip() {
        TempMemoActivity activity = Robolectric.buildActivity(TempMemoActivity.class).setup().get();
        Jobs.tap(activity.findViewById(R.id.tvAdd));
        ((EditText) inDialog(activity, R.id.etEventDesc)).setText("交水费");
        Jobs.tap(inDialog(activity, R.id.tvSave));
        Jobs.tap(activity.findViewById(R.id.tvRemoveAll));
        // Removing all items is confirmed in a dialog with tvPositive.
        Jobs.tap(inDialog(activity, R.id.tvPositive));
        assertEquals("", widgetRows());

        // Switches to rb1 and back to rb2, confirming each switch. Afterwards the empty list must
        // show tvTips and hide tvRemoveAll.
        Jobs.tap(activity.findViewById(R.id.rb1));
        Jobs.tap(inDialog(activity, R.id.tvPositive));
        Jobs.tap(activity.findViewById(R.id.rb2));
        Jobs.tap(inDialog(activity, R.id.tvPositive));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTips).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvRemoveAll).getVisibility());
    }
}
