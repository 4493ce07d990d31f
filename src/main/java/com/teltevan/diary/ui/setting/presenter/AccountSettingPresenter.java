/*
 * Presenter for the account settings screen. Each method fills the inherited params map, encrypts
 * it with encryptParams, calls SystemApi, unwraps the reply with RxHelper.handleResult, and
 * reports back through AccountSettingActivity callbacks or a toast on error. Deleting an account
 * takes two calls: checkLoginType hands the server's login-type code to the activity, and
 * deleteUserAllData sends it back with a password or openId. Changing the avatar first uploads the
 * image through QiNiuUploadUtil and only then sends the resulting URL. A confirmed deletion wipes
 * the local account data and lock settings and returns to LoginActivity.
 */
package com.teltevan.diary.ui.setting.presenter;

import android.app.ProgressDialog;
import android.content.Intent;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.QnPathData;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.auth.LoginActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.setting.AccountSettingActivity;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.QiNiuUploadUtil;
import com.teltevan.diary.utils.lock.PatternHelper;

import java.util.List;

public class AccountSettingPresenter extends BasePresenter {

    /**
     * Typed reference to the screen, so results can call its specific update methods.
     */
    private AccountSettingActivity activity;

    public AccountSettingPresenter(AccountSettingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 修改用户名
     *
     * @param userId
     * @param nickname
     */
    public void updateNickname(long userId, final String nickname) {
        // "" + turns the long id into text, for example 42 becomes "42".
        params.put("userId", "" + userId);
        params.put("nickname", nickname);
        SystemApi.provideService()
                .updateUserInfo(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, R.string.dialog_save) {
                    @Override
                    protected void _onNext(String data) {
                        IToast.show(context, "修改成功");
                        // The saved nickname is handed back so the screen shows the new value.
                        activity.updateNickname(nickname);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    /**
     * 验证用户的登录类型
     *
     * @param userId
     */
    public void checkLoginType(long userId) {
        params.put("userId", "" + userId);
        SystemApi.provideService()
                .checkLoginType(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Integer>(context, "正在验证账号类型...") {
                    @Override
                    protected void _onNext(Integer data) {
                        // The login-type code goes to the activity's deleteUserAllDataForType;
                        // nothing is deleted by this call.
                        activity.deleteUserAllDataForType(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    /**
     * 删除用户所有信息
     *
     * @param userId
     */
    public void deleteUserAllData(long userId, int loginType, String password, String openId) {
        params.put("userId", "" + userId);
        params.put("loginType", "" + loginType);
        // Because of "" +, a null password or openId is sent as the text null.
        params.put("password", "" + password);
        params.put("openId", "" + openId);

        SystemApi.provideService(120)
                .deleteUserAllData(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Integer>(context, "正在删除账号与信息...") {
                    @Override
                    protected void _onNext(Integer data) {
                        // Result codes: 1 user missing, 2 verification failed, -1 server error, 3
                        // deleted. Any other value shows nothing and leaves local data untouched.
                        if (data == 1) {
                            IToast.show(context, "用户不存在");
                        } else if (data == 2) {
                            IToast.show(context, "验证不通过，可能密码错误或第三方登录与注册时的账号不匹配");
                        } else if (data == -1) {
                            IToast.show(context, "服务器内部错误，加群联系管理");
                        } else if (data == 3) {

                            // Local data is wiped only after the server confirms deletion. This
                            // covers categories, diaries, the stored user and VIP info, the lock,
                            // and the saved category id, which is reset to 0.
                            DiaryCategoryInfo.deleteUserAllCategory(userId);
                            DiaryInfo.deleteUserAllDiary(userId);
                            UserStore.getInstance(context).setUser(null);
                            VipStore.getInstance(context).setVipInfo(null);
                            iShared.putLong("CATEGORY_ID", 0);
                            // The lock belongs to the deleted account, so the next one starts unlocked.
                            iShared.putBoolean("GESTURE_NEW_LOCK", false);
                            iShared.putString(PatternHelper.PATTERN_KEY, null);
                            iShared.putBoolean("FINGERPRINT_LOCK", false);
                            Intent intent = new Intent(context, LoginActivity.class);
                            activity.startActivity(intent);
                            activity.finishAllActivities();
                            IToast.show(context, "注销账号成功");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    /**
     * 修改头像
     *
     * @param userId
     * @param filePath
     */
    public void updateHeadImage(long userId, String filePath) {
        // The upload runs first, and the server update happens only inside done. A token failure
        // just shows a toast.
        QiNiuUploadUtil.getInstance(context)
                .start(filePath, new QiNiuUploadUtil.OnUploadListener() {
                    @Override
                    public void OnGetTokenError(String error) {
                        IToast.show(context, error);
                    }

                    @Override
                    public void done(ProgressDialog dialog, List<QnPathData> dataList) {
                        // A null or empty result means nothing was uploaded. The upload dialog is
                        // dismissed and a failure toast is shown.
                        if (dataList != null && dataList.size() > 0) {
                            params.put("userId", "" + userId);
                            // Only the first entry's URL is used, since a single file path was
                            // uploaded.
                            String headUrl = dataList.get(0).getUrl();
                            params.put("headUrl", headUrl);
                            SystemApi.provideService()
                                    .updateUserInfo(encryptParams())
                                    .compose(RxHelper.handleResult())
                                    .subscribe(new RxSubscribe<String>(context) {
                                        @Override
                                        protected void _onNext(String data) {
                                            // Any exception from dismissing the dialog or updating
                                            // the screen is swallowed, so the remaining statements
                                            // in the block are silently skipped.
                                            try {
                                                dialog.dismiss();
                                                IToast.show(context, "修改成功");
                                                activity.updateHeadUrl(headUrl);
                                            } catch (Exception e) {

                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            try {
                                                dialog.dismiss();
                                                IToast.show(context, message);
                                            } catch (Exception e) {

                                            }
                                        }
                                    });
                        } else {
                            try {
                                dialog.dismiss();
                                IToast.show(context, "头像上传失败");
                            } catch (Exception e) {

                            }
                        }
                    }

                });
    }

    /**
     * 绑定QQ
     *
     * @param userId
     * @param qqOpenId
     */
    public void updateQQ(long userId, String qqOpenId) {
        // Binds a QQ open id through the same updateUserInfo endpoint used for the nickname and
        // avatar.
        params.put("userId", "" + userId);
        params.put("qqOpenId", qqOpenId);
        SystemApi.provideService()
                .updateUserInfo(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context) {
                    @Override
                    protected void _onNext(String data) {
                        // An exception from the toast or the activity update is swallowed, so the
                        // screen may not show the new binding.
                        try {
                            IToast.show(context, "绑定成功");
                            activity.updateQQOpenId(qqOpenId);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    /**
     * 绑定微信
     *
     * @param userId
     * @param wxOpenId
     */
    public void updateWx(long userId, String wxOpenId) {
        // WeChat binding mirrors updateQQ but sends wxOpenId instead.
        params.put("userId", "" + userId);
        params.put("wxOpenId", wxOpenId);
        SystemApi.provideService()
                .updateUserInfo(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context) {
                    @Override
                    protected void _onNext(String data) {
                        try {
                            IToast.show(context, "绑定成功");
                            activity.updateWXOpenId(wxOpenId);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }
}
