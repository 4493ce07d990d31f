/*
 * Chooses which formatting and insert tools the diary editor's toolbar shows. onCreate loads the
 * stored EditorToolConfig, initViews mirrors each flag onto its checkbox, and initEvents binds
 * each checkbox to write its flag back into that same object. Changes stay in memory until Done
 * writes the whole object to the store and closes; leaving through back drops them.
 */
package com.teltevan.diary.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.common.store.EditorToolConfigStore;
import com.teltevan.diary.databinding.ActivityEditorToolConfigBinding;
import com.teltevan.diary.model.EditorToolConfig;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;

/**
 * 编辑页工具栏默认配置内容
 */
public class EditorToolConfigActivity extends BaseActivity {

    //布局对象
    private ActivityEditorToolConfigBinding binding;
    /**
     * Read once in onCreate and written only by Done.
     */
    private EditorToolConfigStore editorToolConfigStore;
    /**
     * Edited in place by every checkbox listener; initViews reads it right away, so the store must
     * return an instance.
     */
    private EditorToolConfig editorToolConfig;

    /**
     * Takes no extras; the config always comes from the store.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EditorToolConfigActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局对象
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor_tool_config);
        editorToolConfigStore = EditorToolConfigStore.getInstance(context);
        editorToolConfig = editorToolConfigStore.getEditorToolConfigInfo();
        // Checkboxes are set before listeners are attached, so loading them does not fire the
        // setters.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.cbItalic.setChecked(editorToolConfig.isShowItalic());
        binding.cbUnderline.setChecked(editorToolConfig.isShowUnderline());
        binding.cbStrikeThrough.setChecked(editorToolConfig.isShowStrikeThrough());
        binding.cbForeground.setChecked(editorToolConfig.isShowForeground());
        binding.cbBackground.setChecked(editorToolConfig.isShowBackground());
        binding.cbTextSize.setChecked(editorToolConfig.isShowTextSize());
        binding.cbOl.setChecked(editorToolConfig.isShowOl());
        binding.cbUl.setChecked(editorToolConfig.isShowUl());
        binding.cbDivider.setChecked(editorToolConfig.isShowAddDivider());
        binding.cbTime.setChecked(editorToolConfig.isShowTime());
        binding.cbRecord.setChecked(editorToolConfig.isShowRecord());
        binding.cbTransformationImage.setChecked(editorToolConfig.isShowTransformationImage());
        binding.cbTransformationVoice.setChecked(editorToolConfig.isShowTransformationVoice());
        binding.cbUrl.setChecked(editorToolConfig.isShowUrl());
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());

        // Each listener writes its flag on every toggle; the store sees nothing until Done.
        binding.cbItalic.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowItalic(isChecked));

        binding.cbUnderline.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowUnderline(isChecked));

        binding.cbStrikeThrough.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowStrikeThrough(isChecked));

        binding.cbForeground.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowForeground(isChecked));

        binding.cbBackground.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowBackground(isChecked));

        binding.cbTextSize.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowTextSize(isChecked));

        binding.cbOl.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowOl(isChecked));

        binding.cbUl.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowUl(isChecked));

        binding.cbDivider.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowAddDivider(isChecked));

        binding.cbTime.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowTime(isChecked));

        binding.cbRecord.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowRecord(isChecked));

        binding.cbTransformationImage.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowTransformationImage(isChecked));

        binding.cbTransformationVoice.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowTransformationVoice(isChecked));

        binding.cbUrl.setOnCheckedChangeListener((v, isChecked) -> editorToolConfig.setShowUrl(isChecked));

        binding.layoutActionDone.setOnClickListener(v -> {
            // Fast repeat taps are dropped, so the store write and finish happen once.
            if (DoubleClickUtils.isFastDoubleClick()){
                return;
            }
            editorToolConfigStore.setEditorToolConfigInfo(this.editorToolConfig);
            finish();
            // The toast comes after finish, which only requests closing and does not destroy the
            // activity synchronously.
            IToast.show(context,"配置成功！");
        });
    }
}
