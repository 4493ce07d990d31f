/*
 * Gson JSON helpers: one shared Gson instance serializes any object and parses into the type
 * argument of the anonymous subclass it is called on.
 */
package com.teltevan.diary.utils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * JSON解析工具（Gson）
 * <p>
 * 解析时以匿名子类保留泛型类型：{@code new JsonResolverUtil<UserInfo>() {}.jsonParser(json)}
 */
public abstract class JsonResolverUtil<T> {

    private static final Gson gson = new Gson();

    /**
     * 按匿名子类声明的类型解析JSON
     */
    public T jsonParser(String json) {
        // Works only on a direct subclass that names a concrete type argument. Otherwise the
        // generic superclass is not a ParameterizedType and this cast throws.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return gson.fromJson(json, type);
    }

    /**
     * 对象转JSON
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
