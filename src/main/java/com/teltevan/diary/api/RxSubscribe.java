/*
 * Base observer for requests. On subscribe it shows a progress dialog unless that is turned off,
 * and it closes the dialog on error or completion. It passes data to _onNext and a readable
 * message to _onError. Cancelling the dialog disposes the subscription, so further events are not
 * delivered.
 */
package com.teltevan.diary.api;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 请求回调：可选的进度弹窗（取消弹窗即取消请求），结果交给_onNext，错误信息交给_onError
 */
public abstract class RxSubscribe<T> implements Observer<T> {
    protected Context mContext;
    private String msg;
    private boolean showDialog;
    private ProgressDialog dialog;
    private Disposable disposable;

    public RxSubscribe(Context context, String msg) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = true;
    }

    public RxSubscribe(Context context) {
        this(context, "请稍后...");
    }

    public RxSubscribe(Context context, int msgResId) {
        this(context, context.getString(msgResId));
    }

    /**
     * Only this constructor can turn the dialog off; the other constructors show it with their
     * message.
     */
    public RxSubscribe(Context context, boolean showDialog) {
        this(context, "请稍后...");
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showDialog) {
            try {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage(msg);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(di -> disposable.dispose());
                dialog.show();
            } catch (Exception e) {
                // 非Activity的Context不能显示弹窗，请求照常进行
            }
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // An IOException means the network failed, so a fixed message replaces its text. Other
        // errors, including the message built in RxHelper, pass through unchanged.
        _onError(e instanceof IOException ? "网络连接失败，请检查网络" : e.getMessage());
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
