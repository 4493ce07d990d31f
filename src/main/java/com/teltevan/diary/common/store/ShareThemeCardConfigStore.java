/*
 * Keeps one ShareThemeCardConfigInfo as JSON under the key "ShareThemeCardConfigInfo" in shared
 * preferences, behind a lazily created singleton. Each save replaces the whole object.
 */
package com.teltevan.diary.common.store;

import android.content.Context;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.ShareThemeCardConfigInfo;
import com.teltevan.diary.utils.JsonResolverUtil;

public class ShareThemeCardConfigStore {

    private static ShareThemeCardConfigStore instance;

    private ISharedPreferences shared;

    public static ShareThemeCardConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ShareThemeCardConfigStore();
        }
        instance.shared = ISharedPreferences.getInstance(context.getApplicationContext());
        return instance;
    }


    public void setShareThemeCardConfigInfo(ShareThemeCardConfigInfo shareThemeCardConfigInfo) {
        // Null clears the entry by writing an empty string.
        shared.putString("ShareThemeCardConfigInfo", shareThemeCardConfigInfo != null ? JsonResolverUtil.toJson(shareThemeCardConfigInfo) : "");
    }

    public ShareThemeCardConfigInfo getShareThemeCardConfigInfo() {
        String shareThemeCardConfigS = shared.getString("ShareThemeCardConfigInfo", "");
        if (shareThemeCardConfigS.isEmpty()) {
            // With nothing stored, a new default object is returned, and it is not written back.
            return new ShareThemeCardConfigInfo();
        }
        // The empty anonymous subclass records ShareThemeCardConfigInfo as its superclass's type
        // argument, where reflection can read it at run time.
        return new JsonResolverUtil<ShareThemeCardConfigInfo>() {
        }.jsonParser(shareThemeCardConfigS);
    }


}
