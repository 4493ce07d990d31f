/*
 * Lists downloadable fonts from the server below a fixed system-default row. It downloads a chosen
 * font into the app's files/font directory and records the chosen file's absolute path under
 * APP_DEF_FONT in iShared. The adapter reads fontList and the stored path on every bind, so each
 * change (list loaded, download finished, font chosen) ends with notifyDataSetChanged. A row
 * offers download while its file is missing; otherwise it shows use or in use, depending on
 * whether the stored path equals the file's path. Choosing a downloaded font requires VIP, but
 * returning to the default does not.
 */
package com.teltevan.diary.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityFontManageBinding;
import com.teltevan.diary.databinding.ItemCardFontStyleBinding;
import com.teltevan.diary.dialog.FontDownloadDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.CardFontStyle;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用字体：下载字体并设为默认字体（APP_DEF_FONT，会员可用，MyApplication启动时应用）
 */
public class FontManageActivity extends BaseActivity implements FontDownloadDialog.OnFontDownloadListener {

    private ActivityFontManageBinding binding;
    /**
     * Starts empty so the adapter shows only the default row until the server list arrives. The
     * loaded data replaces the list rather than merging into it.
     */
    private List<CardFontStyle> fontList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, FontManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_font_manage);
        initViews();
        initEvents();
        loadFontList();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.setAdapter(new FontAdapter());
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
    }

    private void loadFontList() {
        // An anonymous BasePresenter supplies encryptParams for this single request without a
        // separate presenter class.
        new BasePresenter(this) {
            void load() {
                SystemApi.provideService()
                        .getFontList(encryptParams())
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscribe<List<CardFontStyle>>(context, "正在加载...") {
                            @Override
                            protected void _onNext(List<CardFontStyle> data) {
                                fontList = data;
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            }

                            @Override
                            protected void _onError(String message) {
                                IToast.show(context, message);
                            }
                        });
            }
        }.load();
    }

    /**
     * The file name is the last path segment of the URL, so a URL ending in /kai.ttf maps to
     * files/font/kai.ttf. Download, row state and the stored path all go through this method, so
     * they agree on one location.
     */
    private File getFontFile(CardFontStyle fontStyle) {
        String url = fontStyle.getFontUrl();
        return new File(new File(getFilesDir(), "font"), url.substring(url.lastIndexOf('/') + 1));
    }

    //null 为系统默认字体
    private void useFont(CardFontStyle fontStyle) {
        if (fontStyle != null && !VipStore.getInstance(context).isVip()) {
            TipsDialog.showTipsDialog(this, "提示", "更换应用字体为会员功能，是否开通会员？", "取消", "开通会员", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    VipMemberActivity.start(FontManageActivity.this);
                }

                @Override
                public void onNegativeClickListener() {
                }
            });
            return;
        }
        // Passing null clears the stored path, and the default row then reads as in use.
        iShared.putString("APP_DEF_FONT", fontStyle == null ? null : getFontFile(fontStyle).getAbsolutePath());
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        IToast.show(context, "设置成功，重新打开应用后生效");
    }

    @Override
    public void onDownloadFont(CardFontStyle fontStyle) {
        File file = getFontFile(fontStyle);
        showProgressDialog("正在下载字体...", null);
        // The blocking HTTP call and the file write run on the io scheduler. Results come back on
        // the main thread because they touch the progress dialog and the list.
        Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(fontStyle.getFontUrl()).build()).execute()) {
                // A non-2xx response is turned into an error, so the failure branch hides the
                // progress dialog and shows a toast.
                if (!response.isSuccessful()) {
                    throw new Exception("code " + response.code());
                }
                file.getParentFile().mkdirs();
                // The body is written to a .tmp sibling and then renamed into place. Because rows
                // check file.exists on the final name, a half-written file is never offered for
                // use.
                File temp = new File(file.getPath() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    // The whole response body is read into memory before it is written.
                    out.write(response.body().bytes());
                }
                return temp.renameTo(file);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    hideProgressDialog();
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    IToast.show(context, "下载完成");
                }, throwable -> {
                    hideProgressDialog();
                    IToast.show(context, "字体下载失败");
                });
    }

    @Override
    public void onDownloadFontCancel() {
    }

    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.ItemFontViewHolder> {

        @NonNull
        @Override
        public ItemFontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCardFontStyleBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card_font_style, parent, false);
            return new ItemFontViewHolder(itemBinding);
        }

        //第一项为系统默认字体
        @Override
        public void onBindViewHolder(@NonNull ItemFontViewHolder holder, int position) {
            // Read on every bind so that rows reflect the latest choice after
            // notifyDataSetChanged.
            String currFont = iShared.getString("APP_DEF_FONT", null);
            if (position == 0) {
                holder.binding.tvFontName.setText("系统默认");
                holder.binding.tvAction.setText(TextUtils.isEmpty(currFont) ? "使用中" : "使用");
                holder.binding.tvAction.setOnClickListener(v -> useFont(null));
                return;
            }
            // Server items are shifted by one because row 0 is the system default; position 1
            // shows fontList item 0.
            CardFontStyle fontStyle = fontList.get(position - 1);
            File file = getFontFile(fontStyle);
            holder.binding.tvFontName.setText(fontStyle.getFontName());
            if (!file.exists()) {
                holder.binding.tvAction.setText("下载");
                holder.binding.tvAction.setOnClickListener(v -> {
                    if (DoubleClickUtils.isFastDoubleClick()) return;
                    FontDownloadDialog.showFontDownloadDialog(FontManageActivity.this, fontStyle, FontManageActivity.this);
                });
            } else {
                holder.binding.tvAction.setText(file.getAbsolutePath().equals(currFont) ? "使用中" : "使用");
                holder.binding.tvAction.setOnClickListener(v -> useFont(fontStyle));
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the system default, so an empty server list still shows one row.
            return fontList.size() + 1;
        }

        class ItemFontViewHolder extends RecyclerView.ViewHolder {

            ItemCardFontStyleBinding binding;

            ItemFontViewHolder(ItemCardFontStyleBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
