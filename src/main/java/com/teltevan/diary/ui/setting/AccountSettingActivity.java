/*
 * Account settings screen that shows avatar, nickname, phone, email, and the QQ and WeChat binding
 * state from the inherited userInfo. Edits are routed to AccountSettingPresenter. The public
 * update methods each write one new value into userInfo, persist it through saveUser and refresh
 * only the view it affects. deleteUserAllDataForType verifies identity by password or a fresh
 * third-party authorisation before asking the presenter to delete. Avatar picks and email changes
 * come back through onActivityResult, and logout clears local user state and restarts at login.
 */
package com.teltevan.diary.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityAccountSettingBinding;
import com.teltevan.diary.dialog.InputNicknameDialog;
import com.teltevan.diary.dialog.ReBingEmailModeDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.ui.auth.LoginActivity;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.setting.presenter.AccountSettingPresenter;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ImageSelectorUtil;
import com.teltevan.diary.utils.umeng.UMLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 账号设置：头像、昵称、绑定手机号/邮箱/QQ/微信、退出登录、注销账号
 */
public class AccountSettingActivity extends BaseActivity {

    private ActivityAccountSettingBinding binding;
    private AccountSettingPresenter presenter;

    /**
     * Started for result from a fragment with request 1014, so the result set by saveUser goes
     * back to that fragment.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), AccountSettingActivity.class);
        fragment.startActivityForResult(intent, 1014);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_setting);
        // With no logged-in user there is nothing to show, so the screen closes before initViews
        // or any handler reads userInfo.
        if (userInfo == null) {
            finish();
            return;
        }
        initViews();
        initEvents();
    }

    @Override
    protected void initPresenter() {
        presenter = new AccountSettingPresenter(this);
    }

    @Override
    protected void initViews() {
        GlideUtil.loadHeadImg(context, binding.ivHeadImage, userInfo.getHeadUrl());
        binding.tvNickName.setText(userInfo.getNickname());
        // A null or empty mobile or email shows the unbound label. For QQ and WeChat only the
        // bound state is shown, never the id itself.
        binding.tvPhoneNum.setText(TextUtils.isEmpty(userInfo.getMobile()) ? "未绑定" : userInfo.getMobile());
        binding.tvEmail.setText(TextUtils.isEmpty(userInfo.getEmail()) ? "未绑定" : userInfo.getEmail());
        binding.tvQQ.setText(TextUtils.isEmpty(userInfo.getQqOpenId()) ? "未绑定" : "已绑定");
        binding.tvWx.setText(TextUtils.isEmpty(userInfo.getWxOpenId()) ? "未绑定" : "已绑定");
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());

        binding.layoutHead.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            ImageSelectorUtil.selectHeadImage(this);
        });

        binding.layoutNickname.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            InputNicknameDialog.showInputNicknameDialog(this, userInfo.getNickname(),
                    nickname -> presenter.updateNickname(userInfo.getUserId(), nickname));
        });

        // 通过手机或原邮箱验证后修改邮箱
        binding.layoutEmail.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // The email route returns through onActivityResult with request 1015 and the new
            // address in the EMAIL extra.
            ReBingEmailModeDialog.showReBingEmailModeDialog(this, new ReBingEmailModeDialog.OnReBingEmailListener() {
                @Override
                public void onPhoneMode() {
                    ReBindPhoneActivity.start(AccountSettingActivity.this);
                }

                @Override
                public void onEmailMode() {
                    ReBindEmailActivity.start(AccountSettingActivity.this);
                }
            });
        });

        binding.layoutQQ.setOnClickListener(v -> {
            // Authorisation starts only when no QQ openId is stored; tapping a bound row does
            // nothing.
            if (DoubleClickUtils.isFastDoubleClick() || !TextUtils.isEmpty(userInfo.getQqOpenId())) return;
            getOpenId(SHARE_MEDIA.QQ, openId -> presenter.updateQQ(userInfo.getUserId(), openId));
        });

        binding.layoutWX.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick() || !TextUtils.isEmpty(userInfo.getWxOpenId())) return;
            getOpenId(SHARE_MEDIA.WEIXIN, openId -> presenter.updateWx(userInfo.getUserId(), openId));
        });

        binding.tvLogout.setOnClickListener(v -> TipsDialog.showTipsDialog(this, "提示", "确定退出当前账号？", "取消", "退出",
                new TipsDialog.OnTipsButtonClickListener() {
                    @Override
                    public void onPositiveClickListener() {
                        // The stored user and VIP info are cleared and CATEGORY_ID is reset to 0
                        // before login opens. finishAllActivities then closes the rest of the
                        // stack so no open screen keeps the old user.
                        userStore.setUser(null);
                        VipStore.getInstance(context).setVipInfo(null);
                        iShared.putLong("CATEGORY_ID", 0);
                        startActivity(new Intent(context, LoginActivity.class));
                        finishAllActivities();
                    }

                    @Override
                    public void onNegativeClickListener() {
                    }
                }));

        binding.tvDeleteUserData.setOnClickListener(v -> TipsDialog.showTipsDialog(this, "注销账号",
                "注销后账号与云端的日记、日记本、相册将全部删除且无法恢复，确定注销？", "取消", "注销",
                new TipsDialog.OnTipsButtonClickListener() {
                    @Override
                    public void onPositiveClickListener() {
                        // Confirming only starts the login-type check; nothing is deleted at this
                        // step.
                        presenter.checkLoginType(userInfo.getUserId());
                    }

                    @Override
                    public void onNegativeClickListener() {
                    }
                }));
    }

    /**
     * Carries the openId taken from a completed third-party authorisation.
     */
    private interface OnOpenIdListener {
        void onOpenId(String openId);
    }

    //第三方授权获取openId
    private void getOpenId(SHARE_MEDIA platform, OnOpenIdListener onOpenIdListener) {
        UMLoginHelper.gotoLogin(this, platform, new UMLoginHelper.AuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                // The openId is read from the "uid" key; if the map lacks it, the listener
                // receives null.
                onOpenIdListener.onOpenId(data.get("uid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform) {
                IToast.show(context, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                IToast.show(context, "已取消授权");
            }
        });
    }

    /**
     * 按登录类型验证身份后注销：1 手机号（密码），2 QQ，3 微信（重新授权的openId）
     */
    public void deleteUserAllDataForType(Integer loginType) {
        // The Integer is unboxed for this comparison, so callers must pass a non-null login type.
        if (loginType == 1) {
            EditText etPassword = new EditText(context);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setHint("请输入登录密码");
            new AlertDialog.Builder(context)
                    .setTitle("验证账号")
                    .setView(etPassword)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("注销", (dialog, which) -> {
                        // An empty password only shows a toast. The dialog still closes, because
                        // the positive button dismisses it after the click.
                        String password = etPassword.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            IToast.show(context, "请输入密码");
                            return;
                        }
                        presenter.deleteUserAllData(userInfo.getUserId(), loginType, password, null);
                    })
                    .show();
        } else {
            // Type 2 re-authorises with QQ and any other value, such as 3, with WeChat. The fresh
            // openId is sent in place of a password.
            getOpenId(loginType == 2 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN,
                    openId -> presenter.deleteUserAllData(userInfo.getUserId(), loginType, null, openId));
        }
    }

    public void updateNickname(String nickname) {
        userInfo.setNickname(nickname);
        saveUser();
        binding.tvNickName.setText(nickname);
    }

    public void updateHeadUrl(String headUrl) {
        userInfo.setHeadUrl(headUrl);
        saveUser();
        GlideUtil.loadHeadImg(context, binding.ivHeadImage, headUrl);
    }

    public void updateQQOpenId(String openId) {
        userInfo.setQqOpenId(openId);
        saveUser();
        binding.tvQQ.setText("已绑定");
    }

    public void updateWXOpenId(String openId) {
        userInfo.setWxOpenId(openId);
        saveUser();
        binding.tvWx.setText("已绑定");
    }

    public void updateEmail(String email) {
        userInfo.setEmail(email);
        saveUser();
        binding.tvEmail.setText(email);
    }

    /**
     * Every update method persists through here. RESULT_OK tells the fragment that started this
     * screen with 1014 that the account changed.
     */
    private void saveUser() {
        userStore.setUser(userInfo);
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both requests.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 9990) {
            // Only the first selected item is used; its compressed path is uploaded as the new
            // avatar.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                presenter.updateHeadImage(userInfo.getUserId(), list.get(0).getCompressPath());
            }
        } else if (requestCode == 1015 && data != null) {
            // ReBindEmailActivity puts the address returned by the server under EMAIL.
            updateEmail(data.getStringExtra("EMAIL"));
        }
    }
}
