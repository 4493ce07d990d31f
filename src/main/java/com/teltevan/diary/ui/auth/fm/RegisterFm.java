/*
 * Registration screen fragment. It sends an SMS code to a phone number, then checks the number,
 * code and password before passing them with the code id to a RegisterPresenter. The code id is
 * read from the tvSentCode view, and registering is refused while it is null. Page switching and
 * the move to the home page go through the host listener, obtained as on the login page. The page
 * type is kept across recreation through the saved bundle.
 */
package com.teltevan.diary.ui.auth.fm;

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
import com.teltevan.diary.databinding.FmRegisterBinding;
import com.teltevan.diary.ui.auth.OnLoginPageActionListener;
import com.teltevan.diary.ui.auth.presenter.RegisterPresenter;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.MatcherUtils;

/**
 * 注册页面
 */
public class RegisterFm extends BaseFragment {
    private FmRegisterBinding binding;

    /**
     * Zero means unset: it is neither saved nor allowed to overwrite a restored value.
     */
    private int type; //跳转页面类型
    private RegisterPresenter presenter;
    private OnLoginPageActionListener onLoginPageActionListener;

    /**
     * The fields are assigned directly, so after the system recreates the fragment they are
     * defaults again, and onCreateView recovers them from the bundle and the host activity.
     */
    public static RegisterFm getInstance(OnLoginPageActionListener onLoginPageActionListener, int type) {
        RegisterFm fm = new RegisterFm();
        fm.onLoginPageActionListener = onLoginPageActionListener;
        fm.type = type;
        return fm;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only a still-unset type takes the saved value; a bundle without PAGE_TYPE gives 0.
        if (savedInstanceState != null && type == 0)
            type = savedInstanceState.getInt("PAGE_TYPE");
        try {
            // A host activity that does not implement the listener makes the cast throw; the
            // exception is dropped and the listener stays null.
            if (onLoginPageActionListener == null)
                onLoginPageActionListener = (OnLoginPageActionListener) getActivity();
        } catch (Exception e) {
        }

        // The view is built and its listeners attached only while rootView is null, so a repeated
        // call reuses the existing hierarchy.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_register, container, false);
            rootView = binding.getRoot();
            initViews();
            initEvents();
        }
        return rootView;
    }

    @Override
    protected void initEvents() {
        //返回登录页
        binding.tvBackLogin.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // Reports the stored page type to the host listener, the same call the login page uses
            // for its register link.
            onLoginPageActionListener.onPageChange(type);
        });

        //发送验证码
        binding.tvSentCode.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // Only the number is checked here, first for emptiness and then for format, before the
            // code view is asked to send a code to the trimmed number.
            if (binding.etMobileNum.getText().toString().trim().isEmpty()) {
                IToast.show(context, "请输入手机号码");
                return;
            }
            if (!MatcherUtils.isMobile(binding.etMobileNum.getText().toString().trim())) {
                IToast.show(context, "手机号码格式错误");
                return;
            }
            binding.tvSentCode.sentSMSCode("1", binding.etMobileNum.getText().toString().trim());
        });

        //注册
        binding.tvRegister.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // The checks stop at the first failure with a toast, in this order: empty number, bad
            // format, no code id, empty code, short code, empty password, short password.
            if (binding.etMobileNum.getText().toString().trim().isEmpty()) {
                IToast.show(context, "请输入手机号码");
                return;
            }
            if (!MatcherUtils.isMobile(binding.etMobileNum.getText().toString().trim())) {
                IToast.show(context, "手机号码格式错误");
                return;
            }
            // A null code id from tvSentCode blocks registration before the code field is even
            // looked at.
            if (binding.tvSentCode.getCodeId() == null) {
                IToast.show(context, "请先发送验证码到手机");
                return;
            }
            if (binding.etCode.getText().toString().trim().isEmpty()) {
                IToast.show(context, "请输入验证码");
                return;
            }
            // Trimmed length decides. "123" is rejected, while "1234" passes this check.
            if (binding.etCode.getText().toString().trim().length() < 4) {
                IToast.show(context, "验证码错误");
                return;
            }
            if (binding.etPassword.getText().toString().trim().isEmpty()) {
                IToast.show(context, "请输入密码");
                return;
            }
            // A 5-character trimmed password is rejected, while exactly 6 characters pass.
            if (binding.etPassword.getText().toString().trim().length() < 6) {
                IToast.show(context, "密码长度必须大于6位");
                return;
            }
            // The arguments are the code id, number, code and password, in that order, and all but
            // the code id are trimmed.
            presenter.register(binding.tvSentCode.getCodeId(), binding.etMobileNum.getText().toString().trim(),
                    binding.etCode.getText().toString().trim(), binding.etPassword.getText().toString().trim());
        });

        //手机号输入框焦点切换
        binding.etMobileNum.setOnFocusChangeListener((view, hasFocus) -> {
            // Focus swaps the background and shadow colours; losing focus returns to the normal
            // background with a transparent shadow.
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
            if (hasFocus) {
                binding.layoutPassword.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowBg));
                binding.layoutPassword.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_view_shadow));
            } else {
                binding.layoutPassword.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowNormalBg));
                binding.layoutPassword.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_transparent));
            }
        });
        //验证码输入框焦点切换
        binding.etCode.setOnFocusChangeListener((view, hasFocus) -> {
            // As with the password field, the code field restyles its surrounding layoutCode
            // rather than itself.
            if (hasFocus) {
                binding.layoutCode.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowBg));
                binding.layoutCode.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_view_shadow));
            } else {
                binding.layoutCode.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.colorSecondWindowNormalBg));
                binding.layoutCode.getHelper().setShadowColor(ContextCompat.getColor(context, R.color.color_transparent));
            }
        });
        //明文密码
        binding.cbShowPassword.setOnCheckedChangeListener((view, isChecked) -> {
            binding.etPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the password transformation
            // changes.
            binding.etPassword.setSelection(binding.etPassword.getText().length());
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterPresenter(this);
    }

    //注册成功
    public void registerSuccess() {
        onLoginPageActionListener.gotoHomePager();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first drops anything already in the bundle, so only PAGE_TYPE, when
            // nonzero, and the superclass's own entries remain.
            outState.clear();
            if (type != 0)
                outState.putInt("PAGE_TYPE", type); //存储跳转页面类型
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
