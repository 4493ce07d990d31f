/*
 * Home screen widget provider that draws the temporary memo list and handles taps on its rows.
 * Each redraw fills one RemoteViews from layout_widget_temp_memo and wires the header and the
 * add-diary area to open activities. Depending on the isShowBg flag from WidgetConfigStore, it
 * then shows either listView2 with the background and header or the bare listView, and binds the
 * visible list to MyWidgetService with a row-tap broadcast template. onReceive handles both the
 * RECEIVER_ACTION_STATUS broadcasts sent by TempMemoActivity and standard update broadcasts. Row
 * taps come back as RECEIVER_CLICK_ACTION_STATUS and either toggle an item's done flag in the
 * MEMO_ITEM_LIST preference or open TempMemoActivity. When the store returns no config, no redraw
 * is pushed.
 */
package com.teltevan.diary.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.WidgetConfigStore;
import com.teltevan.diary.model.AppWidgetConfigInfo;
import com.teltevan.diary.model.MemoInfo;
import com.teltevan.diary.ui.dairy.WriteDiaryActivity;
import com.teltevan.diary.ui.launcher.LauncherActivity;
import com.teltevan.diary.utils.JsonResolverUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class TemporaryMemoAppWidget extends AppWidgetProvider {

    //\u5c0f\u7ec4\u4ef6\u72b6\u6001\u53d8\u5316\u5e7f\u64ad
    public static final String RECEIVER_ACTION_STATUS = "com.teltevan.widget_changed";
    /**
     * Action of the row-tap broadcasts built from the list's pending intent template; onReceive
     * receives them back.
     */
    public static final String RECEIVER_CLICK_ACTION_STATUS = "com.teltevan.widget.click";

    private static final String TAG = "AppWidget123";

    /**
     * These fields are filled lazily in each callback, because a provider instance may be created
     * fresh for a broadcast and none of them can be assumed to be set already.
     */
    private ISharedPreferences iShared;
    private RemoteViews remoteViews;
    private WidgetConfigStore widgetConfigStore;
    /**
     * Re-read from the store in each handling callback, so a config change takes effect on the
     * next redraw.
     */
    private AppWidgetConfigInfo appWidgetConfigInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        // For ACTION_APPWIDGET_UPDATE broadcasts that carry widget ids, the base class calls
        // onUpdate, and the redraw branch below then runs as well.
        super.onReceive(context, intent);
        //\u5728\u5e7f\u64ad\u4e2d\u9700\u8981\u5904\u7406\u5e7f\u5730\u64ad\u7684\u670d\u52d9
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (iShared == null) {
            iShared = ISharedPreferences.getInstance(context);
        }
        if (widgetConfigStore == null) {
            widgetConfigStore = WidgetConfigStore.getInstance(context);
        }
        // Read before the action checks because both branches use it: the redraw to pick the
        // visible list, and the tap branch to pick which list to reload.
        appWidgetConfigInfo = widgetConfigStore.getAppWidgetConfigInfo();

        // TempMemoActivity sends RECEIVER_ACTION_STATUS after each saved change; this branch
        // redraws every instance of this provider.
        if (RECEIVER_ACTION_STATUS.equals(action) || action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            try {
                if (remoteViews == null) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_temp_memo);
                }
                //\u8bbe\u7f6e\u94fe\u63a5\uff0c\u70b9\u51fb\u5f00\u542f\u65b0\u7684activity
                PendingIntent writeDiaryIntent = PendingIntent.getActivity(context, 0,
                        new Intent(context, WriteDiaryActivity.class), 0);
                remoteViews.setOnClickPendingIntent(R.id.layoutAddDiary, writeDiaryIntent);
                // Both activity intents use request code 0, but they stay separate pending intents
                // because their intents name different activities.
                PendingIntent openAppIntent = PendingIntent.getActivity(context, 0,
                        new Intent(context, LauncherActivity.class), 0);
                remoteViews.setOnClickPendingIntent(R.id.layoutHeader, openAppIntent);

                // Without a config none of the steps below run, and the widget keeps what it
                // showed before.
                if (appWidgetConfigInfo != null) {
                    if (appWidgetConfigInfo.isShowBg()) {
                        remoteViews.setViewVisibility(R.id.ivBg, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.layoutHeader, View.VISIBLE);
                        // Only one of the two list views is visible, and the remote adapter, the
                        // tap template and the data-changed notice all target that one.
                        remoteViews.setViewVisibility(R.id.listView2, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.listView, View.GONE);

                        Intent serviceIntent = new Intent(context, MyWidgetService.class);
                        remoteViews.setRemoteAdapter(R.id.listView2, serviceIntent);

                        Intent rowClickIntent = new Intent(context, TemporaryMemoAppWidget.class);
                        rowClickIntent.setAction(TemporaryMemoAppWidget.RECEIVER_CLICK_ACTION_STATUS);
                        // A single broadcast template serves all rows, and FLAG_UPDATE_CURRENT
                        // keeps it up to date; any per-row extra such as POSITION must come from
                        // the row's fill-in intent, which is merged in on tap.
                        PendingIntent rowClickTemplate = PendingIntent.getBroadcast(context, 0,
                                rowClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setPendingIntentTemplate(R.id.listView2, rowClickTemplate);

                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        ComponentName provider = new ComponentName(context, TemporaryMemoAppWidget.class);
                        // Makes the list reload its rows from the service, since the stored items
                        // may have changed, and then pushes the layout to every instance of this
                        // provider.
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(provider), R.id.listView2);

                        appWidgetManager.updateAppWidget(provider, remoteViews);
                    } else {
                        // Plain style: the background and header are hidden, and the other list
                        // view takes the remote adapter and the template.
                        remoteViews.setViewVisibility(R.id.ivBg, View.GONE);
                        remoteViews.setViewVisibility(R.id.layoutHeader, View.GONE);
                        remoteViews.setViewVisibility(R.id.listView2, View.GONE);
                        remoteViews.setViewVisibility(R.id.listView, View.VISIBLE);

                        Intent serviceIntent = new Intent(context, MyWidgetService.class);
                        remoteViews.setRemoteAdapter(R.id.listView, serviceIntent);

                        Intent rowClickIntent = new Intent(context, TemporaryMemoAppWidget.class);
                        rowClickIntent.setAction(TemporaryMemoAppWidget.RECEIVER_CLICK_ACTION_STATUS);
                        PendingIntent rowClickTemplate = PendingIntent.getBroadcast(context, 0,
                                rowClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setPendingIntentTemplate(R.id.listView, rowClickTemplate);

                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        ComponentName provider = new ComponentName(context, TemporaryMemoAppWidget.class);
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(provider), R.id.listView);

                        appWidgetManager.updateAppWidget(provider, remoteViews);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equals(RECEIVER_CLICK_ACTION_STATUS)) {
            try {
                // Text mode (1) has no rows to toggle, so a tap opens the editor instead.
                int memoType = iShared.getInt("NEW_MEMO_TYPE", 2);
                if (memoType == 1) {
                    Intent editMemoIntent = new Intent(context, TempMemoActivity.class);
                    // NEW_TASK is required because the activity is started from a receiver context
                    // rather than from an activity.
                    editMemoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(editMemoIntent);
                } else {
                    //\u5728activity\u4e2d\u70b9\u51fb\u67d0\u4e2aitem\u9700\u8981\u5f97\u5230\u7684\u503c
                    int listViewIndex = intent.getIntExtra("POSITION", -1);

                    String memoInfoListStr = iShared.getString("MEMO_ITEM_LIST", "");
                    List<MemoInfo> memoInfoList;
                    if (!TextUtils.isEmpty(memoInfoListStr)) {
                        memoInfoList = new JsonResolverUtil<List<MemoInfo>>() {
                        }.jsonParser(memoInfoListStr);
                    } else {
                        memoInfoList = new ArrayList<>();
                    }
                    // With items present, a tap on index i flips item i's done flag and saves the
                    // list; for example, POSITION 2 with 3 items toggles the third. An index out
                    // of range saves nothing, but the list is still reloaded.
                    if (memoInfoList.size() > 0) {
                        if (listViewIndex < memoInfoList.size() && listViewIndex >= 0) {
                            MemoInfo memoInfo = memoInfoList.get(listViewIndex);
                            memoInfo.setDone(!memoInfo.isDone());
                            iShared.putString("MEMO_ITEM_LIST", JsonResolverUtil.toJson(memoInfoList));
                        }

                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        ComponentName provider = new ComponentName(context, TemporaryMemoAppWidget.class);
                        // Only the list view for the current style is told to reload; no new
                        // RemoteViews is pushed, because only the row data changed.
                        if (appWidgetConfigInfo != null) {
                            if (appWidgetConfigInfo.isShowBg()) {
                                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(provider), R.id.listView2);
                            } else {
                                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(provider), R.id.listView);
                            }
                        }
                    } else {
                        // An empty list has nothing to toggle, so a tap opens the editor, where
                        // items can be added.
                        Intent editMemoIntent = new Intent(context, TempMemoActivity.class);
                        editMemoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(editMemoIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws the given ids with the same steps as onReceive, but through the manager and ids that
     * were passed in; it does not read the memo preferences.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_temp_memo);
        }
        if (widgetConfigStore == null) {
            widgetConfigStore = WidgetConfigStore.getInstance(context);
        }

        //\u8bbe\u7f6e\u94fe\u63a5\uff0c\u70b9\u51fb\u5f00\u542f\u65b0\u7684activity
        PendingIntent writeDiaryIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, WriteDiaryActivity.class), 0);
        remoteViews.setOnClickPendingIntent(R.id.layoutAddDiary, writeDiaryIntent);
        PendingIntent openAppIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, LauncherActivity.class), 0);
        remoteViews.setOnClickPendingIntent(R.id.layoutHeader, openAppIntent);

        // If this is null, the click wiring above is never pushed, because updateAppWidget is only
        // called inside the branches below.
        appWidgetConfigInfo = widgetConfigStore.getAppWidgetConfigInfo();
        if (appWidgetConfigInfo != null) {
            if (appWidgetConfigInfo.isShowBg()) {
                remoteViews.setViewVisibility(R.id.ivBg, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.layoutHeader, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.listView2, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.listView, View.GONE);

                Intent serviceIntent = new Intent(context, MyWidgetService.class);
                remoteViews.setRemoteAdapter(R.id.listView2, serviceIntent);

                Intent rowClickIntent = new Intent(context, TemporaryMemoAppWidget.class);
                rowClickIntent.setAction(TemporaryMemoAppWidget.RECEIVER_CLICK_ACTION_STATUS);
                PendingIntent rowClickTemplate = PendingIntent.getBroadcast(context, 0,
                        rowClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setPendingIntentTemplate(R.id.listView2, rowClickTemplate);

                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listView2);

                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            } else {
                remoteViews.setViewVisibility(R.id.ivBg, View.GONE);
                remoteViews.setViewVisibility(R.id.layoutHeader, View.GONE);
                remoteViews.setViewVisibility(R.id.listView2, View.GONE);
                remoteViews.setViewVisibility(R.id.listView, View.VISIBLE);

                // Same steps as the background branch, pointed at listView.
                Intent intent = new Intent(context, MyWidgetService.class);
                remoteViews.setRemoteAdapter(R.id.listView, intent);

                Intent rowClickIntent = new Intent(context, TemporaryMemoAppWidget.class);
                rowClickIntent.setAction(TemporaryMemoAppWidget.RECEIVER_CLICK_ACTION_STATUS);
                PendingIntent rowClickTemplate = PendingIntent.getBroadcast(context, 0,
                        rowClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setPendingIntentTemplate(R.id.listView, rowClickTemplate);

                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listView);

                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            }
        }
    }

    /**
     * Runs when one widget's options change, for example its size, and redraws only that id using
     * the stored config.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_temp_memo);
        }
        if (widgetConfigStore == null) {
            widgetConfigStore = WidgetConfigStore.getInstance(context);
        }
        appWidgetConfigInfo = widgetConfigStore.getAppWidgetConfigInfo();
        if (appWidgetConfigInfo != null) {
            if (appWidgetConfigInfo.isShowBg()) {
                remoteViews.setViewVisibility(R.id.ivBg, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.layoutHeader, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.listView2, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.listView, View.GONE);

                Intent intent = new Intent(context, MyWidgetService.class);
                remoteViews.setRemoteAdapter(R.id.listView2, intent);

                Intent rowClickIntent = new Intent(context, TemporaryMemoAppWidget.class);
                rowClickIntent.setAction(TemporaryMemoAppWidget.RECEIVER_CLICK_ACTION_STATUS);
                PendingIntent rowClickTemplate = PendingIntent.getBroadcast(context, 0,
                        rowClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setPendingIntentTemplate(R.id.listView2, rowClickTemplate);

                // The notice and the update here target only the single id passed in.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } else {
                remoteViews.setViewVisibility(R.id.ivBg, View.GONE);
                remoteViews.setViewVisibility(R.id.layoutHeader, View.GONE);
                remoteViews.setViewVisibility(R.id.listView2, View.GONE);
                remoteViews.setViewVisibility(R.id.listView, View.VISIBLE);

                Intent intent = new Intent(context, MyWidgetService.class);
                remoteViews.setRemoteAdapter(R.id.listView, intent);

                Intent rowClickIntent = new Intent(context, TemporaryMemoAppWidget.class);
                rowClickIntent.setAction(TemporaryMemoAppWidget.RECEIVER_CLICK_ACTION_STATUS);
                PendingIntent rowClickTemplate = PendingIntent.getBroadcast(context, 0,
                        rowClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setPendingIntentTemplate(R.id.listView, rowClickTemplate);

                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
    }

    /**
     * No setup is done when the first widget is added, and no teardown when the last one is
     * removed.
     */
    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    /**
     * No per-widget state is kept in this class, so deletion and restore only call the base class.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
