/*
 * Settings screen that mirrors a set of boolean preferences in iShared onto switches, writes each
 * switch change straight back, and opens further setting screens. onCreate fills the switches in
 * initViews before initEvents attaches listeners, so the initial setChecked calls write nothing
 * back. Flags gathered from the list-style screen's result and from the default-album switch are
 * kept in fields and handed back to the caller as a RESULT_OK intent when the screen finishes.
 */
package com.teltevan.diary.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityAppDetailsBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.setting.liststyle.ListStyleActivity;
import com.teltevan.diary.widget.ConfigureWidgetActivity;

public class AppDetailsActivity extends BaseActivity {

    private ActivityAppDetailsBinding binding;
    /**
     * Set from the list-style screen's result in onActivityResult and returned by finish;
     * isPurchaseVip below is filled the same way.
     */
    private boolean isChangeStyle = false;
    private boolean isPurchaseVip = false;
    /**
     * Becomes true on any toggle of the default-album switch, even one that restores the original
     * value.
     */
    private boolean isChangeShowDefaultAlbum = false;


    /**
     * Opens this screen with request code 1024 so the caller receives the result built in finish.
     */
    public static void start(Activity act) {
        Intent intent = new Intent(act, AppDetailsActivity.class);
        act.startActivityForResult(intent, 1024);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_details);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.switchUpdateDiaryChangeTime.setChecked(iShared.getBoolean("UPDATE_DIARY_CHANGE_TIME", false));
        // The switch is the inverse of SAVE_OCR_IMAGE: checked means the stored value is false,
        // and the default true leaves it unchecked; the listener below inverts it back.
        binding.switchSaveOCRImage.setChecked(!iShared.getBoolean("SAVE_OCR_IMAGE", true));
        binding.switchCloseAddress.setChecked(iShared.getBoolean("CLOSE_ADDRESS_BUTTON", false));
        binding.switchCloseShareTime.setChecked(iShared.getBoolean("CLOSE_SHARE_DIARY_TIME", false));
        // With no PushMessage entry stored yet, the switch falls back to the IS_AGREE_AGREEMENT
        // value.
        binding.switchPush.setChecked(iShared.getBoolean("PushMessage", iShared.getBoolean("IS_AGREE_AGREEMENT", false)));

        binding.switchShowDefaultAlbum.setChecked(iShared.getBoolean("IS_SHOW_DEFAULT_ALBUM", false));

        binding.switchShowImgCloud.setChecked(iShared.getBoolean("IS_SHOW_IMG_CLOUD", true));

        if (vipInfo != null && vipInfo.isVip()) {
            binding.switchJumpSplash.setEnabled(true);
            if (iShared.getBoolean("IS_JUMP_SPLASH", false)) {
                binding.switchJumpSplash.setChecked(true);
            } else {
                binding.switchJumpSplash.setChecked(false);
            }
        } else {
            // For a null or non-VIP vipInfo the skip-splash preference is reset to false and the
            // switch locked, so an earlier VIP choice does not stay in effect.
            iShared.putBoolean("IS_JUMP_SPLASH", false);
            binding.switchJumpSplash.setEnabled(false);
            binding.switchJumpSplash.setChecked(false);

        }
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());

        binding.switchUpdateDiaryChangeTime.setOnCheckedChangeListener((buttonView, isChecked) ->
                iShared.putBoolean("UPDATE_DIARY_CHANGE_TIME", isChecked));

        binding.switchSaveOCRImage.setOnCheckedChangeListener((buttonView, isChecked) ->
                iShared.putBoolean("SAVE_OCR_IMAGE", !isChecked));

        binding.switchJumpSplash.setOnCheckedChangeListener((buttonView, isChecked) -> iShared.putBoolean("IS_JUMP_SPLASH", isChecked));

        binding.switchCloseAddress.setOnCheckedChangeListener((buttonView, isChecked) -> iShared.putBoolean("CLOSE_ADDRESS_BUTTON", isChecked));

        binding.switchShowImgCloud.setOnCheckedChangeListener((buttonView, isChecked) -> iShared.putBoolean("IS_SHOW_IMG_CLOUD", isChecked));

        binding.switchPush.setOnCheckedChangeListener((buttonView, isChecked) -> iShared.putBoolean("PushMessage", isChecked));

        binding.layoutListStyle.setOnClickListener(v -> ListStyleActivity.start(AppDetailsActivity.this));
        binding.layoutWidgetStyle.setOnClickListener(v -> startActivity(new Intent(context, ConfigureWidgetActivity.class)));

        binding.switchCloseShareTime.setOnCheckedChangeListener((buttonView, isChecked) -> iShared.putBoolean("CLOSE_SHARE_DIARY_TIME", isChecked));

        binding.switchShowDefaultAlbum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            iShared.putBoolean("IS_SHOW_DEFAULT_ALBUM", isChecked);
            isChangeShowDefaultAlbum = true;
        });

        binding.layoutEditorStyle.setOnClickListener(v -> EditorBgSettingActivity.start(context));
        binding.layoutAppFont.setOnClickListener(v -> FontManageActivity.start(context));

        binding.layoutEditorTool.setOnClickListener(v -> EditorToolConfigActivity.start(context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the flags as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // result of the list style screen
                case 1019:
                    // The flags are overwritten, not combined, so a later result from the same
                    // screen replaces an earlier one.
                    if (data != null) {
                        isChangeStyle = data.getBooleanExtra("isChangeStyle", false);
                        isPurchaseVip = data.getBooleanExtra("isPurchaseVip", false);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void finish() {
        // When no flag is set no result is set, so the caller gets the default RESULT_CANCELED
        // with null data; otherwise all three flags travel together, false ones included.
        if (isChangeStyle || isPurchaseVip || isChangeShowDefaultAlbum) {
            Intent intent = new Intent();
            intent.putExtra("isChangeStyle", isChangeStyle);
            intent.putExtra("isPurchaseVip", isPurchaseVip);
            intent.putExtra("isChangeShowDefaultAlbum", isChangeShowDefaultAlbum);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
