package com.teltevan.diary.ui.auth;

/**
 * 登录、注册页面与宿主Activity之间的交互
 */
public interface OnLoginPageActionListener {
    //切换登录/注册页面
    void onPageChange(int type);

    //忘记密码
    void onForgetPassword();

    //登录或注册成功，进入首页
    void gotoHomePager();
}
