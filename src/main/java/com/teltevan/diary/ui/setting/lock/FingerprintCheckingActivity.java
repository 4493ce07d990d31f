/*
 * Unlocks the app with a fingerprint, and offers a switch to the pattern screen when a pattern
 * lock flag is stored in preferences. onCreate picks the route. When fingerprints can no longer be
 * used, it forwards to the pattern screen or, with no pattern lock, unlocks at once. Otherwise it
 * starts identification, whose callbacks either unlock or update the message line. Unlocking opens
 * the home page when started from the launcher, or sets RESULT_OK, and then finishes.
 */
package com.teltevan.diary.ui.setting.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityFingerprintCheckingBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.launcher.HomePagerActivity;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * 指纹解锁：最多尝试3次；设置了手势密码时可改用手势密码。
 * 从启动页来的解锁后进入首页，否则返回RESULT_OK
 */
public class FingerprintCheckingActivity extends BaseActivity {

    private ActivityFingerprintCheckingBinding binding;

    private boolean isFromLauncher;

    /**
     * The flag decides whether success opens the home page or only returns a result to the caller.
     */
    public static void start(Activity activity, boolean isFromLauncher) {
        Intent intent = new Intent(activity, FingerprintCheckingActivity.class);
        intent.putExtra("IS_FROM_LAUNCHER", isFromLauncher);
        // Request code 1026 lets a caller that is not the launcher take the unlock result.
        activity.startActivityForResult(intent, 1026);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_checking);
        isFromLauncher = getIntent().getBooleanExtra("IS_FROM_LAUNCHER", false);

        // The same flag decides both the visibility of the switch link and the fallback used when
        // fingerprints are unavailable.
        boolean hasPatternLock = iShared.getBoolean("GESTURE_NEW_LOCK", false);
        binding.tvUsePattern.setVisibility(hasPatternLock ? View.VISIBLE : View.GONE);
        binding.tvUsePattern.setOnClickListener(v -> gotoPatternChecking());

        // The identifier must be set up and initialised before isFingerprintEnable can be asked.
        mFingerprintIdentify = new FingerprintIdentify(context);
        mFingerprintIdentify.setSupportAndroidL(true);
        mFingerprintIdentify.setExceptionListener(e -> {
        });
        mFingerprintIdentify.init();
        // 指纹已不可用（被删除或关闭）时改用手势密码，没有手势密码则直接通过
        if (!mFingerprintIdentify.isFingerprintEnable()) {
            if (hasPatternLock) {
                gotoPatternChecking();
            } else {
                unlockSuccess();
            }
            return;
        }
        // Allows 3 attempts; onNotMatch reports how many remain, and onFailed reports when they
        // are used up or the sensor is locked.
        mFingerprintIdentify.startIdentify(3, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {
                unlockSuccess();
            }

            @Override
            public void onNotMatch(int availableTimes) {
                binding.tvMsg.setText("指纹不匹配，还可以尝试" + availableTimes + "次");
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                binding.tvMsg.setText(isDeviceLocked ? "指纹已被锁定，请稍后再试" : "指纹验证失败");
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                binding.tvMsg.setText("指纹已被锁定，请稍后再试");
            }
        });
    }

    /**
     * The pattern screen takes over the same isFromLauncher flag, and this screen closes so back
     * does not return to it.
     */
    private void gotoPatternChecking() {
        WholePatternCheckingActivity.start(context, isFromLauncher);
        finish();
    }

    private void unlockSuccess() {
        if (isFromLauncher) {
            HomePagerActivity.start(context);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops identification when the screen goes away, including after unlockSuccess or the
        // switch to the pattern screen.
        if (mFingerprintIdentify != null)
            mFingerprintIdentify.cancelIdentify();
        super.onDestroy();
    }
}
