package com.teltevan.diary.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有存活的Activity（由MyApplication的生命周期回调维护）
 */
public class NightModeActivityManager {

    private static NightModeActivityManager instance;

    private final List<Activity> activityList = new ArrayList<>();

    public static synchronized NightModeActivityManager getInstance() {
        if (instance == null) {
            instance = new NightModeActivityManager();
        }
        return instance;
    }

    public void addBaseActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeBaseActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
