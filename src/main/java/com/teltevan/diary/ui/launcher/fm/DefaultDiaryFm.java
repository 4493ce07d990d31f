/*
 * Shows one diary category as a paged list, with pinned entries passed to the adapter separately
 * from the paged, unpinned rows; a null category or category id 0 is the no-category case. The
 * first page loads once, when the fragment first becomes visible, and later pages load through the
 * load-more footer. Pin, move and delete actions arrive through the dialog callbacks. They write
 * to local storage through DiaryInfo's static methods, patch the adapter, send server-linked
 * changes through the presenter, and tell the parent through OnFragmentActionListener. page and
 * offset together form the paging cursor that every list query uses.
 */
package com.teltevan.diary.ui.launcher.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.RecyclerViewDivider;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.FmDiaryListBinding;
import com.teltevan.diary.databinding.RecycleviewFooterExhaustedBinding;
import com.teltevan.diary.dialog.DiaryActionDialog;
import com.teltevan.diary.dialog.MoveToCategoryDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.ui.dairy.ReadingDiaryActivity;
import com.teltevan.diary.ui.launcher.fm.adapter.DefaultDiaryAdapter;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.ui.launcher.fm.listener.OnFragmentActionListener;
import com.teltevan.diary.ui.launcher.fm.listener.OnHomePagerActionListener;
import com.teltevan.diary.ui.launcher.fm.presenter.DiaryListPresenter;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 默认日记本界面
 */

public class DefaultDiaryFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener,
        OnDiaryItemClickListener, DiaryActionDialog.OnDiaryActionListener, OnHomePagerActionListener {
    /**
     * Null and a category id of 0 are usually handled the same way. A positive id restricts the
     * queries, the pinned list and the move logic to that category.
     */
    private DiaryCategoryInfo currCategory; // 当前日记分类
    private FmDiaryListBinding binding;
    private DiaryListPresenter presenter;
    /**
     * page is 1-based and pageSize is fixed at 30. offset counts unpinned rows removed from this
     * list since the last reset. Each query gets it so later pages are not shifted by those
     * removals.
     */
    private int page = 1, pageSize = 30, offset = 0;
    private DefaultDiaryAdapter adapter;
    /**
     * The adapter is wrapped twice, as adapter inside headerAndFooterWrapper inside
     * loadMoreWrapper. Change notifications go to the outermost wrapper so its positions include
     * the footers.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Read once when the view is first built; every query and presenter call takes its user id
     * from here.
     */
    private UserInfo userInfo;
    private OnFragmentActionListener onFragmentActionListener;
    private UserStore userStore;

    /**
     * Fields are set directly instead of through arguments. After the framework recreates the
     * fragment, onCreateView restores the category from saved state and takes the listener from
     * the parent fragment.
     */
    public static DefaultDiaryFm getInstance(DiaryCategoryInfo currCategory, OnFragmentActionListener onFragmentActionListener) {
        DefaultDiaryFm instance = new DefaultDiaryFm();
        instance.currCategory = currCategory;
        instance.onFragmentActionListener = onFragmentActionListener;
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A category already set by getInstance wins over the saved one.
        if (savedInstanceState != null) {
            if (currCategory == null)
                currCategory = savedInstanceState.getParcelable("DIARY_CATEGORY_INFO");
        }
        // Without a listener from getInstance, the parent fragment must implement
        // OnFragmentActionListener or this cast fails.
        if (onFragmentActionListener == null)
            onFragmentActionListener = (OnFragmentActionListener) getParentFragment();
        // rootView is kept between calls, so the binding, user and views are built only the first
        // time for this instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_diary_list, container, false);
            rootView = binding.getRoot();
            userStore = UserStore.getInstance(context);
            userInfo = userStore.getUser();

            initViews();
            initEvents();
        }
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // mHasLoadData makes this load run only on the first time the fragment becomes visible;
        // later visibility changes reuse the existing list.
        if (isVisible) {
            if (!mHasLoadData) {
                page = 1;
                offset = 0;
                // The loading view is shown, then hidden again by initRecyclerView once the
                // synchronous query returns.
                binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                List<DiaryInfo> diaryList = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);
                // Pinned entries are queried with category id 0 when no category is set, matching
                // the no-category case used elsewhere.
                initRecyclerView(diaryList, DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory != null ? currCategory.getCategoryId() : 0));
                mHasLoadData = true;
            }
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new DiaryListPresenter(this);
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // Adds an 8dp divider in the recyclerView_view_line color between rows.
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider(context, 0, ScreenUtils.dip2px(context, 8), ContextCompat.getColor(context, R.color.recyclerView_view_line), true);
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * 初始化适配数据并且渲染到recyclerView上
     *
     * @param list 不含置顶的列表
     */
    private void initRecyclerView(List<DiaryInfo> list, List<DiaryInfo> topList) {
        // A full page suggests more rows may follow. With 30 rows the load-more view is shown;
        // with 12 it is hidden and the exhausted footer is added instead.
        int totalSize = list.size();
        boolean isShowLoadMoreView = totalSize >= pageSize;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        // Each call builds a new adapter and both wrappers, replacing any earlier ones and their
        // footers, so footer state starts fresh.
        adapter = new DefaultDiaryAdapter(context, userInfo.getUserId(), list, topList, this);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        loadMoreWrapper = new LoadMoreWrapper(headerAndFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

        // In the no-category case the empty view depends only on the unpinned list. Inside a
        // category it appears only when both the unpinned and pinned lists are empty.
        if (currCategory == null || currCategory.getCategoryId() == 0) {
            if (list == null || list.size() == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
            } else
                binding.includeNoData.getRoot().setVisibility(View.GONE);
        } else {
            if (list == null || list.size() == 0) {
                if (topList == null || topList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
                } else
                    binding.includeNoData.getRoot().setVisibility(View.GONE);
            } else
                binding.includeNoData.getRoot().setVisibility(View.GONE);
        }
        loadMoreWrapper.setShowLoadMoreView(isShowLoadMoreView);
        if (!isShowLoadMoreView)
            addFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        List<DiaryInfo> list = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);
        // The query runs right away, but the adapter is changed on the main thread after a 200 ms
        // timer.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (list.size() >= pageSize)
                loadMoreWrapper.setShowLoadMoreView(true);
            else
                loadMoreWrapper.setShowLoadMoreView(false);
            if (list.size() > 0) {
                adapter.addDiaryList(list);
                // Positions are computed after addDiaryList. If the adapter now holds 60 items
                // after adding 30, the insert covers positions 30 to 59.
                loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
            } else
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            if (list.size() < pageSize) {
                // The footer count check keeps the exhausted footer from being added a second
                // time.
                if (headerAndFooterWrapper.getFootersCount() == 0)
                    addFooterView();
            }
        });
    }

    public void addFooterView() {
        try {
            // The footer is inflated with the activity when attached, otherwise with the
            // fragment's stored context. It is given full width and wrapped height, since it is
            // inflated without a parent.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                RecycleviewFooterExhaustedBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.recycleview_footer_exhausted, null, false);
                footerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerAndFooterWrapper.addFootView(footerBinding.getRoot());
            } else {
                RecycleviewFooterExhaustedBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.recycleview_footer_exhausted, null, false);
                footerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerAndFooterWrapper.addFootView(footerBinding.getRoot());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(int position, DiaryInfo diaryInfo) {
        // The current category is passed along with the entry to the reading screen.
        ReadingDiaryActivity.start(getActivity(), diaryInfo, currCategory);
    }

    @Override
    public void onItemLongClick(int position, DiaryInfo diaryInfo) {
        // The action dialog reports the user's choice back through the OnDiaryActionListener
        // callbacks in this fragment.
        DiaryActionDialog.showDiaryActionDialog((AppCompatActivity) getActivity(), diaryInfo, this);
    }

    @Override
    public void onMultiSelectionChange() {
        // The parent gets the adapter's current selected count after each change.
        int selectedCount = adapter.getSelectedItemCount();
        if (onFragmentActionListener != null)
            onFragmentActionListener.onMultiSelectionChange(selectedCount);
    }

    @Override
    public void onSetTop(DiaryInfo diaryInfo, boolean isTop) {
        // Pinning moves an entry between the pinned list and the paged list, so both are reloaded
        // from page 1 with offset reset instead of patched.
        DiaryInfo.setDiaryTop(diaryInfo, isTop);
        page = 1;
        offset = 0;
        List<DiaryInfo> diaryList = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);
        initRecyclerView(diaryList, DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory != null ? currCategory.getCategoryId() : 0));
        // Inside a positive category the parent is told 0; otherwise it gets the entry's own
        // category id.
        if (onFragmentActionListener != null)
            if (currCategory != null && currCategory.getCategoryId() > 0)
                onFragmentActionListener.onDataChange(0);
            else onFragmentActionListener.onDataChange(diaryInfo.getCategoryId());
    }

    @Override
    public void onMoveCategory(DiaryInfo diaryInfo) {
        List<DiaryCategoryInfo> categoryInfoList = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
        // The dialog opens only when the user has at least one category; otherwise a toast asks
        // them to create one.
        if (categoryInfoList.size() > 0)
            MoveToCategoryDialog.showMoveToCategoryDialog((AppCompatActivity) getActivity(), diaryInfo,
                    categoryInfoList, new MoveToCategoryDialog.OnMoveToCategoryListener() {
                        @Override
                        public void onMoveToCategoryDone(DiaryInfo diaryInfo, DiaryCategoryInfo categoryInfo) {
                            // Picking the entry's current category does nothing.
                            if (categoryInfo.getCategoryId() != diaryInfo.getCategoryId()) {
                                DiaryInfo.updateDiaryCategory(diaryInfo.getId(), categoryInfo.getCategoryId());
                                diaryInfo.setCategoryId(categoryInfo.getCategoryId());
                                // Only when viewing a specific category does the moved entry leave
                                // this list. It shifts later pages only if unpinned, because
                                // pinned entries are not in the paged query.
                                if (currCategory != null && currCategory.getCategoryId() != 0 && !diaryInfo.isSetTop())
                                    offset++;
                                // The flag tells the adapter whether the entry is in a category
                                // view or in the no-category list.
                                adapter.updateItem(diaryInfo, currCategory != null && currCategory.getCategoryId() != 0, loadMoreWrapper);
                                checkAdapterEmpty();
                                // Entries with a diaryId of 0 change only locally; the rest are
                                // also sent through the presenter with the user's opt id.
                                if (diaryInfo.getDiaryId() != 0)
                                    presenter.updateDiaryCategory(userInfo.getUserId(), diaryInfo.getDiaryId(), categoryInfo.getCategoryId(), userInfo.getOptId());
                                if (onFragmentActionListener != null)
                                    onFragmentActionListener.onDataChange(-1);
                            }
                        }
                    });
        else
            IToast.show(context, "没有可用日记本，请先创建！");
    }

    @Override
    public void onMultiSelection() {
        // The outermost wrapper is notified so every row rebinds in selection mode. The parent
        // then receives this fragment to route its bulk-action callbacks.
        adapter.setMultiSelection(true);
        loadMoreWrapper.notifyDataSetChanged();
        if (onFragmentActionListener != null)
            onFragmentActionListener.onMultiSelection(this);
    }

    @Override
    public void onDelete(DiaryInfo diaryInfo) {
        TipsDialog.showTipsDialog((BaseActivity) getActivity(), "提示", "确定要删除该篇日记？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                // A pinned entry is not part of the paged query, so deleting it leaves offset
                // unchanged.
                if (!diaryInfo.isSetTop())
                    offset++;
                DiaryInfo.deleteDiaryById(diaryInfo.getId());
                adapter.deleteItem(diaryInfo, loadMoreWrapper);
                checkAdapterEmpty();
                // Only entries with a nonzero diaryId are also deleted through the presenter.
                if (diaryInfo.getDiaryId() != 0)
                    presenter.deleteDiary(userInfo.getUserId(), diaryInfo.getDiaryId(), userInfo.getOptId());
                if (onFragmentActionListener != null)
                    onFragmentActionListener.onDataChange(currCategory != null && currCategory.getCategoryId() > 0 ? 0 : diaryInfo.getCategoryId());
            }

            @Override
            public void onNegativeClickListener() {

            }
        });
    }

    private void checkAdapterEmpty() {
        // The inner adapter's count is checked, so footers and the load-more view are not counted
        // as content.
        if (adapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.includeNoData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared before the category is written, so onCreateView finds only
            // this category plus whatever super adds afterwards.
            outState.clear();
            if (currCategory != null)
                outState.putParcelable("DIARY_CATEGORY_INFO", currCategory);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCloseMultiSelection() {
        // Leaves selection mode and rebinds all rows through the outermost wrapper.
        adapter.setMultiSelection(false);
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onMoveSelectMultiSelection() {
        // A toast is shown if nothing is selected or if no category exists.
        if (adapter.getSelectedItemCount() > 0) {
            List<DiaryCategoryInfo> categoryInfoList = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
            if (categoryInfoList.size() > 0) {
                // Computed before the dialog opens. The dialog gets a null entry, so the lambda
                // works only from the adapter's selection.
                boolean inCategory = currCategory != null && currCategory.getCategoryId() != 0;
                MoveToCategoryDialog.showMoveToCategoryDialog((AppCompatActivity) getActivity(), null, categoryInfoList, (diaryInfo, categoryInfo) -> {
                    List<Long> selectedDiaryIdList = adapter.getSelectedDiaryIdList();
                    List<DiaryInfo> selectedDiaryList = adapter.getSelectedDiaryList();
                    // Each selected entry's category is updated in local storage and in the
                    // in-memory object.
                    for (int i = 0; i < selectedDiaryList.size(); i++) {
                        DiaryInfo.updateDiaryCategory(selectedDiaryList.get(i).getId(), categoryInfo.getCategoryId());
                        selectedDiaryList.get(i).setCategoryId(categoryInfo.getCategoryId());
                    }
                    // Selected entries leave the list only when a specific category is shown. Then
                    // offset grows by the whole selection size.
                    if (inCategory) {
                        adapter.deleteItems(selectedDiaryIdList);
                        offset += selectedDiaryIdList.size();
                    }
                    adapter.setMultiSelection(false);
                    loadMoreWrapper.notifyDataSetChanged();
                    checkAdapterEmpty();
                    if (onFragmentActionListener != null) {
                        // After a bulk move the parent hides its action bar and gets -1.
                        onFragmentActionListener.hideActionBar();
                        onFragmentActionListener.onDataChange(-1);
                    }
                });
            } else
                IToast.show(context, "没有可用日记本，请先创建！");
        } else
            IToast.show(context, "请先选择内容");
    }

    @Override
    public void onDeleteSelectMultiSelection() {
        // With nothing selected only a toast is shown.
        if (adapter.getSelectedItemCount() > 0) {
            TipsDialog.showTipsDialog((BaseActivity) getActivity(), "提示", "确定要删除选中的日记？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    // Both selection lists are read before deleteItems changes the adapter.
                    List<Long> selectedDiaryIdList = adapter.getSelectedDiaryIdList();
                    List<DiaryInfo> selectedDiaryList = adapter.getSelectedDiaryList();
                    for (int i = 0; i < selectedDiaryList.size(); i++) {
                        DiaryInfo.deleteDiaryById(selectedDiaryList.get(i).getId());
                        // Each deleted unpinned row shifts later rows up by one; with page 2 and 3
                        // deletions, the next query uses offset 3 so nothing is returned twice.
                        if (!selectedDiaryList.get(i).isSetTop())
                            offset++;
                    }
                    adapter.deleteItems(selectedDiaryIdList);
                    adapter.setMultiSelection(false);
                    loadMoreWrapper.notifyDataSetChanged();
                    checkAdapterEmpty();
                    // Ids of all selected entries go to the presenter in one call when the
                    // selection is non-empty.
                    if (selectedDiaryList.size() > 0)
                        presenter.deleteDiaryItems(userInfo.getUserId(), selectedDiaryIdList, userInfo.getOptId());
                    if (onFragmentActionListener != null) {
                        onFragmentActionListener.hideActionBar();
                        // Inside a positive category the parent is told 0, otherwise -1.
                        if(currCategory != null && currCategory.getCategoryId() > 0)
                            onFragmentActionListener.onDataChange(0);
                        else onFragmentActionListener.onDataChange(-1);
                    }
                }

                @Override
                public void onNegativeClickListener() {
                }
            });
        } else
            IToast.show(context, "请先选择内容");
    }

    @Override
    public void onExportSelectMultiSelection() {
    }

    /**
     * 重新加载日记列表
     */
    public void reLoadDiaryList() {
        try {
            // Reloads every row loaded so far in one query. At page 3 that is page 1 with size 90,
            // starting from offset 0, since a fresh query already reflects earlier removals.
            int loadSize = page * pageSize;
            offset = 0;
            List<DiaryInfo> list = DiaryInfo.getDiaryList(userInfo.getUserId(), 1, loadSize, offset, currCategory);
            // Fewer rows than requested means the list is exhausted. The load-more view is then
            // hidden and the exhausted footer is added once.
            if (list.size() >= loadSize)
                loadMoreWrapper.setShowLoadMoreView(true);
            else {
                loadMoreWrapper.setShowLoadMoreView(false);
                if (headerAndFooterWrapper.getFootersCount() == 0)
                    addFooterView();
            }
            // page is left unchanged, so the next load-more continues with the following page of
            // 30.
            if (currCategory != null && currCategory.getCategoryId() != 0)
                adapter.reSetData(DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory.getCategoryId()), list);
            else adapter.reSetData(DiaryInfo.getTopDiary(userInfo.getUserId(), 0), list);
            loadMoreWrapper.notifyDataSetChanged();
            checkAdapterEmpty();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK, and request codes other than 1012, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1012 reloads from the first page with no offset and rebuilds
                // the adapter, showing the loading view first.
                case 1012:
                    page = 1;
                    offset = 0;
                    binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    List<DiaryInfo> diaryInfoList = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);
                    initRecyclerView(diaryInfoList, DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory != null ? currCategory.getCategoryId() : 0));
                    break;
            }
        }
    }
}
