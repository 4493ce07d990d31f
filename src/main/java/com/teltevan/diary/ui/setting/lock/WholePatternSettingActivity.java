/*
 * Lets the user draw an unlock pattern and passes each finished drawing to a PatternHelper, which
 * checks it against the shared settings store (iShared) and supplies the message and success state
 * shown on screen. After each drawing the lock view's hits are cleared. The onClear callback asks
 * the helper whether setting is finished. If it is, the screen shows a toast and, 300 ms later on
 * the main thread, returns RESULT_OK and closes.
 */
package com.teltevan.diary.ui.setting.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityWholePatternSettingBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.lock.PatternHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 图案锁Activity
 *
 */

public class WholePatternSettingActivity extends BaseActivity {

    private ActivityWholePatternSettingBinding binding;

    private PatternHelper patternHelper;

    /**
     * Opens this screen for a result with request code 1018. The caller gets RESULT_OK only from
     * finishIfNeeded; the back button finishes without setting a result.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WholePatternSettingActivity.class);
        activity.startActivityForResult(intent, 1018);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_whole_pattern_setting);

        // The ripple hit cell reuses the lock view's own hit and error colours, and uses two
        // translucent accent colours as its second and third hit colours.
        RippleLockerHitCellView hitCellView = new RippleLockerHitCellView()
                .setHitColor(binding.patternLockView.getHitColor())
                .setHit2Color(ContextCompat.getColor(context, R.color.colorAccentTrans1))
                .setHit3Color(ContextCompat.getColor(context, R.color.colorAccentTrans2))
                .setErrorColor(binding.patternLockView.getErrorColor());

        // The custom hit cell is set before build() so the view is built with it.
        binding.patternLockView
                .setHitCellView(hitCellView)
                .build();
        binding.patternLockView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView view) {

            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> hitIndex) {

            }

            @Override
            public void onComplete(PatternLockerView view, List<Integer> hitIndex) {
                // updateStatus and updateState take an error flag, hence the negation: a rejected
                // pattern is drawn in error colours on both the lock view and the indicator.
                boolean isOk = isPatternOk(hitIndex);
                view.updateStatus(!isOk);
                binding.patternIndicatorView.updateState(hitIndex, !isOk);
                updateMsg();
                view.clearHitState();
            }

            @Override
            public void onClear(PatternLockerView view) {
                // Unless the helper reports that setting is finished, nothing happens here and the
                // user can draw again.
                finishIfNeeded();
            }
        });
        binding.textMsg.setText("设置解锁图案");
        // One helper instance serves every attempt on this screen, so its state persists from one
        // drawing to the next.
        patternHelper = new PatternHelper();

        binding.layoutActionBack.setOnClickListener(v -> finish());
    }

    /**
     * The verdict is read back from the helper after validation, so updateMsg must run after this
     * call to show the matching message.
     */
    private boolean isPatternOk(List<Integer> hitList) {
        patternHelper.validateForSetting(iShared, hitList);
        return patternHelper.isOk();
    }

    private void updateMsg() {
        binding.textMsg.setText(patternHelper.getMessage());
        // Accent colour for an accepted step, red for a rejected one.
        binding.textMsg.setTextColor(patternHelper.isOk()
                ? getResources().getColor(R.color.colorAccent)
                : getResources().getColor(R.color.color_red));
    }

    private void finishIfNeeded() {
        if (patternHelper.isFinish()) {
            IToast.show(context, "设置成功");
            // setResult and finish run 300 ms after the toast, on the main thread.
            Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }
    }

}
