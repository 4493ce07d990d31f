/*
 * Generic envelope parsed from server JSON. Its fields are only read, and callers compare code
 * against SUCCESS (200).
 */
package com.teltevan.diary.api;

/**
 * 服务端统一返回格式：{code, msg, data}，code为SUCCESS时data为结果
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
