/*
 * Checks the user's drawn pattern against the one stored in preferences through PatternHelper,
 * which keeps the result of each attempt. onComplete validates a finished drawing, colours the
 * lock view, indicator and message by the result, and clears the drawing. onClear then leaves the
 * screen once the helper reports it is finished, opening the home page or returning RESULT_OK
 * depending on where it was started from. Forgetting the pattern turns off both the pattern and
 * fingerprint locks, signs the user out and opens the login screen.
 */
package com.teltevan.diary.ui.setting.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.teltevan.diary.R;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.ActivityWholePatternCheckingBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.ui.auth.LoginActivity;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.launcher.HomePagerActivity;
import com.teltevan.diary.utils.lock.PatternHelper;

import java.util.List;

/**
 * 图案锁解锁：图案正确后从启动页来的进入首页，否则返回RESULT_OK；忘记图案需重新登录
 */
public class WholePatternCheckingActivity extends BaseActivity {

    private ActivityWholePatternCheckingBinding binding;

    private PatternHelper patternHelper;
    private boolean isFromLauncher;

    /**
     * Launched with startActivity, not for a result. When not from the launcher, the result
     * reaches whoever started the fingerprint screen for one.
     */
    public static void start(Context context, boolean isFromLauncher) {
        Intent intent = new Intent(context, WholePatternCheckingActivity.class);
        intent.putExtra("IS_FROM_LAUNCHER", isFromLauncher);
        if (!isFromLauncher) {
            // Passes on the unlock result that the fingerprint screen's caller waits for.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whole_pattern_checking);
        isFromLauncher = getIntent().getBooleanExtra("IS_FROM_LAUNCHER", false);
        // One helper is kept for the whole screen so its result after validateForChecking can be
        // read by both onComplete and onClear.
        patternHelper = new PatternHelper();

        // Two extra translucent accent colours are set for the ripple hits, while the normal and
        // error colours are taken from the lock view itself.
        RippleLockerHitCellView hitCellView = new RippleLockerHitCellView()
                .setHitColor(binding.patternLockView.getHitColor())
                .setHit2Color(ContextCompat.getColor(context, R.color.colorAccentTrans1))
                .setHit3Color(ContextCompat.getColor(context, R.color.colorAccentTrans2))
                .setErrorColor(binding.patternLockView.getErrorColor());
        binding.patternLockView.setHitCellView(hitCellView).build();
        binding.patternLockView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView view) {
            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> hitIndex) {
            }

            @Override
            public void onComplete(PatternLockerView view, List<Integer> hitIndex) {
                // The helper reads the stored pattern from iShared. isOk and getMessage describe
                // the attempt just checked.
                patternHelper.validateForChecking(iShared, hitIndex);
                boolean isOk = patternHelper.isOk();
                // The flag passed is the error state, hence the negation.
                view.updateStatus(!isOk);
                binding.patternIndicatorView.updateState(hitIndex, !isOk);
                binding.textMsg.setText(patternHelper.getMessage());
                binding.textMsg.setTextColor(ContextCompat.getColor(context, isOk ? R.color.colorAccent : R.color.color_red));
                // Clears the drawing after each attempt, so the next one starts empty.
                view.clearHitState();
            }

            @Override
            public void onClear(PatternLockerView view) {
                // Leaving depends on isFinish rather than isOk; when it is false the screen stays
                // for another attempt.
                if (patternHelper.isFinish()) {
                    if (isFromLauncher) {
                        HomePagerActivity.start(context);
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }
        });

        binding.layoutForgetLock.setOnClickListener(v -> TipsDialog.showTipsDialog(this, "忘记手势密码",
                "需要重新登录账号，登录后手势密码和指纹解锁将被关闭，确定？", "取消", "重新登录", new TipsDialog.OnTipsButtonClickListener() {
                    @Override
                    public void onPositiveClickListener() {
                        // Both lock flags and the stored pattern are cleared before signing out,
                        // so no lock screen asks again after the next login.
                        iShared.putBoolean("GESTURE_NEW_LOCK", false);
                        iShared.putBoolean("FINGERPRINT_LOCK", false);
                        iShared.putString(PatternHelper.PATTERN_KEY, null);
                        UserStore.getInstance(context).setUser(null);
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onNegativeClickListener() {
                    }
                }));
    }
}
