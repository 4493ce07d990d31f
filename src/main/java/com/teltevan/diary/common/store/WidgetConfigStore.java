/*
 * Holds one AppWidgetConfigInfo as JSON under the key "AppWidgetConfigInfo" in shared preferences,
 * via a lazily created singleton. getAppWidgetConfigInfo returns a default object when none is
 * saved.
 */
package com.teltevan.diary.common.store;

import android.content.Context;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.AppWidgetConfigInfo;
import com.teltevan.diary.utils.JsonResolverUtil;

public class WidgetConfigStore {

    private static WidgetConfigStore instance;

    private ISharedPreferences shared;

    /**
     * The first call creates the instance, and each call refreshes shared from the application
     * context.
     */
    public static WidgetConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetConfigStore();
        }
        instance.shared = ISharedPreferences.getInstance(context.getApplicationContext());
        return instance;
    }


    public void setAppWidgetConfigInfo(AppWidgetConfigInfo appWidgetConfigInfo) {
        // A null config is saved as an empty string, which is read back as a new default.
        shared.putString("AppWidgetConfigInfo", appWidgetConfigInfo != null ? JsonResolverUtil.toJson(appWidgetConfigInfo) : "");
    }

    public AppWidgetConfigInfo getAppWidgetConfigInfo() {
        String appWidgetConfigInfoS = shared.getString("AppWidgetConfigInfo", "");
        if (appWidgetConfigInfoS.isEmpty()) {
            return new AppWidgetConfigInfo();
        }
        return new JsonResolverUtil<AppWidgetConfigInfo>() {
        }.jsonParser(appWidgetConfigInfoS);
    }


}
