/*
 * Shows a bottom sheet for buying one goods item, lets the user pick one of two payment types, and
 * hands the choice to a listener. showPayDialog and newInstance store the price mode flag, the
 * goods and the listener in fields. onCreateView fills in the name and the price, plus discount
 * labels in the regular mode, wires the two payment rows as an either-or choice, and sends the
 * goods id, the mode and payType on pay. Only the goods is saved across recreation.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogPayBinding;
import com.teltevan.diary.model.GoodsInfo;

import io.reactivex.annotations.Nullable;

import java.text.DecimalFormat;

/**
 * 底部弹出支付对话框
 */
public class PayDialog extends DialogFragment {

    private DialogPayBinding binding;

    private OnPayActionListener onPayActionListener;
    /**
     * True shows the activity price; false shows the goods price and any discount labels. The flag
     * is not written to the bundle, so after recreation it reads false.
     */
    private boolean isActivity;
    private GoodsInfo goodsInfo;
    /**
     * Not saved either: after recreation it starts at 1 again, which matches the default checkbox
     * state set in onCreateView.
     */
    private int payType = 1; //1-支付宝 2-微信

    /**
     * 显示对话框
     *
     * @param activity            activity
     * @param onPayActionListener 点击事件监听器
     */
    public static void showPayDialog(AppCompatActivity activity, boolean isActivity, GoodsInfo goodsInfo, OnPayActionListener onPayActionListener) {
        PayDialog payDialog = newInstance(isActivity, goodsInfo, onPayActionListener);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(payDialog, "payDialog").commitAllowingStateLoss();
    }

    public static PayDialog newInstance(boolean isActivity, GoodsInfo goodsInfo, OnPayActionListener onPayActionListener) {
        PayDialog payDialog = new PayDialog();
        payDialog.isActivity = isActivity;
        payDialog.goodsInfo = goodsInfo;
        payDialog.onPayActionListener = onPayActionListener;
        return payDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, so it is set here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null == dialog) return;
        Window window = dialog.getWindow();
        // The animation and the background are applied again each time onStart runs.
        window.setWindowAnimations(R.style.bottomInAnim);//自定义dialog出场动画
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_white)));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        //获取对应窗口的属性，以便进行更改
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Bottom gravity with full width and wrapped height makes the dialog a sheet anchored to
        // the bottom of the screen.
        attrs.gravity = Gravity.BOTTOM; //设置对话框置底显示
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pay, container, false);

        //兼容通过newInstance传入监听器的方式和由Activity实现监听器的方式
        if (null == onPayActionListener) {
            try {
                // If the activity does not implement the interface, the cast throws, the exception
                // is swallowed and the listener stays null.
                onPayActionListener = (OnPayActionListener) getActivity();
            } catch (Exception e) {
                // ignore
            }
        }

        //当因内存不足等原因被系统杀掉时，重新读取缓存数据
        if (goodsInfo == null && savedInstanceState != null) {
            // Fields are null after recreation; the goods comes back from the Parcelable written
            // in onSaveInstanceState.
            goodsInfo = savedInstanceState.getParcelable("GOODS_INFO");
        }

        //显示商品相关信息
        binding.tvGoodsName.setText("商品名称：" + goodsInfo.getOrderName());
        if (isActivity) {
            binding.tvOrderPrice.setText("订单金额：￥" + goodsInfo.getActivityPrice());
        } else {
            binding.tvOrderPrice.setText("订单金额：￥" + goodsInfo.getGoodsPrice());
            // A discount is a fraction of the full price, and multiplying by ten gives the 折
            // figure: 0.85 becomes 8.5, giving 限时8.5折, and 0.9 formats as 9.0. A label is made
            // visible only when its value is below 1.0.
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            if (goodsInfo.getAliGoodsDiscount() < 1.0f) {
                binding.tvAliDiscount.setText("限时" + decimalFormat.format(goodsInfo.getAliGoodsDiscount() * 10.0f) + "折");
                binding.tvAliDiscount.setVisibility(View.VISIBLE);
            }
            if (goodsInfo.getWxGoodsDiscount() < 1.0f) {
                binding.tvWxDiscount.setText("限时" + decimalFormat.format(goodsInfo.getWxGoodsDiscount() * 10.0f) + "折");
                binding.tvWxDiscount.setVisibility(View.VISIBLE);
            }
        }

        //默认为支付宝支付
        binding.checkBoxAli.setSelected(true);
        binding.checkBoxWx.setSelected(false);
        // The two rows act as a radio pair: each click selects its own checkbox, clears the other
        // one and records the matching payType.
        binding.layoutAli.setOnClickListener(view -> {
            binding.checkBoxAli.setSelected(true);
            binding.checkBoxWx.setSelected(false);
            payType = 1;
        });
        binding.layoutWx.setOnClickListener(view -> {
            binding.checkBoxWx.setSelected(true);
            binding.checkBoxAli.setSelected(false);
            payType = 2;
        });

        //立即支付
        binding.tvPay.setOnClickListener(view -> {
            // Sends whichever payType was picked last, together with the goods id and the price
            // mode, then closes the dialog.
            onPayActionListener.onPay(goodsInfo.getGoodsId(), isActivity, payType);
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //防止因内存不足等原因导致进程被系统杀掉的异常捕获，用于缓存对象
        try {
            if (goodsInfo != null) {
                // Clearing drops any existing entries. super runs inside the try, so it is skipped
                // if the put throws.
                outState.clear();
                outState.putParcelable("GOODS_INFO", goodsInfo);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 支付对话框交互回调
     */
    public interface OnPayActionListener {
        /**
         * payType is 1 or 2, as set by the row clicks.
         */
        void onPay(long goodsId, boolean isActivity, int payType);
    }

}
