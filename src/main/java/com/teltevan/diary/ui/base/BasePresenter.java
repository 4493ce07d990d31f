/*
 * Holds a context, a preferences wrapper and a reusable parameter map for request-building
 * subclasses. A subclass fills params and then calls encryptParams once per request, which
 * serializes the map to JSON, AES-encrypts it and empties the map.
 */
package com.teltevan.diary.ui.base;

import android.content.Context;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter基类：请求参数放进params，由encryptParams()生成加密后的请求参数
 */
public class BasePresenter {

    protected Context context;
    protected Map<String, String> params = new HashMap<>();
    protected ISharedPreferences iShared;

    public BasePresenter(Context context) {
        this.context = context;
        this.iShared = ISharedPreferences.getInstance(context);
    }

    /**
     * 把params转成JSON后AES加密，并清空params，避免参数带到下一个请求
     *
     * @return 加密后的参数，加密失败为null
     */
    protected String encryptParams() {
        String encrypt = null;
        try {
            encrypt = AESOperator.encrypt(JsonResolverUtil.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when encryption throws, so keys never carry over into the next request.
        params.clear();
        return encrypt;
    }
}
