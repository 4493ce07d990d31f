/*
 * Holds the member state: a flag, a member type where 2 means lifetime, and an expiry time in
 * milliseconds.
 */
package com.teltevan.diary.model;

/**
 * description:会员信息（以JSON保存在本地配置"VipInfo"中）
 */
public class VipInfo {

    private boolean isVip;
    private int memberType;//2 永久会员
    /**
     * This has no setter, so it is set only when the object is deserialized.
     */
    private long expiryTime;//到期时间（毫秒）

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public long getExpiryTime() {
        return expiryTime;
    }
}
