/*
 * Registers a new account for RegisterFm with a mobile number, SMS code and password. It stores
 * the returned user and clears VIP info before calling fm.registerSuccess.
 */
package com.teltevan.diary.ui.auth.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.ui.auth.fm.RegisterFm;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.IToast;

public class RegisterPresenter extends BasePresenter {

    private RegisterFm fm;

    public RegisterPresenter(RegisterFm fm) {
        super(fm.getActivity());
        this.fm = fm;
    }

    /**
     * 手机号注册，codeId为发送验证码时服务端返回的id；注册成功即登录（新账号不是会员）
     */
    public void register(String codeId, String mobile, String code, String password) {
        // All four values go out through params and encryptParams, the same way as the
        // reset-password request.
        params.put("codeId", codeId);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        SystemApi.provideService().register(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<UserInfo>(context, "正在注册...") {
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        UserStore.getInstance(context).setUser(userInfo);
                        // Clearing VIP info drops any membership stored for an account used
                        // earlier on this device.
                        VipStore.getInstance(context).setVipInfo(null);
                        fm.registerSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only a toast is shown; RegisterFm is not told, so the form
                        // stays as it was.
                        IToast.show(context, message);
                    }
                });
    }
}
