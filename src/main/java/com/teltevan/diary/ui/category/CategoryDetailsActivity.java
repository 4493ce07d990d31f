/*
 * Shows one diary category: a header with its cover, name, creation date, diary count and word
 * count, then the category's top diaries and a paged list of its diaries, all read from the local
 * store. DefaultDiaryAdapter is wrapped by HeaderAndFooterWrapper for the header and by
 * LoadMoreWrapper for the footer, and loading more moves page forward and appends rows. When a
 * child screen returns RESULT_OK for 1012 or 1009, paging resets and initViews rebuilds the list
 * and header. finish then reports RESULT_OK to the screen that opened this one with 1025.
 */
package com.teltevan.diary.ui.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.RecyclerViewDivider;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.ActivityCategoryDetailsBinding;
import com.teltevan.diary.databinding.IncludeCategoryHeaderBinding;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.dairy.ReadingDiaryActivity;
import com.teltevan.diary.ui.dairy.WriteDiaryActivity;
import com.teltevan.diary.ui.launcher.fm.adapter.DefaultDiaryAdapter;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.LightStatusBarUtils;
import com.teltevan.diary.utils.ScreenUtils;
import com.teltevan.diary.utils.StatusBarCompat;
import com.teltevan.diary.utils.TimeUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoryDetailsActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, OnDiaryItemClickListener {

    private ActivityCategoryDetailsBinding binding;

    private IncludeCategoryHeaderBinding headerBinding;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private DefaultDiaryAdapter adapter;

    private DiaryCategoryInfo categoryInfo;

    /**
     * One-based page number; onLoadMoreRequested moves it forward, and it goes back to 1 when a
     * child screen reports a change.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Passed unchanged to every list query; the code shown only ever sets it to 0.
     */
    private int offset = 0;

    /**
     * Set once a child screen reports a change, so that finish can tell the caller to refresh.
     */
    private boolean isDataChange = false;

    /**
     * Starts for a result with code 1025, so the caller learns through finish whether diaries
     * changed.
     */
    public static void start(final Activity activity, DiaryCategoryInfo diaryCategoryInfo) {
        Intent intent = new Intent(activity, CategoryDetailsActivity.class);
        intent.putExtra("DIARY_CATEGORY_INFO", diaryCategoryInfo);
        activity.startActivityForResult(intent, 1025);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSetDarkStatusBar = false;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_details);
        // Starts with a translucent, non-light status bar over the header image; the scroll
        // listener changes it once the toolbar appears.
        LightStatusBarUtils.setLightStatusBar(this, false);
        StatusBarCompat.translucentStatusBar(this, true);
        userStore = UserStore.getInstance(context);
        userInfo = userStore.getUser();
        categoryInfo = getIntent().getParcelableExtra("DIARY_CATEGORY_INFO");
        // Falls back to the category saved in onSaveInstanceState when the intent has no extra.
        if (categoryInfo == null && savedInstanceState != null) {
            categoryInfo = savedInstanceState.getParcelable("DIARY_CATEGORY_INFO");
        }
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // Without a category nothing can be shown, so the screen closes; onCreate still calls
        // initEvents afterwards.
        if (categoryInfo == null) {
            finish();
            return;
        }
        binding.tvTitle.setText(categoryInfo.getCategoryName());

        //透明通知栏
        binding.layoutToolbar.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // initViews runs again after child results, so the divider is added only once.
        if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new RecyclerViewDivider(context, 0, ScreenUtils.dip2px(context, 8), ContextCompat.getColor(context, R.color.recyclerView_view_line), false));

        // Loads the first page of the category's diaries and, in a separate query, its top
        // diaries.
        List<DiaryInfo> diaryInfoList = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, this.categoryInfo);
        List<DiaryInfo> topDiaryList = DiaryInfo.getTopDiary(userInfo.getUserId(), this.categoryInfo.getCategoryId());
        initRecyclerView(diaryInfoList, topDiaryList);
    }

    private void initRecyclerView(List<DiaryInfo> diaryInfoList, List<DiaryInfo> topDiaryList) {
        // A full page suggests more rows exist: with pageSize 20, 20 rows show the load-more
        // footer and 7 rows hide it.
        boolean loadMoreEnabled = diaryInfoList.size() >= pageSize;
        adapter = new DefaultDiaryAdapter(context, userInfo.getUserId(), diaryInfoList, topDiaryList, this);
        // The header wrapper must exist before addHeaderView adds to it; LoadMoreWrapper wraps it
        // last, so the footer comes after the header and the rows.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        addHeaderView();
        loadMoreWrapper = new LoadMoreWrapper<>(headerAndFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setShowLoadMoreView(loadMoreEnabled);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

        // The empty state shows only when both lists are empty; layoutNetwork stays visible to
        // fill the screen with the no-data text.
        if ((diaryInfoList == null || diaryInfoList.size() == 0) && (topDiaryList == null || topDiaryList.size() == 0)) {
            headerBinding.includeNoData.tvNoData.setText("日记本内暂无数据\n可以点击加号添加哦");
            headerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            headerBinding.includeNoData.getRoot().setVisibility(View.VISIBLE);
            headerBinding.layoutNetwork.setVisibility(View.VISIBLE);
        } else {
            headerBinding.layoutNetwork.setVisibility(View.GONE);
            headerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            headerBinding.includeNoData.getRoot().setVisibility(View.GONE);
        }
    }

    private void addHeaderView() {
        //update category diaryCount
        categoryInfo.setDiaryCount(DiaryInfo.getCategoryDiaryCount(categoryInfo.getCategoryId(), userInfo.getUserId()));
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_category_header, null, false);
        headerBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The empty-state area fills the screen below the 230dp header: for example, a 1920px
        // screen at density 3 gives 1920 − 690 = 1230px.
        headerBinding.layoutNetwork.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 230)));
        GlideUtil.loadHeaderNormalImg(context, headerBinding.ivCover, categoryInfo.getCoverUrl());
        headerBinding.tvCategoryName.setText(categoryInfo.getCategoryName());
        String diaryCountDesc = "创建于" + TimeUtils.getDate(categoryInfo.getCreateTime(), "yyyy/MM/dd")
                + " 共" + categoryInfo.getDiaryCount() + "篇 " + DiaryInfo.getCategoryDiaryWordCount(categoryInfo.getCategoryId(), userInfo.getUserId()) + "字";
        headerBinding.tvCategoryCreateTime.setText(diaryCountDesc);
        if (TextUtils.isEmpty(categoryInfo.getCategoryDesc())) {
            headerBinding.tvCategoryDesc.setText("暂无日记本简介，您可以长按日记本进行编辑修改哦！");
        } else {
            headerBinding.tvCategoryDesc.setText(categoryInfo.getCategoryDesc());
        }
        headerBinding.layoutAdd.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            WriteDiaryActivity.startFormCategory(CategoryDetailsActivity.this, categoryInfo);
        });

        // The header starts out showing the loading view; initRecyclerView then switches it to the
        // no-data view or hides it.
        headerBinding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        headerBinding.layoutNetwork.setVisibility(View.VISIBLE);
        headerAndFooterWrapper.addHeaderView(headerBinding.getRoot());
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());

        binding.layoutAdd.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            WriteDiaryActivity.startFormCategory(CategoryDetailsActivity.this, categoryInfo);
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滑动距离，header高度
            private int mDistanceY = 0, headerHeight = ScreenUtils.dip2px(context, 230);

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Adds up dy to track the total scroll; only the exact top hides the toolbar, and
                // between 0 and headerHeight nothing changes, so the toolbar keeps its last state.
                mDistanceY += dy;
                if (mDistanceY == 0) {
                    binding.layoutToolbar.setVisibility(View.GONE);
                    LightStatusBarUtils.setLightStatusBar(CategoryDetailsActivity.this, false);
                } else if (mDistanceY > headerHeight) {
                    binding.layoutToolbar.setVisibility(View.VISIBLE);
                    // The status bar turns light only in day mode.
                    if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
                        LightStatusBarUtils.setLightStatusBar(CategoryDetailsActivity.this, true);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        List<DiaryInfo> diaryInfoList = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, categoryInfo);
        // The query runs at once; the adapter and footer are updated on the main thread after a
        // 200ms delay.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (diaryInfoList.size() >= pageSize) {
                loadMoreWrapper.setShowLoadMoreView(true);
            } else {
                loadMoreWrapper.setShowLoadMoreView(false);
            }
            if (diaryInfoList.size() > 0) {
                // Worked example: with 40 adapter rows after appending 20 and 1 header, the insert
                // starts at 40 − 20 + 1 = 21 and covers 20 rows.
                adapter.addDiaryList(diaryInfoList);
                // The new rows start after the earlier items plus the header count.
                loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - diaryInfoList.size() + headerAndFooterWrapper.getHeadersCount(), diaryInfoList.size());
            } else {
                // With no new rows, it refreshes the position at the adapter count plus headers
                // minus one, so 40 rows and 1 header refresh position 40.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() + headerAndFooterWrapper.getHeadersCount() - 1);
            }
        });
    }

    @Override
    public void onItemClick(int position, DiaryInfo diaryInfo) {
        ReadingDiaryActivity.start(CategoryDetailsActivity.this, diaryInfo, categoryInfo);
    }

    @Override
    public void onItemLongClick(int position, DiaryInfo diaryInfo) {

    }

    @Override
    public void onMultiSelectionChange() {

    }

    @Override
    public void finish() {
        // RESULT_OK is set only after a child screen reported a change; otherwise the default
        // result is left in place.
        if (isDataChange) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only these two codes reset paging and rebuild the list and header through initViews;
            // other results are ignored.
            if ((requestCode == 1012) || (requestCode == 1009)) {
                isDataChange = true;
                page = 1;
                offset = 0;
                initViews();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // Clears whatever the bundle held before storing only the category; super then adds
            // its own state, and any exception is dropped.
            outState.clear();
            outState.putParcelable("DIARY_CATEGORY_INFO", categoryInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {

        }
    }
}
