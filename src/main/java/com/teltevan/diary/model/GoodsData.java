/*
 * Holds the member product list together with a flag for whether the sale-price campaign is
 * active. It has getters only, so its values come from deserialization.
 */
package com.teltevan.diary.model;

import java.util.List;

/**
 * description:会员商品列表
 */
public class GoodsData {

    private boolean isActivity;//是否在优惠活动中（按活动价购买）
    private List<GoodsInfo> goodsList;

    public boolean isActivity() {
        return isActivity;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }
}
