/*
 * Login screen fragment. It checks a phone number and password before passing them to a
 * LoginPresenter, and starts WeChat or QQ sign-in through UMLoginHelper with itself as the
 * callback. Third-party sign-in shows a progress dialog in onStart and dismisses it in onComplete,
 * onError or onCancel. A completed result is converted to OtherUserInfo and sent to the presenter.
 * The host listener comes from getInstance or else from the activity, and it receives page
 * switches, forgot-password taps and the final move to the home page.
 */
package com.teltevan.diary.ui.auth.fm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.FmLoginBinding;
import com.teltevan.diary.model.OtherUserInfo;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.ui.auth.OnLoginPageActionListener;
import com.teltevan.diary.ui.auth.presenter.LoginPresenter;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.MatcherUtils;
import com.teltevan.diary.utils.umeng.UMLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录页面
 */
public class LoginFm extends BaseFragment implements UMLoginHelper.AuthListener {
    private FmLoginBinding binding;

    /**
     * Zero means unset: onSaveInstanceState skips it, and onCreateView only restores a saved value
     * over it.
     */
    private int type; //跳转页面类型
    private LoginPresenter presenter;
    private OnLoginPageActionListener onLoginPageActionListener;
    private ProgressDialog dialog;

    /**
     * The fields are set directly, not through arguments, so a fragment recreated by the system
     * starts with both at their defaults. onCreateView then recovers type from the saved bundle
     * and the listener from the host activity.
     */
    public static LoginFm getInstance(OnLoginPageActionListener onLoginPageActionListener, int type) {
        LoginFm fm = new LoginFm();
        fm.onLoginPageActionListener = onLoginPageActionListener;
        fm.type = type;
        return fm;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only a still-unset type is restored. With a saved PAGE_TYPE of 2 and type 0, type
        // becomes 2, while a bundle without the key yields 0.
        if (savedInstanceState != null && type == 0)
            type = savedInstanceState.getInt("PAGE_TYPE");
        try {
            // If the host activity does not implement OnLoginPageActionListener, the cast throws,
            // the exception is dropped and the listener stays null.
            if (onLoginPageActionListener == null)
                onLoginPageActionListener = (OnLoginPageActionListener) getActivity();
        } catch (Exception e) {
        }

        // The view is built and wired only while rootView is null; later calls return the same
        // rootView, so the listeners are not attached twice.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_login, container, false);
            rootView = binding.getRoot();
            initViews();
            initEvents();
        }
        return rootView;
    }

    @Override
    protected void initEvents() {
        //注册
        binding.tvRegisterAccount.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            onLoginPageActionListener.onPageChange(type);
        });
        //忘记密码
        binding.tvForgetPassword.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            onLoginPageActionListener.onForgetPassword();
        });
        //登录
        binding.tvLogin.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // The checks run on trimmed text in this order and stop at the first failure with a
            // toast: empty number, bad number format, empty password, password shorter than 6. For
            // example, a 5-character password never reaches the presenter.
            if (binding.etMobileNum.getText().toString().trim().isEmpty()) {
                IToast.show(context, "请输入手机号码");
                return;
            }
            if (!MatcherUtils.isMobile(binding.etMobileNum.getText().toString().trim())) {
                IToast.show(context, "手机号码格式错误");
                return;
            }
            if (binding.etPassword.getText().toString().trim().isEmpty()) {
                IToast.show(context, "请输入密码");
                return;
            }
            if (binding.etPassword.getText().toString().trim().length() < 6) {
                IToast.show(context, "密码错误");
                return;
            }
            // Both values are trimmed again here, so surrounding spaces typed by the user are
            // never sent.
            UserInfo userInfo = new UserInfo(binding.etMobileNum.getText().toString().trim(),
                    binding.etPassword.getText().toString().trim());
            presenter.mobileLogin(userInfo);
        });
        //微信登录
        binding.layoutWx.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            try {
                // Passing this registers the fragment as the AuthListener, so progress and results
                // come back through onStart, onComplete, onError and onCancel below. A failure to
                // launch shows a toast instead.
                UMLoginHelper.gotoLogin(getActivity(), SHARE_MEDIA.WEIXIN, this);
            } catch (Exception e) {
                IToast.show(context, "您的设备第三方登录时出错了，尝试注册个账号使用吧");
            }
        });
        //QQ登录
        binding.layoutQQ.setOnClickListener(v -> {
            try {
                UMLoginHelper.gotoLogin(getActivity(), SHARE_MEDIA.QQ, this);
            } catch (Exception e) {
                IToast.show(context, "您的设备第三方登录时出错了，尝试注册个账号使用吧");
            }
        });
        //手机号输入框焦点切换
        binding.etMobileNum.setOnFocusChangeListener((view, hasFocus) -> {
            // Focus swaps the field's background and shadow colours between the focused and normal
            // pairs; losing focus makes the shadow transparent.
            if (hasFocus) {
                binding.etMobileNum.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowBg));
                binding.etMobileNum.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_view_shadow));
            } else {
                binding.etMobileNum.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowNormalBg));
                binding.etMobileNum.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_transparent));
            }
        });
        //密码输入框焦点切换
        binding.etPassword.setOnFocusChangeListener((view, hasFocus) -> {
            // The password field restyles its surrounding layoutPassword rather than itself.
            if (hasFocus) {
                binding.layoutPassword.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowBg));
                binding.layoutPassword.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_view_shadow));
            } else {
                binding.layoutPassword.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowNormalBg));
                binding.layoutPassword.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_transparent));
            }
        });
        //明文密码
        binding.cbShowPassword.setOnCheckedChangeListener((view, isChecked) -> {
            binding.etPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Keeps the cursor at the end of the text after the transformation is swapped.
            binding.etPassword.setSelection(binding.etPassword.getText().length());
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    //登录成功
    public void loginSuccess() {
        onLoginPageActionListener.gotoHomePager();
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        showDialog(shareMedia);//显示第三方登录等待提示框
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, Map<String, String> map) {
        dismissDialog();//取消第三方登录等待提示框
        // The platform's key/value map is serialised to JSON and parsed back as OtherUserInfo. The
        // empty anonymous subclass keeps OtherUserInfo as a type argument visible at runtime for
        // the parser.
        OtherUserInfo otherUserInfo = new JsonResolverUtil<OtherUserInfo>() {
        }.jsonParser(JsonResolverUtil.toJson(map));//转换第三方登录成功后返回的数据对象
        presenter.otherLogin(shareMedia, otherUserInfo);//发送服务器登录
    }

    @Override
    public void onError(SHARE_MEDIA platform) {
        dismissDialog();//取消第三方登录等待提示框
        IToast.show(context, "登录失败");//提示登录失败
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        dismissDialog();//取消第三方登录等待提示框
        IToast.show(context, "登录取消");//提示登录取消
    }

    //显示登录提示框
    public void showDialog(SHARE_MEDIA shareMedia) {
        // Nothing is shown when there is no activity or it is finishing. Otherwise a new dialog
        // replaces the dialog field and cannot be closed by an outside touch. It shows the QQ
        // message for QQ and the WeChat message for every other platform.
        try {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                dialog = new ProgressDialog(context);
                if (shareMedia == SHARE_MEDIA.QQ)
                    dialog.setMessage("正在拉起QQ...");
                else
                    dialog.setMessage("正在拉起微信...");
                dialog.setIndeterminate(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    //取消登录提示框
    public void dismissDialog() {
        try {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                // Only the dialog held in the field is dismissed. The field is not cleared, so
                // later calls dismiss the same instance again.
                if (dialog != null)
                    dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared before the superclass writes to it, so anything already in it
            // is dropped. Only PAGE_TYPE and whatever the superclass adds are kept.
            outState.clear();
            if (type != 0)
                outState.putInt("PAGE_TYPE", type); //存储跳转页面类型
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

}
