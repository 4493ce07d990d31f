/*
 * Screen for changing the account's email after proving identity with an SMS code sent to the
 * account's mobile number. The send button asks the code view to send a code of type "3" to that
 * number. The verify button needs both a code id held by that view and a typed code before it
 * hands the views to ReBindEmailActivity.showNewEmailStep. The bind click then passes the user id,
 * the code id, the saved code and the edit field's current text to ReBindEmailActivity.bindEmail.
 * Callers start it for a result with request code 1015.
 */
package com.teltevan.diary.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityReBindPhoneBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.IToast;

/**
 * 更换邮箱：先用发到本账号手机的短信验证码验证身份，再填写新邮箱，成功后返回EMAIL（1015）
 */
public class ReBindPhoneActivity extends BaseActivity {

    private ActivityReBindPhoneBinding binding;
    private String code;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ReBindPhoneActivity.class), 1015);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_bind_phone);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.tvTitle.setText("更换邮箱");
        binding.tvBindEmail.setVisibility(View.GONE);
        // With no mobile number there is nowhere to send a code, so both the send and verify
        // buttons are disabled. A null userInfo takes the same branch.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getMobile())) {
            binding.tvTips.setText("账号未绑定手机号，请通过邮箱验证");
            binding.tvSentCode.setEnabled(false);
            binding.tvAuth.setEnabled(false);
        } else {
            binding.tvTips.setText("验证码将发送到手机" + userInfo.getMobile());
        }
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.tvSentCode.setOnClickListener(v -> binding.tvSentCode.sentSMSCode("3", userInfo.getMobile()));
        binding.tvAuth.setOnClickListener(v -> {
            // Kept in a field rather than a local because the bind click below must still send
            // this verified code, even though it reads the edit field again for its own value.
            code = binding.etCode.getText().toString().trim();
            if (binding.tvSentCode.getCodeId() == null || TextUtils.isEmpty(code)) {
                IToast.show(context, "请先获取并输入验证码");
                return;
            }
            ReBindEmailActivity.showNewEmailStep(binding.tvTips, binding.etCode, binding.tvSentCode, binding.tvAuth, binding.tvBindEmail);
        });
        binding.tvBindEmail.setOnClickListener(v -> ReBindEmailActivity.bindEmail(this, userInfo.getUserId(),
                binding.tvSentCode.getCodeId(), code, binding.etCode.getText().toString().trim()));
    }
}
