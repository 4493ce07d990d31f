/*
 * Send-code button. sentSMSCode encrypts a type/mobile map with AESOperator, posts it through
 * SystemApi, and disables the button while waiting. On success it stores the returned id for
 * getCodeId and starts a 60 s countdown shown in the text. On failure it re-enables the button and
 * shows the error message. The timer is cancelled when the view leaves the window.
 */
package com.teltevan.diary.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送验证码按钮：请求服务端发送短信验证码，记下验证码id，60秒倒计时后可重发
 */
public class SentCodeTextView extends AppCompatTextView {
    private String codeId;
    private CountDownTimer timer;

    public SentCodeTextView(Context context) {
        super(context);
    }

    public SentCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param type   验证码用途（1 注册，2 找回密码）
     * @param mobile 手机号
     */
    public void sentSMSCode(String type, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        String data = null;
        try {
            // The params are serialized to JSON and then encrypted, and only the encrypted string
            // is sent.
            data = AESOperator.encrypt(JsonResolverUtil.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 请求期间不能重复点击
        setEnabled(false);
        SystemApi.provideService().sendSMSCode(data)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(getContext(), "正在发送验证码...") {
                    @Override
                    protected void _onNext(String id) {
                        // The id is kept until the next successful send. A later failed send does
                        // not clear it.
                        codeId = id;
                        IToast.show(getContext(), "验证码已发送");
                        // The button stays disabled through the whole countdown, and only onFinish
                        // enables it again.
                        startCountDown();
                    }

                    @Override
                    protected void _onError(String message) {
                        setEnabled(true);
                        IToast.show(getContext(), message);
                    }
                });
    }

    /**
     * 最近一次发送成功的验证码id，未发送过为null
     */
    public String getCodeId() {
        return codeId;
    }

    private void startCountDown() {
        // The timer runs 60 000 ms in total and ticks every 1000 ms. With 59 500 ms left the text
        // reads "59s", because the division truncates.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + "s后重发");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新发送");
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the timer stops it from updating or re-enabling a view that is no longer
        // attached.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
