/*
 * Changes the account email in two steps on one form. First a code is sent to the current email
 * and the returned id is kept in codeId. After a non-empty code is entered, showNewEmailStep
 * reuses the same input for the new address, and bindEmail sends user id, codeId, code and address
 * together. On success the server's returned string goes back to the caller under EMAIL with
 * RESULT_OK. showNewEmailStep and bindEmail are static and take their views and activity as
 * parameters.
 */
package com.teltevan.diary.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.databinding.ActivityReBindEmailBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.IToast;

/**
 * 更换邮箱：先用发到原邮箱的验证码验证身份，再填写新邮箱，成功后返回EMAIL（1015）
 */
public class ReBindEmailActivity extends BaseActivity {

    private ActivityReBindEmailBinding binding;
    /**
     * Holds the id returned by sendEmailCode; it stays null until a send succeeds, which the
     * tvAuth handler checks.
     */
    private String codeId;
    /**
     * The code is captured when moving to the second step, because etCode is then cleared and
     * reused for the new email.
     */
    private String code;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ReBindEmailActivity.class), 1015);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_bind_email);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.tvTitle.setText("更换邮箱");
        binding.tvBindEmail.setVisibility(View.GONE);
        // A null userInfo also takes this branch. Disabling both buttons keeps their handlers,
        // which read userInfo, from running.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getEmail())) {
            binding.tvTips.setText("账号未绑定邮箱，请通过手机验证");
            binding.tvSentCode.setEnabled(false);
            binding.tvAuth.setEnabled(false);
        } else {
            binding.tvTips.setText("验证码将发送到邮箱" + userInfo.getEmail());
        }
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.tvSentCode.setOnClickListener(v -> new BasePresenter(this) {
            void send() {
                // The user id is put into params as a string before encryptParams builds the
                // request.
                params.put("userId", "" + userInfo.getUserId());
                SystemApi.provideService()
                        .sendEmailCode(encryptParams())
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscribe<String>(context, "正在发送验证码...") {
                            @Override
                            protected void _onNext(String id) {
                                codeId = id;
                                IToast.show(context, "验证码已发送到邮箱");
                            }

                            @Override
                            protected void _onError(String message) {
                                IToast.show(context, message);
                            }
                        });
            }
        }.send());
        binding.tvAuth.setOnClickListener(v -> {
            code = binding.etCode.getText().toString().trim();
            // Only checks that a code was requested and entered; the code itself is not checked on
            // this screen.
            if (codeId == null || TextUtils.isEmpty(code)) {
                IToast.show(context, "请先获取并输入验证码");
                return;
            }
            showNewEmailStep(binding.tvTips, binding.etCode, binding.tvSentCode, binding.tvAuth, binding.tvBindEmail);
        });
        // By this point etCode holds the new email, since showNewEmailStep cleared it; codeId and
        // code come from the fields.
        binding.tvBindEmail.setOnClickListener(v -> bindEmail(this, userInfo.getUserId(), codeId, code,
                binding.etCode.getText().toString().trim()));
    }

    /**
     * 验证码填好后，输入框改为填写新邮箱
     */
    static void showNewEmailStep(TextView tvTips, EditText etInput, View tvSentCode, View tvAuth, View tvBindEmail) {
        tvTips.setText("请输入要绑定的新邮箱");
        etInput.setText("");
        etInput.setHint("新邮箱地址");
        // The same EditText stays in place but switches to an email keyboard.
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        tvSentCode.setVisibility(View.GONE);
        tvAuth.setVisibility(View.GONE);
        tvBindEmail.setVisibility(View.VISIBLE);
    }

    /**
     * 服务端校验验证码后绑定新邮箱
     */
    static void bindEmail(BaseActivity activity, long userId, String codeId, String code, String email) {
        // An empty address stops here before any request is made.
        if (TextUtils.isEmpty(email)) {
            IToast.show(activity, "请输入新邮箱");
            return;
        }
        new BasePresenter(activity) {
            void bind() {
                params.put("userId", "" + userId);
                params.put("codeId", codeId);
                params.put("code", code);
                params.put("email", email);
                SystemApi.provideService()
                        .bindEmail(encryptParams())
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscribe<String>(context, R.string.dialog_submit) {
                            @Override
                            protected void _onNext(String data) {
                                IToast.show(context, "绑定成功");
                                // The server's response string, not the typed address, becomes the
                                // EMAIL extra that AccountSettingActivity reads for request 1015.
                                activity.setResult(RESULT_OK, new Intent().putExtra("EMAIL", data));
                                activity.finish();
                            }

                            @Override
                            protected void _onError(String message) {
                                IToast.show(context, message);
                            }
                        });
            }
        }.bind();
    }
}
