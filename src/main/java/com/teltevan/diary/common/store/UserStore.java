/*
 * Keeps the signed-in user as JSON under the key "User" in shared preferences, with a static
 * in-memory copy in front of it. setUser updates both. getUser parses the stored JSON only while
 * the copy is null, and isLogin and getID take their answers from getUser.
 */
package com.teltevan.diary.common.store;

import android.content.Context;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.utils.JsonResolverUtil;

public class UserStore {

    private static UserStore instance;

    private ISharedPreferences shared;

    private Context context;

    /**
     * Static, so every caller in the process shares this one cached user.
     */
    private static UserInfo userInfo;

    /**
     * 实例化
     *
     * @param context
     * @return
     */
    public static UserStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserStore();
        }
        instance.context = context.getApplicationContext();
        instance.shared = ISharedPreferences.getInstance(instance.context);
        return instance;
    }

    /**
     * 设置当前登录用户
     *
     * @param userInfo
     */
    public void setUser(UserInfo userInfo) {
        // Null clears both the cache and the stored entry, so isLogin becomes false.
        this.userInfo = userInfo;
        shared.putString("User", userInfo != null ? JsonResolverUtil.toJson(userInfo) : "");
    }

    //获取用户信息
    public UserInfo getUser() {
        if (this.userInfo == null) {
            String userStr = shared.getString("User", "");
            if (userStr.isEmpty()) {
                // With nothing stored the cache stays null, so the next call reads preferences
                // again.
                return null;
            }
            this.userInfo = new JsonResolverUtil<UserInfo>() {
            }.jsonParser(userStr);
        }
        return this.userInfo;
    }

    /**
     * 判断是否已登录
     *
     * @return
     */
    public boolean isLogin() {
        return getUser() != null;
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public Long getID() {
        UserInfo u = getUser();
        if (u != null) {
            return u.getUserId();
        }
        return null;
    }
}
