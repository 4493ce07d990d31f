/*
 * Stores a single EditorToolConfig as JSON under the fixed key "EDITOR_TOOL_CONFIG", through a
 * lazily created singleton that wraps shared preferences.
 */
package com.teltevan.diary.common.store;

import android.content.Context;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.EditorToolConfig;
import com.teltevan.diary.utils.JsonResolverUtil;

public class EditorToolConfigStore {

    private static EditorToolConfigStore instance;

    private ISharedPreferences shared;

    /**
     * Creates the instance on the first call, and each call then reassigns shared from the
     * application context of the given one.
     */
    public static EditorToolConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new EditorToolConfigStore();
        }
        instance.shared = ISharedPreferences.getInstance(context.getApplicationContext());
        return instance;
    }


    public void setEditorToolConfigInfo(EditorToolConfig editorToolConfigInfo) {
        // Null is stored as an empty string, which the getter reads as nothing saved.
        shared.putString("EDITOR_TOOL_CONFIG", editorToolConfigInfo != null ? JsonResolverUtil.toJson(editorToolConfigInfo) : "");
    }

    public EditorToolConfig getEditorToolConfigInfo() {
        String editorToolConfigInfoS = shared.getString("EDITOR_TOOL_CONFIG", "");
        if (editorToolConfigInfoS.isEmpty()) {
            // When nothing is saved, a fresh default EditorToolConfig is returned rather than
            // null.
            return new EditorToolConfig();
        }
        return new JsonResolverUtil<EditorToolConfig>() {
        }.jsonParser(editorToolConfigInfoS);
    }


}
