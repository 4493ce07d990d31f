/*
 * Settings screen with two actions: opening this app's system permission settings through
 * SystemUtil.openAppSetting, and rating the app through SystemUtil.gradeApp. It holds no state.
 * onCreate binds the layout before initEvents wires the click listeners, because the listeners are
 * attached to views of that binding.
 */
package com.teltevan.diary.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivitySettingBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.SystemUtil;

/**
 * 设置：应用权限设置、去应用商店打分
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.layoutPermission.setOnClickListener(v -> SystemUtil.openAppSetting(this));
        binding.layoutGrade.setOnClickListener(v -> {
            // Ignores rapid repeat taps so the rating page opens only once.
            if (DoubleClickUtils.isFastDoubleClick()) return;
            SystemUtil.gradeApp(this);
        });
    }
}
