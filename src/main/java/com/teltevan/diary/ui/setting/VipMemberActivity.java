/*
 * Membership screen that lists purchasable goods, lets the user pick one in a PayDialog, and pays
 * through Alipay or WeChat Pay. onCreate binds the layout, closes at once if there is no user,
 * builds the views, and asks VipMemberPresenter for goods; the result comes back through
 * showLoadData or showLoadErrorView. The dialog's onPay choice goes to the presenter to generate
 * an order. awakenAliPay takes an order string and awakenWxPay takes a map of signed parameters.
 * Both set RESULT_OK before paying, so the caller, started with request code 1020, reloads
 * membership whatever the payment outcome.
 */
package com.teltevan.diary.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.databinding.ActivityVipMemberBinding;
import com.teltevan.diary.databinding.IncludeLoadMemberItemErrorBinding;
import com.teltevan.diary.databinding.ItemGoodsBinding;
import com.teltevan.diary.dialog.PayDialog;
import com.teltevan.diary.model.GoodsData;
import com.teltevan.diary.model.GoodsInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.setting.presenter.VipMemberPresenter;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.TimeUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员中心：商品列表，支付宝/微信支付；支付后由上级页面向服务端重新获取会员信息（1020）
 */
public class VipMemberActivity extends BaseActivity implements PayDialog.OnPayActionListener {

    private ActivityVipMemberBinding binding;
    private IncludeLoadMemberItemErrorBinding errorBinding;
    private VipMemberPresenter presenter;
    /**
     * Promotion flag from the last load. An item shows its activity price only when this is true
     * and the item has one.
     */
    private boolean isActivity;
    /**
     * Starts empty so getItemCount returns 0 before data arrives. showLoadData replaces the
     * reference rather than filling this list.
     */
    private List<GoodsInfo> goodsList = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, VipMemberActivity.class), 1020);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_member);
        // onPay needs the user id to create an order, so without a user the screen closes before
        // anything loads.
        if (userInfo == null) {
            finish();
            return;
        }
        initViews();
        initEvents();
        // First load. The error view's click repeats this same call.
        presenter.getGoodsData();
    }

    @Override
    protected void initPresenter() {
        presenter = new VipMemberPresenter(this);
    }

    @Override
    protected void initViews() {
        // Three states: not a member; member type 2, shown as permanent; any other member type,
        // shown with its expiry date formatted as yyyy-MM-dd.
        if (!vipInfo.isVip()) {
            binding.tvMemberState.setText("当前：免费版");
        } else if (vipInfo.getMemberType() == 2) {
            binding.tvMemberState.setText("当前：永久会员");
        } else {
            binding.tvMemberState.setText("当前：会员，" + TimeUtils.getDate(vipInfo.getExpiryTime(), "yyyy-MM-dd") + "到期");
        }
        // Inflated into and attached to layoutLoadError. The error state is toggled through that
        // container's visibility, not through the inflated view.
        errorBinding = IncludeLoadMemberItemErrorBinding.inflate(getLayoutInflater(), binding.layoutLoadError, true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.setAdapter(new GoodsAdapter());
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        // Retry hides the error container before reloading, so a second failure can show it again
        // through showLoadErrorView.
        errorBinding.getRoot().setOnClickListener(v -> {
            binding.layoutLoadError.setVisibility(View.GONE);
            presenter.getGoodsData();
        });
    }

    public void showLoadData(GoodsData goodsData) {
        isActivity = goodsData.isActivity();
        // A null list becomes an empty list so the adapter's size and get calls stay valid.
        goodsList = goodsData.getGoodsList() != null ? goodsData.getGoodsList() : new ArrayList<>();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void showLoadErrorView() {
        binding.layoutLoadError.setVisibility(View.VISIBLE);
    }

    private boolean isActivityGoods(GoodsInfo goodsInfo) {
        // Both conditions are needed. For example, isActivity true with an empty activity price
        // shows only the normal price, without a strike-through.
        return isActivity && !TextUtils.isEmpty(goodsInfo.getActivityPrice());
    }

    @Override
    public void onPay(long goodsId, boolean isActivity, int payType) {
        // payType 1 creates an Alipay order; any other value creates a WeChat order.
        if (payType == 1) {
            presenter.generateAliOrder(userInfo.getUserId(), goodsId, isActivity);
        } else {
            presenter.generateWxOrder(userInfo.getUserId(), goodsId, isActivity);
        }
    }

    /**
     * 调起支付宝支付（同步调用，需在子线程中执行）
     */
    public void awakenAliPay(String orderInfo) {
        // Set before paying so the caller treats the return as a possible purchase even if the
        // user cancels or the payment fails.
        setResult(RESULT_OK);
        // payV2 runs synchronously, so it runs on an io thread. The result map is read back on the
        // main thread, where toasts and finish can run.
        Observable.fromCallable(() -> new PayTask(this).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Map<String, String> result) -> {
                    // Only resultStatus "9000" counts as success and closes the screen. "6001" is
                    // reported as cancelled, and any other status or a thrown error is reported as
                    // failure while the screen stays open.
                    if ("9000".equals(result.get("resultStatus"))) {
                        IToast.show(context, "支付成功");
                        finish();
                    } else if ("6001".equals(result.get("resultStatus"))) {
                        IToast.show(context, "已取消支付");
                    } else {
                        IToast.show(context, "支付失败");
                    }
                }, throwable -> IToast.show(context, "支付失败"));
    }

    /**
     * 调起微信支付，支付结果由微信回调
     */
    public void awakenWxPay(SortedMap<Object, Object> data) {
        setResult(RESULT_OK);
        // Each entry goes through String.valueOf because the map holds Object keys and values.
        String appId = String.valueOf(data.get("appid"));
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = String.valueOf(data.get("partnerid"));
        req.prepayId = String.valueOf(data.get("prepayid"));
        req.packageValue = String.valueOf(data.get("package"));
        req.nonceStr = String.valueOf(data.get("noncestr"));
        req.timeStamp = String.valueOf(data.get("timestamp"));
        req.sign = String.valueOf(data.get("sign"));
        // sendReq runs only when WeChat is installed, and a false from either check shows the same
        // message. A true result only means the request was handed off; the payment outcome
        // arrives through WeChat's own callback.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            IToast.show(context, "未安装微信或微信版本过低，无法支付");
        }
    }

    private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ItemGoodsViewHolder> {

        @NonNull
        @Override
        public ItemGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemGoodsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_goods, parent, false);
            return new ItemGoodsViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemGoodsViewHolder holder, int position) {
            GoodsInfo goodsInfo = goodsList.get(position);
            holder.binding.tvGoodsName.setText(goodsInfo.getOrderName());
            holder.binding.tvGoodsPrice.setText("￥" + goodsInfo.getGoodsPrice());
            // Computed once per bind and captured by the click listener, so the dialog gets the
            // same price mode the row displays.
            boolean activityGoods = isActivityGoods(goodsInfo);
            // 活动价时原价加删除线
            holder.binding.tvGoodsPrice.setPaintFlags(activityGoods
                    ? holder.binding.tvGoodsPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                    : holder.binding.tvGoodsPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Cleared for non-promotion items because a recycled holder may still show a previous
            // item's activity price. The strike-through flag is removed explicitly above for the
            // same reason.
            holder.binding.tvActivityPrice.setText(activityGoods ? "￥" + goodsInfo.getActivityPrice() : "");
            holder.binding.getRoot().setOnClickListener(v -> {
                // Blocks rapid repeat taps so one tap opens only one pay dialog.
                if (DoubleClickUtils.isFastDoubleClick()) return;
                PayDialog.showPayDialog(VipMemberActivity.this, activityGoods, goodsInfo, VipMemberActivity.this);
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        class ItemGoodsViewHolder extends RecyclerView.ViewHolder {

            ItemGoodsBinding binding;

            ItemGoodsViewHolder(ItemGoodsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
