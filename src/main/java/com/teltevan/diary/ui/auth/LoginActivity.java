/*
 * Hosts the login and register fragments in one container and acts as their
 * OnLoginPageActionListener. Only the login fragment is added at start. The register fragment is
 * added on the first switch, and after that the two are swapped by hide and show, so each keeps
 * its entered text. Reaching the home page finishes this activity.
 */
package com.teltevan.diary.ui.auth;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.teltevan.diary.R;
import com.teltevan.diary.ui.auth.fm.LoginFm;
import com.teltevan.diary.ui.auth.fm.RegisterFm;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.launcher.HomePagerActivity;

/**
 * 登录/注册：登录页(type 0)与注册页(type 1)互相切换，登录或注册成功后进入首页
 */
public class LoginActivity extends BaseActivity implements OnLoginPageActionListener {

    private Fragment loginFm, registerFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_login);
        // 系统重建时页面已由FragmentManager恢复（监听从宿主取得）
        loginFm = getSupportFragmentManager().findFragmentByTag("LoginFm");
        registerFm = getSupportFragmentManager().findFragmentByTag("RegisterFm");
        if (loginFm == null) {
            loginFm = LoginFm.getInstance(this, 0);
            getSupportFragmentManager().beginTransaction().add(R.id.layoutContent, loginFm, "LoginFm").commit();
        }
    }

    @Override
    public void onPageChange(int type) {
        // Type 0 hides login and shows register; any other value hides register and shows login.
        if (type == 0) {
            if (registerFm == null) {
                registerFm = RegisterFm.getInstance(this, 1);
                getSupportFragmentManager().beginTransaction().hide(loginFm).add(R.id.layoutContent, registerFm, "RegisterFm").commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(loginFm).show(registerFm).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().hide(registerFm).show(loginFm).commit();
        }
    }

    @Override
    public void onForgetPassword() {
        ForgetPasswordActivity.start(context);
    }

    @Override
    public void gotoHomePager() {
        HomePagerActivity.start(context);
        // Finishing removes the login screen, so Back from the home page does not return to it.
        finish();
    }
}
