/*
 * Holds the signed-in user's account data: ids, login details, profile, and bound third-party ids.
 */
package com.teltevan.diary.model;

/**
 * description:用户信息（以JSON保存在本地配置"User"中）
 */
public class UserInfo {

    private long userId;
    private int optId;//操作端标识，随日记的修改请求一起提交
    /**
     * 0 and -1 are the two values described here.
     */
    private int isV2;//0 需要迁移数据，-1 迁移中
    private String mobile;
    private String password;
    private String nickname;
    private String headUrl;
    private String bgImgUrl;//个人主页背景图
    private String email;
    private String qqOpenId;//绑定的QQ
    private String wxOpenId;//绑定的微信

    /**
     * 手机号登录
     */
    public UserInfo(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public long getUserId() {
        return userId;
    }

    public int getOptId() {
        return optId;
    }

    public int getIsV2() {
        return isV2;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }
}
