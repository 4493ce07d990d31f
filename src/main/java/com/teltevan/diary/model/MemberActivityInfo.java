/*
 * Holds a member campaign's name and description, with getters only.
 */
package com.teltevan.diary.model;

/**
 * description:会员优惠活动
 */
public class MemberActivityInfo {

    private String activityName;
    private String activityDesc;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }
}
