/*
 * Sets up the process once at start: the local database, the ad, analytics and share SDKs, and the
 * video player. It then applies saved preferences: a custom default font, kept only for VIP users
 * whose saved font file still exists, and the app-wide night mode. A lifecycle callback adds each
 * activity to NightModeActivityManager when it is created and removes it when it is destroyed, so
 * that manager holds the live activities. attachBaseContext runs before onCreate and installs
 * MultiDex first.
 */
package com.teltevan.diary.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;

import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.NightModeActivityManager;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;

import org.litepal.LitePal;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        //Init LitePal
        LitePal.initialize(this);

        //初始化全局广告SDK
        ADSuyiSdk.getInstance().init(this, new ADSuyiInitConfig.Builder()
                .appId("YOUR_ADSUYI_APP_ID")
                .debug(false)
                .filterThirdQuestion(true)
                .build());

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "拾忆日记", 1, "");
        // AUTO page mode lets the analytics SDK record activity pages by itself, without manual
        // page calls in each screen.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Share platform keys are registered before UMShareAPI.get(this) creates the share API
        // instance.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        UMShareAPI.get(this);

        // Turns player logging off and uses the system MediaPlayer backend; setConfig is global to
        // VideoViewManager, so it applies to video views created later.
        VideoViewConfig videoViewConfig =
                VideoViewConfig.newBuilder()
                        .setLogEnabled(false) //关闭日志
                        .setPlayerFactory(AndroidMediaPlayerFactory.create()) //使用系统播放器
                        .build();
        VideoViewManager.setConfig(videoViewConfig);

        //default font
        ISharedPreferences iSharedPreferences = ISharedPreferences.getInstance(this);
        // A custom font survives only for a VIP user whose saved file still exists; in both other
        // branches APP_DEF_FONT is cleared to null, so later reads see no custom font.
        if (VipStore.getInstance(this).isVip()) {
            String fontPath = iSharedPreferences.getString("APP_DEF_FONT", null);
            if (fontPath != null && new File(fontPath).exists()) {
                // The Calligraphy interceptor swaps typefaces as views inflate, using fontPath by
                // default and R.attr.fontPath for per-view overrides.
                ViewPump.init(ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath(fontPath)
                                        .setFontAttrId(R.attr.fontPath)
                                        .build()))
                        .build());
            } else {
                iSharedPreferences.putString("APP_DEF_FONT", null);
            }
        } else {
            iSharedPreferences.putString("APP_DEF_FONT", null);
        }

        // Picks the night mode: IS_NIGHT_SKIN off gives MODE_NIGHT_NO; on with either auto flag,
        // the mode comes from SystemUtil.getDayNightMode over the saved hours; on without an auto
        // flag, MODE_NIGHT_YES.
        try {
            boolean isNightMode = iSharedPreferences.getBoolean("IS_NIGHT_SKIN", false);
            if (isNightMode) {
                boolean isAuto = iSharedPreferences.getBoolean("IS_AUTO_CHANGE_SKIN", false);
                boolean isCustomAuto = iSharedPreferences.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
                if (isAuto || isCustomAuto) {
                    // 19 and 6 are used only when no hours have been saved.
                    float startAutoChangeTime = iSharedPreferences.getFloat("START_AUTO_CHANGE_TIME", 19f);
                    float endAutoChangeTime = iSharedPreferences.getFloat("END_AUTO_CHANGE_TIME", 6f);
                    AppCompatDelegate.setDefaultNightMode(SystemUtil.getDayNightMode(startAutoChangeTime, endAutoChangeTime));
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }

            //管理activity以动态修改status状态
            this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    NightModeActivityManager.getInstance().addBaseActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Pairs with the add in onActivityCreated, so destroyed activities drop out of
                    // the manager.
                    NightModeActivityManager.getInstance().removeBaseActivity(activity);
                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so secondary dex classes can load before
        // onCreate touches the SDKs.
        MultiDex.install(this);
    }
}
