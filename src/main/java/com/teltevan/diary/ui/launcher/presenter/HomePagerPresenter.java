/*
 * Server calls and prompts for HomePagerActivity: data transfer, server time, the rating prompt,
 * the member promotion and a member refresh. Network results go to the inherited iShared store, to
 * VipStore, or to dialogs on the activity. checkGradeApp works only on two stored keys and needs a
 * first call to start its 7-day timer.
 */
package com.teltevan.diary.ui.launcher.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.MemberActivityInfo;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.launcher.HomePagerActivity;
import com.teltevan.diary.utils.SystemUtil;

public class HomePagerPresenter extends BasePresenter {

    private HomePagerActivity activity;
    private UserInfo userInfo;

    public HomePagerPresenter(HomePagerActivity activity, UserInfo userInfo) {
        super(activity);
        this.activity = activity;
        this.userInfo = userInfo;
    }

    /**
     * 发送数据迁移指令
     */
    public void transferUserData(long userId, RxSubscribe<Boolean> subscriber) {
        // The caller supplies the subscriber, so all success and error handling is left to the
        // caller.
        params.put("userId", userId + "");
        SystemApi.provideService().transferUserData(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 服务器时间，存入SERVER_TIME（会员到期提醒、每日用量以它为准）
     */
    public void getSystemTime() {
        SystemApi.provideService().getSystemTime(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Long>(context, false) {
                    @Override
                    protected void _onNext(Long time) {
                        // A failed request keeps any earlier SERVER_TIME value.
                        iShared.putLong("SERVER_TIME", time);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 首次打开7天后提示去应用商店打分；打分后SystemUtil.gradeApp把下次提示推后30天，选择不再提示后不再出现
     */
    public void checkGradeApp() {
        // Once "do not remind" is chosen, this flag stays false, and every later call returns at
        // once.
        if (!iShared.getBoolean("showGradeDialog", true)) {
            return;
        }
        long nextGradeAppTime = iShared.getLong("nextGradeAppTime", 0);
        // A stored 0 means the timer has not started. The first call only schedules now plus 7
        // days (604,800,000 ms) and shows nothing.
        if (nextGradeAppTime == 0) {
            iShared.putLong("nextGradeAppTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        } else if (System.currentTimeMillis() > nextGradeAppTime) {
            TipsDialog.showTipsDialog(activity, "给个好评", "如果本日记应用对您有帮助，请到应用商店给我们打个分吧！", "不再提示", "去打分", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    SystemUtil.gradeApp(activity);
                }

                @Override
                public void onNegativeClickListener() {
                    iShared.putBoolean("showGradeDialog", false);
                }
            });
        }
    }

    /**
     * 会员活动，只提示非会员
     */
    public void getMemberActivity() {
        if (VipStore.getInstance(context).isVip()) {
            return;
        }
        SystemApi.provideService().getMemberActivity(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<MemberActivityInfo>(context, false) {
                    @Override
                    protected void _onNext(MemberActivityInfo activityInfo) {
                        // The reply can arrive after the activity has started finishing, and no
                        // dialog is shown in that case.
                        if (!activity.isFinishing()) {
                            activity.showActivityDialog(activityInfo);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 更新会员信息
     */
    public void getMember() {
        // Unlike MinePresenter.getMember, this only stores the info and updates no view.
        params.put("userId", userInfo.getUserId() + "");
        SystemApi.provideService().getMember(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<VipInfo>(context, false) {
                    @Override
                    protected void _onNext(VipInfo vipInfo) {
                        VipStore.getInstance(context).setVipInfo(vipInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
