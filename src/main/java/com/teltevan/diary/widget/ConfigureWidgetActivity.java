/*
 * Settings screen for the memo widget's background. It loads the saved AppWidgetConfigInfo and
 * shows it in the radio group. On Done it saves the choice and sends a status broadcast to
 * TemporaryMemoAppWidget. It then returns the widget id with RESULT_OK and closes. Back closes
 * without saving or setting a result.
 */
package com.teltevan.diary.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.common.store.WidgetConfigStore;
import com.teltevan.diary.databinding.ActivityConfigureWidgetBinding;
import com.teltevan.diary.model.AppWidgetConfigInfo;
import com.teltevan.diary.ui.base.BaseActivity;

/**
 * 桌面小组件样式：是否显示背景图和标题栏
 */
public class ConfigureWidgetActivity extends BaseActivity {

    private ActivityConfigureWidgetBinding binding;
    private WidgetConfigStore widgetConfigStore;
    private AppWidgetConfigInfo appWidgetConfigInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_configure_widget);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        widgetConfigStore = WidgetConfigStore.getInstance(context);
        appWidgetConfigInfo = widgetConfigStore.getAppWidgetConfigInfo();
        // Only the background flag is mapped to the radio buttons. The other fields of the info
        // object are saved back exactly as they were loaded.
        binding.radioGroup.check(appWidgetConfigInfo.isShowBg() ? R.id.rbShowBg : R.id.rbHideBg);
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.tvDone.setOnClickListener(v -> {
            appWidgetConfigInfo.setShowBg(binding.rbShowBg.isChecked());
            widgetConfigStore.setAppWidgetConfigInfo(appWidgetConfigInfo);
            // 通知小组件按新样式刷新
            Intent intent = new Intent(TemporaryMemoAppWidget.RECEIVER_ACTION_STATUS);
            // The explicit component makes the broadcast go only to that receiver class.
            intent.setComponent(new ComponentName(context, TemporaryMemoAppWidget.class));
            sendBroadcast(intent);
            // 作为小组件的配置页打开时需返回该小组件的id
            int appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            Intent result = new Intent();
            result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
