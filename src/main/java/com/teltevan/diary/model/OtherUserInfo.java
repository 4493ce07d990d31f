/*
 * Holds a third-party login profile. The field names match the keys in the returned data.
 */
package com.teltevan.diary.model;

/**
 * description:第三方登录返回的用户资料（字段名与友盟登录返回的Map一致）
 */
public class OtherUserInfo {

    private String uid;
    private String name;
    private String iconurl;
    private String gender;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIconurl() {
        return iconurl;
    }
}
