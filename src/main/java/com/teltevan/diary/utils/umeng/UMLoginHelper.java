/*
 * Fetches a user's profile from a social platform through UMShareAPI.getPlatformInfo and relays
 * each callback to the caller's AuthListener. The relay drops the action code, and on error it
 * also drops the Throwable. onComplete passes on the platform's user data map as it was received.
 */
package com.teltevan.diary.utils.umeng;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟第三方登录（微信、QQ）：获取平台用户信息后回调
 */
public class UMLoginHelper {

    public static void gotoLogin(Activity activity, SHARE_MEDIA platform, AuthListener authListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                authListener.onStart(shareMedia);
            }

            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int action, Map<String, String> map) {
                authListener.onComplete(shareMedia, map);
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
                authListener.onError(shareMedia);
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int action) {
                authListener.onCancel(shareMedia);
            }
        });
    }

    /**
     * Caller-side callbacks for gotoLogin, a reduced form of UMAuthListener without the action
     * int.
     */
    public interface AuthListener {
        void onStart(SHARE_MEDIA platform);

        void onComplete(SHARE_MEDIA platform, Map<String, String> data);

        void onError(SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }
}
