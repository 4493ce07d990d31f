/*
 * Builds the "mine" tab of the launcher: the user's avatar, nickname, cover image and membership
 * level, plus entries that open the settings, drafts, recovery, lock, export, widget and
 * membership screens. Loading is lazy: nothing is read until the fragment first becomes visible,
 * and then the user, membership and preference stores are fetched once before the views are
 * filled. Results from other screens come back through onActivityResult. There they refresh the
 * profile, upload a chosen cover image through the presenter, or re-query membership. The
 * presenter reports a new cover address back through updateBgImgUrl.
 */
package com.teltevan.diary.ui.launcher.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.FmMineBinding;
import com.teltevan.diary.dialog.MineBgActionDialog;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.ui.dairy.DraftsActivity;
import com.teltevan.diary.ui.dairy.RecoveryActivity;
import com.teltevan.diary.ui.launcher.fm.presenter.MinePresenter;
import com.teltevan.diary.ui.setting.AccountSettingActivity;
import com.teltevan.diary.ui.setting.AppDetailsActivity;
import com.teltevan.diary.ui.setting.DayNightSkinSettingActivity;
import com.teltevan.diary.ui.setting.ExportActivity;
import com.teltevan.diary.ui.setting.SettingActivity;
import com.teltevan.diary.ui.setting.VipMemberActivity;
import com.teltevan.diary.ui.setting.lock.LockActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ImageSelectorUtil;
import com.teltevan.diary.utils.TimeUtils;
import com.teltevan.diary.widget.TempMemoActivity;

import java.util.List;

/**
 * 我的
 */
public class MineFm extends BaseFragment {

    /**
     * Set only when the view is first inflated; a reused root view keeps the binding it was
     * created with.
     */
    private FmMineBinding binding;
    private MinePresenter presenter;
    /**
     * Snapshot of the stored user, taken on first visibility and replaced after account settings
     * return or when a cover update finds it missing.
     */
    private UserInfo userInfo;
    private UserStore userStore;
    private VipStore vipStore;
    /**
     * Must be set before setUserLevel runs, because the expiry calculation reads the stored server
     * time from it.
     */
    private ISharedPreferences iShared;

    public static MineFm getInstance() {
        return new MineFm();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept, so recreating the view returns the same tree
        // and listeners.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_mine, container, false);
            rootView = binding.getRoot();
        }
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // mHasLoadData limits this to the first time the fragment becomes visible. The stores are
        // read before initViews, which dereferences vipStore, userInfo and iShared.
        if (isVisible && !mHasLoadData) {
            userStore = UserStore.getInstance(context);
            vipStore = VipStore.getInstance(context);
            userInfo = userStore.getUser();
            iShared = ISharedPreferences.getInstance(context);
            initViews();
            initEvents();
            mHasLoadData = true;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenter(this);
    }

    /**
     * 查询会员信息
     *
     * @return 是否已发起查询
     */
    public boolean updateVip() {
        // Before the first visible load, presenter or userInfo may be unset. In that case nothing
        // is queried and false is returned.
        if (presenter != null && userInfo != null) {
            presenter.getMember(userInfo.getUserId());
            return true;
        }
        return false;
    }

    @Override
    protected void initViews() {
        //设置用户等级
        setUserLevel(vipStore.getVipInfo());
        //设置头像
        GlideUtil.loadHeadImg(context, binding.ivHeader, userInfo.getHeadUrl());
        //设置昵称
        if (userInfo.getNickname() != null) {
            binding.tvNickName.setText(userInfo.getNickname());
        } else {
            binding.tvNickName.setText("点击头像设置昵称");
        }

        if (userInfo.getBgImgUrl() != null) {
            GlideUtil.loadHeaderNormalImg(context, binding.ivCover, userInfo.getBgImgUrl());
        }

        binding.layoutSkin.setOnClickListener(view -> {
            // Each entry ignores a click that DoubleClickUtils reports as too fast, so one tap
            // cannot open the same screen twice.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            DayNightSkinSettingActivity.start(context);
        });

        binding.layoutRecovery.setOnClickListener((view) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            RecoveryActivity.start(getActivity());
        });

        binding.layoutHeader.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            AccountSettingActivity.start(this);
        });

        binding.layoutLock.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            LockActivity.start(context);
        });

        binding.layoutAppDetailsSetting.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            AppDetailsActivity.start(getActivity());
        });

        binding.layoutDrafts.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            DraftsActivity.start(getActivity());
        });

        binding.layoutDrafts.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            DraftsActivity.start(getActivity());
        });

        binding.layoutWidget.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            TempMemoActivity.start(getActivity());
        });

        binding.layoutVip.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            VipMemberActivity.start(getActivity());
        });

        binding.layoutExport.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            ExportActivity.start(context);
        });

        binding.layoutSetting.setOnClickListener((v) -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            SettingActivity.start(context);
        });

        // The cover has no fast-click guard. The dialog's callback opens the background selector,
        // whose result arrives under request code 9993 below.
        binding.ivCover.setOnClickListener((v) -> {
            MineBgActionDialog.showMineBgActionDialog((AppCompatActivity) getActivity(), () -> {
                ImageSelectorUtil.selectUserBg(getActivity());
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //requestCode得到Activity的请求码，resultCode得到返回结果的类型，data得到返回结果的数据
        //正常设置返回结果说明有返回结果
        if (resultCode == Activity.RESULT_OK) {
            // Only results that return RESULT_OK are handled; cancelled screens leave the current
            // display unchanged.
            if (requestCode == 1014) {
                //账号设置返回，更新用户信息
                userInfo = UserStore.getInstance(context).getUser();
                //设置头像
                if (userInfo != null && userInfo.getHeadUrl() != null) {
                    // Avatar and nickname are updated only when the reloaded user has them, so a
                    // missing value keeps what is already shown.
                    GlideUtil.loadHeadImg(context, binding.ivHeader, userInfo.getHeadUrl());
                }
                //设置昵称
                if (userInfo != null && userInfo.getNickname() != null) {
                    binding.tvNickName.setText(userInfo.getNickname());
                }
            } else if (requestCode == 9993) {
                //选择背景图返回
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item's compressed path is sent, together with the
                // current user id. An empty or null selection shows a failure toast instead.
                if (selectList != null && selectList.size() > 0) {
                    presenter.updateBgImgUrl(userInfo.getUserId(), selectList.get(0).getCompressPath());
                } else {
                    IToast.show(context, "获取图片失败");
                }
            } else if (requestCode == 1020) {
                //刷新会员信息
                updateVip();
            }
        }
    }

    public void setUserLevel(VipInfo vipInfo) {
        if (vipInfo.isVip()) {
            // Member type 2 is shown as the lifetime tier with no expiry date; any other member
            // type shows its expiry date.
            if (vipInfo.getMemberType() == 2) {
                binding.tvUserLevel.setText("永久会员版");
                binding.tvExpiryTime.setVisibility(View.GONE);
            } else {
                binding.tvUserLevel.setText("会员版");
                binding.tvExpiryTime.setVisibility(View.VISIBLE);
                // Falls back to the device clock when no server time has been stored.
                long serverTime = iShared.getLong("SERVER_TIME", System.currentTimeMillis());
                binding.tvExpiryTime.setText(TimeUtils.getDate(vipInfo.getExpiryTime(), "yyyy-MM-dd") + "到期");
                //计算天数，10天内变色
                long daysLeft = (vipInfo.getExpiryTime() - serverTime) / (60 * 60 * 24 * 1000);
                binding.tvExpiryTime.setTextColor(ContextCompat.getColor(context, daysLeft < 10 ? R.color.color_red : R.color.color_white));
            }
        } else {
            // Non-members see the free tier, and the expiry line is hidden.
            binding.tvUserLevel.setText("免费版");
            binding.tvExpiryTime.setVisibility(View.GONE);
        }
    }

    public void updateBgImgUrl(String url) {
        try {
            // Reloads the user from the store when there is no snapshot or its id is 0. The new
            // address is then written into the user and persisted, so later loads show the same
            // cover.
            if (userInfo == null || userInfo.getUserId() == 0) {
                userInfo = UserStore.getInstance(context).getUser();
            }
            userInfo.setBgImgUrl(url);
            userStore.setUser(userInfo);
            if (userInfo.getBgImgUrl() != null) {
                GlideUtil.loadHeaderNormalImg(context, binding.ivCover, userInfo.getBgImgUrl());
            }
        } catch (Exception e) {

        }
    }
}
