/*
 * Supplies shared state and helpers for the app's activities. onCreate fills the context,
 * preferences, user store, user and VIP snapshots and the day/night mode before calling
 * initPresenter, so a subclass presenter can rely on all of them. The overridden setContentView
 * sets the status bar style from that mode, so isSetDarkStatusBar has to be changed before a
 * subclass sets its layout. One lazily created progress dialog is reused across calls and
 * dismissed in onDestroy.
 */
package com.teltevan.diary.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.NightModeActivityManager;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.utils.LightStatusBarUtils;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Activity基类：公共字段在onCreate中准备好，再调用initPresenter()；
 * initViews()/initEvents()由子类在setContentView之后自己调用。
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public ISharedPreferences iShared;
    protected UserStore userStore;
    /**
     * userInfo and vipInfo are read in onCreate; nothing in this class refreshes them afterwards.
     */
    protected UserInfo userInfo;
    protected VipInfo vipInfo;
    // 当前显示模式：AppCompatDelegate.MODE_NIGHT_NO(1) 白天，MODE_NIGHT_YES(2) 夜间
    protected int currMode;
    protected boolean isActive;
    // 白天模式下状态栏使用深色图标；子类在setContentView之前置为false可自行处理
    protected boolean isSetDarkStatusBar = true;
    protected FingerprintIdentify mFingerprintIdentify;
    public ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // 字体由MyApplication中的ViewPump配置（未配置时为默认行为）
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        iShared = ISharedPreferences.getInstance(this);
        userStore = UserStore.getInstance(this);
        userInfo = userStore.getUser();
        vipInfo = VipStore.getInstance(this).getVipInfo();
        // Masking keeps only the night bits. A night configuration yields UI_MODE_NIGHT_YES and
        // currMode becomes MODE_NIGHT_YES; day and undefined both fall into MODE_NIGHT_NO.
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        currMode = uiMode == Configuration.UI_MODE_NIGHT_YES
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // Called last so that a presenter built in a subclass can use every field set above.
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (isSetDarkStatusBar) {
            // True is passed only in day mode, matching the dark-icon rule on isSetDarkStatusBar.
            LightStatusBarUtils.setLightStatusBar(this, currMode == AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    protected void initPresenter() {
    }

    protected void initViews() {
    }

    protected void initEvents() {
    }

    public void showProgressDialog(String msg, DialogInterface.OnCancelListener onCancelListener) {
        // Created once and reused, so cancelability, cancel listener and message are reset on
        // every call rather than at creation.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // 没有取消回调时不可取消
        progressDialog.setCancelable(onCancelListener != null);
        progressDialog.setOnCancelListener(onCancelListener);
        progressDialog.setMessage(msg);
        // Skips showing a window for an activity that is already finishing; the settings above
        // still apply.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showStringListDialog(String title, String[] items, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items, onClickListener)
                .show();
    }

    /**
     * 关闭所有已打开的Activity（如注销账号后）
     */
    public void finishAllActivities() {
        NightModeActivityManager.getInstance().finishAll();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        hideProgressDialog();
        super.onDestroy();
    }
}
