/*
 * Lets the user pick the diary list layout, card list or timeline, and an item style by tapping a
 * row in a preview list. The radio group decides which preview adapter is shown. A row click saves
 * LIST_STYLE_CODE from the checked radio button and LIST_ITEM_STYLE_CODE from the row position,
 * and positions 2 and above require membership. Two flags record a saved change and a return from
 * the membership screen. finish sends them to the caller, started with request code 1019, only if
 * either is set.
 */
package com.teltevan.diary.ui.setting.liststyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityListStyleBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.setting.VipMemberActivity;
import com.teltevan.diary.ui.setting.liststyle.adapter.SimpleDiaryAdapter;
import com.teltevan.diary.ui.setting.liststyle.adapter.TimeLineAdapter;
import com.teltevan.diary.utils.IToast;

/**
 * 日记列表样式：卡片列表或时间轴（LIST_STYLE_CODE 1/2），以及列表项样式（LIST_ITEM_STYLE_CODE 0-3，2和3会员可用）
 */
public class ListStyleActivity extends BaseActivity implements OnItemClickListener {

    private ActivityListStyleBinding binding;
    /**
     * Set by any saved change; finish reports it so the caller can redraw its list.
     */
    private boolean isChangeStyle = false;
    private boolean isPurchaseVip = false;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ListStyleActivity.class), 1019);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_style);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // Any stored value other than 1 checks the timeline button, and a missing key defaults to
        // 1, the card list. This runs before initEvents attaches the listener, so showPreview is
        // called directly next.
        binding.radioGroup.check(iShared.getInt("LIST_STYLE_CODE", 1) == 1 ? R.id.rbDefault : R.id.rbTimeLine);
        showPreview();
        showCurrStyle();
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> showPreview());
    }

    private void showPreview() {
        // A new adapter on each switch. Both adapters receive this activity as their click
        // listener.
        binding.recyclerView.setAdapter(binding.rbDefault.isChecked()
                ? new SimpleDiaryAdapter(context, this) : new TimeLineAdapter(context, this));
    }

    private void showCurrStyle() {
        String[] names = {"纯文本", "单图", "六宫格", "图片自适应"};
        int itemStyle = iShared.getInt("LIST_ITEM_STYLE_CODE", 1);
        // The index is clamped to 0..3, so a stored 5 shows the last name and -1 the first instead
        // of throwing.
        binding.tvCurrStyle.setText("当前：" + (iShared.getInt("LIST_STYLE_CODE", 1) == 1 ? "卡片列表" : "时间轴")
                + " · " + names[Math.max(0, Math.min(3, itemStyle))] + "列表样式");
    }

    @Override
    public void onItemClick(Object model, int position) {
        // Positions 2 and up need membership. A non-member gets a dialog offering the membership
        // screen, and nothing is saved.
        if (position >= 2 && !VipStore.getInstance(context).isVip()) {
            TipsDialog.showTipsDialog(this, "提示", "该样式会员可用，是否开通会员？", "取消", "开通会员", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    VipMemberActivity.start(ListStyleActivity.this);
                }

                @Override
                public void onNegativeClickListener() {
                }
            });
            return;
        }
        // Saves the style whose preview is showing, so tapping a timeline row also switches the
        // list to timeline.
        iShared.putInt("LIST_STYLE_CODE", binding.rbDefault.isChecked() ? 1 : 2);
        iShared.putInt("LIST_ITEM_STYLE_CODE", position);
        isChangeStyle = true;
        showCurrStyle();
        // The message uses the clicked model's string form.
        IToast.show(context, "已切换为" + model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从会员页返回后由上级页面重新获取会员信息
        if (requestCode == 1020) {
            // Set whatever result the membership screen returned, so the caller always rechecks
            // membership.
            isPurchaseVip = true;
        }
    }

    @Override
    public void finish() {
        // With neither flag set no result is set, so the caller receives the default cancelled
        // result.
        if (isChangeStyle || isPurchaseVip) {
            Intent intent = new Intent();
            intent.putExtra("isChangeStyle", isChangeStyle);
            intent.putExtra("isPurchaseVip", isPurchaseVip);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
