/*
 * Keeps membership info as JSON under the key "VipInfo" in shared preferences, fronted by a static
 * in-memory copy. setVipInfo writes both. getVipInfo fills the copy on first read and falls back
 * to a non-member default, and isVip reads the flag through it.
 */
package com.teltevan.diary.common.store;

import android.content.Context;
import android.text.TextUtils;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.utils.JsonResolverUtil;

public class VipStore {

    private static VipStore instance;

    private ISharedPreferences shared;

    private Context context;

    private static VipInfo vipInfo;

    /**
     * 实例化
     *
     * @param context
     * @return
     */
    public static VipStore getInstance(Context context) {
        if (instance == null) {
            instance = new VipStore();
        }
        instance.context = context.getApplicationContext();
        instance.shared = ISharedPreferences.getInstance(instance.context);
        return instance;
    }

    /**
     * 设置会员信息
     *
     * @param vipInfo
     */
    public void setVipInfo(VipInfo vipInfo) {
        // The cache is written before the preference, and a null argument stores an empty string.
        this.vipInfo = vipInfo;
        shared.putString("VipInfo", vipInfo != null ? JsonResolverUtil.toJson(vipInfo) : "");
    }

    //获取会员信息，未保存时返回非会员的默认信息
    public VipInfo getVipInfo() {
        if (this.vipInfo == null) {
            String vipInfoStr = shared.getString("VipInfo", "");
            // TextUtils.isEmpty also covers null. The default built here is cached but never
            // saved, so it is returned until setVipInfo replaces it.
            if (TextUtils.isEmpty(vipInfoStr)) {
                this.vipInfo = new VipInfo();
                this.vipInfo.setVip(false);
                this.vipInfo.setMemberType(1);
                return this.vipInfo;
            }
            this.vipInfo = new JsonResolverUtil<VipInfo>() {
            }.jsonParser(vipInfoStr);
        }
        return this.vipInfo;
    }

    /**
     * 判断是否为会员
     *
     * @return
     */
    public boolean isVip() {
        VipInfo vipInfo = getVipInfo();
        // A null VipInfo counts as non-member.
        if(vipInfo!=null){
            return vipInfo.isVip();
        }
        return false;
    }

}
