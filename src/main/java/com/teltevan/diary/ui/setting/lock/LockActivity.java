/*
 * Settings screen for the app lock. It turns the pattern lock on or off, opens pattern editing,
 * and turns fingerprint unlock on or off for members. State lives in iShared under
 * GESTURE_NEW_LOCK, PatternHelper.PATTERN_KEY and FINGERPRINT_LOCK, and initViews redraws the
 * switches from it after each change. Turning the pattern on goes through
 * WholePatternSettingActivity, and the flag is stored only when onActivityResult sees request code
 * 1018 with RESULT_OK. Fingerprint unlock is stored only for a member whose device has fingerprint
 * hardware and an enrolled fingerprint.
 */
package com.teltevan.diary.ui.setting.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityLockBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.setting.VipMemberActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.lock.PatternHelper;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

/**
 * 密码锁设置：手势密码（GESTURE_NEW_LOCK）开关与修改，指纹解锁（FINGERPRINT_LOCK，仅会员）开关
 */
public class LockActivity extends BaseActivity {

    private ActivityLockBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LockActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        boolean isPatternLock = iShared.getBoolean("GESTURE_NEW_LOCK", false);
        binding.swPatternLock.setChecked(isPatternLock);
        binding.layoutUpdatePattern.setVisibility(isPatternLock ? View.VISIBLE : View.GONE);
        // 会员过期后指纹解锁不再生效，显示为关闭
        binding.swFingerprintLock.setChecked(VipStore.getInstance(context).isVip() && iShared.getBoolean("FINGERPRINT_LOCK", false));
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.layoutPatternLock.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // The switch mirrors the stored flag, so a checked switch means this tap turns the
            // lock off. The saved pattern is cleared along with the flag.
            if (binding.swPatternLock.isChecked()) {
                iShared.putBoolean("GESTURE_NEW_LOCK", false);
                iShared.putString(PatternHelper.PATTERN_KEY, null);
                initViews();
            } else {
                // The flag is not set here. Backing out of the pattern screen without success
                // leaves the lock off.
                WholePatternSettingActivity.start(this);
            }
        });
        binding.layoutUpdatePattern.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            WholePatternSettingActivity.start(this);
        });
        binding.layoutFingerprintLock.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // Turning fingerprint unlock off needs no membership or hardware check.
            if (binding.swFingerprintLock.isChecked()) {
                iShared.putBoolean("FINGERPRINT_LOCK", false);
                initViews();
                return;
            }
            // Non-members get a dialog offering the membership screen, and the switch stays off.
            if (!VipStore.getInstance(context).isVip()) {
                TipsDialog.showTipsDialog(this, "提示", "指纹解锁，仅会员用户使用哦！", "关闭", "升级账号", new TipsDialog.OnTipsButtonClickListener() {
                    @Override
                    public void onPositiveClickListener() {
                        VipMemberActivity.start(LockActivity.this);
                    }

                    @Override
                    public void onNegativeClickListener() {
                    }
                });
                return;
            }
            // Not declared in this class; it is created on the first enable and reused afterwards.
            // The exception listener discards errors.
            if (mFingerprintIdentify == null) {
                mFingerprintIdentify = new FingerprintIdentify(context);
                mFingerprintIdentify.setSupportAndroidL(true);
                mFingerprintIdentify.setExceptionListener(e -> {
                });
                mFingerprintIdentify.init();
            }
            // Hardware support is checked before enrollment, and FINGERPRINT_LOCK is stored only
            // when both checks pass.
            if (!mFingerprintIdentify.isHardwareEnable()) {
                IToast.show(context, "您的设备不支持指纹识别");
            } else if (!mFingerprintIdentify.isRegisteredFingerprint()) {
                IToast.show(context, "请先在系统设置中录入指纹");
            } else {
                iShared.putBoolean("FINGERPRINT_LOCK", true);
                initViews();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result turns the flag on. A cancelled setup leaves the stored state as
        // it was.
        if (requestCode == 1018 && resultCode == RESULT_OK) {
            iShared.putBoolean("GESTURE_NEW_LOCK", true);
            initViews();
        }
    }
}
