/*
 * Saves one EditorConfig per theme mode as JSON in shared preferences and reads it back. The key
 * is "EDITOR_CONFIG_" plus the mode, so mode 2 lives under "EDITOR_CONFIG_2". A lazily created
 * singleton holds the preference wrapper that both methods use.
 */
package com.teltevan.diary.common.store;

import android.content.Context;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.EditorConfig;
import com.teltevan.diary.utils.JsonResolverUtil;

public class EditorConfigStore {

    private static EditorConfigStore instance;

    private ISharedPreferences shared;

    public static EditorConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new EditorConfigStore();
        }
        instance.shared = ISharedPreferences.getInstance(context.getApplicationContext());
        return instance;
    }


    public void setEditorConfigInfo(EditorConfig editorConfigInfo, boolean delete) {
        if (editorConfigInfo == null) {
            return;
        }
        // Deleting writes an empty string under the config's theme-mode key rather than removing
        // the entry, and the getter treats that the same as no entry.
        if (delete) {
            shared.putString("EDITOR_CONFIG_" + editorConfigInfo.getThemeMode(),"");
        } else {
            shared.putString("EDITOR_CONFIG_" + editorConfigInfo.getThemeMode(), editorConfigInfo != null ? JsonResolverUtil.toJson(editorConfigInfo) : "");
        }

    }

    public EditorConfig getEditorConfigInfo(int themeMode) {
        String editorConfigInfoS = shared.getString("EDITOR_CONFIG_" + themeMode, "");
        // No entry, or a blanked one, yields null rather than a default config.
        if (editorConfigInfoS.isEmpty()) {
            return null;
        }
        return new JsonResolverUtil<EditorConfig>() {
        }.jsonParser(editorConfigInfoS);

    }

}
