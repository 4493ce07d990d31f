/*
 * Resets a forgotten password in two steps on one screen. The send-code button validates the
 * mobile number and asks tvSentCode to send an SMS code. The confirm button validates the code and
 * new password before calling resetPassword. tvSentCode holds the codeId for the sent code, which
 * must be non-null before a reset is sent. On success the activity shows a toast and finishes.
 */
package com.teltevan.diary.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.databinding.ActivityForgetPasswordBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.MatcherUtils;

/**
 * 找回密码：手机号 + 短信验证码（类型2）设置新密码，成功后回到登录页
 */
public class ForgetPasswordActivity extends BaseActivity {

    private ActivityForgetPasswordBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.tvSentCode.setOnClickListener(v -> {
            // The mobile number is checked before sending a code and again before confirming,
            // since it may have been edited in between.
            if (DoubleClickUtils.isFastDoubleClick() || !checkMobile()) return;
            binding.tvSentCode.sentSMSCode("2", mobile());
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick() || !checkMobile()) return;
            // Both values are trimmed, so spaces around them do not count toward the length
            // checks.
            String code = binding.etCode.getText().toString().trim(), password = binding.etPassword.getText().toString().trim();
            if (binding.tvSentCode.getCodeId() == null) {
                IToast.show(context, "请先发送验证码到手机");
            } else if (code.isEmpty()) {
                IToast.show(context, "请输入验证码");
            } else if (code.length() < 4) {
                IToast.show(context, "验证码错误");
            } else if (password.isEmpty()) {
                IToast.show(context, "请输入密码");
            } else if (password.length() < 6) {
                IToast.show(context, "密码长度必须大于6位");
            } else {
                resetPassword(binding.tvSentCode.getCodeId(), code, password);
            }
        });
    }

    /**
     * Read fresh on every call, so resetPassword sends the number as it stands when the request is
     * built.
     */
    private String mobile() {
        return binding.etMobileNum.getText().toString().trim();
    }

    /**
     * Checks emptiness first, then the pattern in MatcherUtils, showing one toast for the first
     * failure and returning true only when both pass.
     */
    private boolean checkMobile() {
        if (mobile().isEmpty()) {
            IToast.show(context, "请输入手机号码");
        } else if (!MatcherUtils.isMobile(mobile())) {
            IToast.show(context, "手机号码格式错误");
        } else {
            return true;
        }
        return false;
    }

    private void resetPassword(String codeId, String code, String password) {
        new BasePresenter(this) {
            void reset() {
                params.put("codeId", codeId);
                params.put("mobile", mobile());
                params.put("code", code);
                params.put("password", password);
                SystemApi.provideService().resetPassword(encryptParams())
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscribe<String>(context, R.string.dialog_submit) {
                            @Override
                            protected void _onNext(String data) {
                                // Finishing returns to the screen that started this one, and
                                // nothing is passed back.
                                IToast.show(context, "密码已重置，请用新密码登录");
                                finish();
                            }

                            @Override
                            protected void _onError(String message) {
                                IToast.show(context, message);
                            }
                        });
            }
        }.reset();
    }
}
