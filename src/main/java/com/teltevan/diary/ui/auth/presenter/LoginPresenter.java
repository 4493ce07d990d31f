/*
 * Logs a user in for LoginFm, either by mobile number and password or by a QQ or WeChat account.
 * Both routes end in saveUserAndGetMember, which stores the returned user and fetches membership
 * info. It then calls fm.loginSuccess whether or not that fetch succeeded.
 */
package com.teltevan.diary.ui.auth.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.OtherUserInfo;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.ui.auth.fm.LoginFm;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.aes.AESOperator;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginPresenter extends BasePresenter {

    private LoginFm fm;

    public LoginPresenter(LoginFm fm) {
        super(fm.getActivity());
        this.fm = fm;
    }

    /**
     * 手机号登录，请求参数为手机号和密码组成的用户信息
     */
    public void mobileLogin(UserInfo userInfo) {
        String data = null;
        try {
            // Unlike the other calls, the user info is sent as one AES-encrypted JSON string
            // rather than through params and encryptParams.
            data = AESOperator.encrypt(JsonResolverUtil.toJson(userInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SystemApi.provideService().mobileLogin(data)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<UserInfo>(context, "正在登录...") {
                    @Override
                    protected void _onNext(UserInfo user) {
                        saveUserAndGetMember(user);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    /**
     * 第三方登录（2 QQ，3 微信），首次登录即注册
     */
    public void otherLogin(SHARE_MEDIA shareMedia, OtherUserInfo otherUserInfo) {
        // QQ maps to "2"; every other SHARE_MEDIA value, WeChat included, maps to "3".
        params.put("loginType", shareMedia == SHARE_MEDIA.QQ ? "2" : "3");
        params.put("openId", otherUserInfo.getUid());
        params.put("nickname", otherUserInfo.getName());
        params.put("headUrl", otherUserInfo.getIconurl());
        SystemApi.provideService().otherLogin(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<UserInfo>(context, "正在登录...") {
                    @Override
                    protected void _onNext(UserInfo user) {
                        saveUserAndGetMember(user);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    //保存账号，清掉上个账号的会员信息后获取本账号的会员信息，再进入首页
    private void saveUserAndGetMember(UserInfo user) {
        UserStore.getInstance(context).setUser(user);
        // Clearing before the request means that if getMember fails, the new user has no VIP info
        // rather than keeping the previous account's.
        VipStore.getInstance(context).setVipInfo(null);
        params.put("userId", user.getUserId() + "");
        SystemApi.provideService().getMember(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<VipInfo>(context, false) {
                    @Override
                    protected void _onNext(VipInfo vipInfo) {
                        VipStore.getInstance(context).setVipInfo(vipInfo);
                        fm.loginSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed membership fetch does not block login: its message is dropped
                        // and loginSuccess still runs.
                        fm.loginSuccess();
                    }
                });
    }
}
