/*
 * Shows the splash screen and decides where a cold start goes. initViews either waits a fixed
 * delay or loads a splash ad, and those paths lead to gotoHome. After its delay, gotoHome sends a
 * logged-in user to a fingerprint lock, a pattern lock or HomePagerActivity, and anyone else to
 * login. The jumped flag lets only the first gotoHome to fire navigate. canJump makes every resume
 * after the first call gotoHome(0).
 */
package com.teltevan.diary.ui.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityLauncherBinding;
import com.teltevan.diary.ui.auth.LoginActivity;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.setting.lock.FingerprintCheckingActivity;
import com.teltevan.diary.ui.setting.lock.WholePatternCheckingActivity;
import com.teltevan.diary.utils.StatusBarCompat;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity {

    private ActivityLauncherBinding binding;
    /**
     * False until the first onResume has run, so that first resume does not navigate.
     */
    private boolean canJump = false;
    /**
     * Set by the first timer that fires. The ad close, ad failure, resume and initial timer paths
     * can each call gotoHome, and every later call does nothing.
     */
    private boolean jumped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        StatusBarCompat.translucentStatusBar(this, true);

        // A launch that only brings an existing task to the front finishes at once instead of
        // showing the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        initViews();
    }

    @Override
    protected void initViews() {
        // VIP users skip the ad and wait 0 ms when IS_JUMP_SPLASH is set, else 1500 ms. Logged-in
        // non-VIP users get the ad, falling back to 1500 ms if loading it throws.
        if (userStore.isLogin()) {
            if (vipInfo != null && vipInfo.isVip()) {
                if (iShared.getBoolean("IS_JUMP_SPLASH", false)) {
                    gotoHome(0);
                } else {
                    gotoHome(1500);
                }
            } else {
                if (userStore.isLogin()) {
                    try {
                        fetchSplashAD();
                    } catch (Exception e) {
                        gotoHome(1500);
                    }
                } else {
                    gotoHome(1500);
                }
            }
        } else {
            gotoHome(1500);
        }
    }

    /**
     * 拉取开屏广告
     */
    private void fetchSplashAD() {
        // The ad renders into splashContainer. The logo layout appears when an ad arrives, and
        // both close and failure go straight to gotoHome(0).
        ADSuyiSplashAd splashAd = new ADSuyiSplashAd(this, binding.splashContainer);
        //设置是否沉浸式
        splashAd.setImmersive(true);
        splashAd.setListener(new ADSuyiSplashAdListener() {
            @Override
            public void onAdReceive(ADSuyiAdInfo adSuyiAdInfo) {
                binding.layoutLogo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
            }

            @Override
            public void onAdSkip(ADSuyiAdInfo adSuyiAdInfo) {
            }

            @Override
            public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
            }

            @Override
            public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
                gotoHome(0);
            }

            @Override
            public void onAdFailed(ADSuyiError adSuyiError) {
                gotoHome(0);
            }
        });
        splashAd.loadAd("YOUR_SPLASH_AD_ID");
    }

    public void gotoHome(int delay) {
        // The timer emits once on the main thread after delay milliseconds, so navigation and
        // finish run on the UI thread.
        Observable.timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (jumped) {
                        return;
                    }
                    jumped = true;
                    if (userStore.isLogin()) {
                        if (vipInfo != null && vipInfo.isVip()) {
                            // The fingerprint helper is created only for VIP users, with its
                            // exceptions ignored. The fingerprint lock is chosen when hardware
                            // exists, a print is enrolled, the helper is enabled and
                            // FINGERPRINT_LOCK is on; otherwise the pattern lock is chosen if
                            // GESTURE_NEW_LOCK is on.
                            if (mFingerprintIdentify == null) {
                                mFingerprintIdentify = new FingerprintIdentify(context);
                                mFingerprintIdentify.setSupportAndroidL(true);
                                mFingerprintIdentify.setExceptionListener(e -> {
                                });
                                mFingerprintIdentify.init();
                            }
                            if (null != mFingerprintIdentify && mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint() && mFingerprintIdentify.isFingerprintEnable() && iShared.getBoolean("FINGERPRINT_LOCK", false)) {
                                FingerprintCheckingActivity.start(this, true);
                                finish();
                            } else if (iShared.getBoolean("GESTURE_NEW_LOCK", false)) {
                                WholePatternCheckingActivity.start(context, true);
                                finish();
                            } else {
                                HomePagerActivity.start(context);
                                finish();
                            }
                        } else {
                            // Non-VIP users can only get the pattern lock.
                            if (iShared.getBoolean("GESTURE_NEW_LOCK", false)) {
                                WholePatternCheckingActivity.start(context, true);
                                finish();
                            } else {
                                HomePagerActivity.start(context);
                                finish();
                            }
                        }
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both keys are consumed, so neither reaches the default handling while the splash shows.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME: {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        isActive = true;
        super.onResume();
        // The first resume is skipped. Any later resume, such as returning from another app, moves
        // on at once.
        if (canJump) {
            gotoHome(0);
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
