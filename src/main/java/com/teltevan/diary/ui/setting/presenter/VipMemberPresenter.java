/*
 * Presenter for the VIP purchase screen. getGoodsData loads the goods list for display. The two
 * generate methods request an order, Alipay with payMode 1 and WeChat with payMode 2, and pass the
 * reply to awakenAliPay or awakenWxPay. Each call follows the params, encryptParams, SystemApi and
 * RxHelper.handleResult path and shows a toast on error.
 */
package com.teltevan.diary.ui.setting.presenter;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.GoodsData;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.setting.VipMemberActivity;
import com.teltevan.diary.utils.IToast;

import java.util.SortedMap;

public class VipMemberPresenter extends BasePresenter {
    private VipMemberActivity activity;

    public VipMemberPresenter(VipMemberActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 生成支付宝订单号
     * @param userId
     * @param goodsId
     * @param isActivity 是否为活动
     */
    public void generateAliOrder(long userId, long goodsId, boolean isActivity) {
        params.put("userId", "" + userId);
        params.put("goodsId", "" + goodsId);
        // The boolean is sent as the text "true" or "false".
        params.put("isActivity", "" + isActivity);
        // payMode "1" marks this as the Alipay order; generateWxOrder sends "2".
        params.put("payMode", "1");
        SystemApi.provideService()
                .generateNewAliOrder(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, R.string.dialog_submit) {
                    @Override
                    protected void _onNext(String data) {
                        // The Alipay order comes back as one string and is passed on unchanged.
                        activity.awakenAliPay(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    public void generateWxOrder(long userId, long goodsId, boolean isActivity) {
        params.put("userId", "" + userId);
        params.put("goodsId", "" + goodsId);
        params.put("isActivity", "" + isActivity);
        params.put("payMode", "2");
        SystemApi.provideService()
                .generateNewWxOrder(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<SortedMap<Object, Object>>(context, R.string.dialog_submit) {
                    @Override
                    protected void _onNext(SortedMap<Object, Object> data) {
                        activity.awakenWxPay(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    /**
     * 获取商品列表
     */
    public void getGoodsData() {
        // Unlike the other calls, this one builds no params; getGoodsList is called with an empty
        // string.
        SystemApi.provideService()
                .getGoodsList("")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<GoodsData>(context, "正在加载...") {
                    @Override
                    protected void _onNext(GoodsData data) {
                        activity.showLoadData(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                        // On failure the screen also switches to its error view, not just the
                        // toast.
                        activity.showLoadErrorView();
                    }
                });
    }
}
