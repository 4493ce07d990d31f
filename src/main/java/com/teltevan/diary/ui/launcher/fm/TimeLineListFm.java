/*
 * Shows one user's diaries as a paged timeline, optionally limited to one category, and applies
 * pin, move and delete actions chosen from dialogs. Loading starts the first time the fragment
 * becomes visible: pinned diaries and the first page go to initRecyclerView, which wraps the
 * adapter in a header/footer wrapper and then a load-more wrapper. Load-more requests advance page
 * and pass offset, a count of removals since the last reset, to each local page query. Each edit
 * updates the local store, the adapter and offset, then calls checkAdapterEmpty, may sync through
 * the presenter, and reports to the parent via onDataChange.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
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
import com.teltevan.diary.ui.launcher.fm.adapter.TimeLineDiaryAdapter;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.ui.launcher.fm.listener.OnFragmentActionListener;
import com.teltevan.diary.ui.launcher.fm.listener.OnHomePagerActionListener;
import com.teltevan.diary.ui.launcher.fm.presenter.DiaryListPresenter;
import com.teltevan.diary.utils.IToast;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeLineListFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, OnDiaryItemClickListener, DiaryActionDialog.OnDiaryActionListener, OnHomePagerActionListener {

    /**
     * Assigned only when rootView is still null in onCreateView, so a reused view keeps its first
     * binding.
     */
    private FmDiaryListBinding binding;
    private UserInfo userInfo;
    /**
     * Null or category id 0 means the all-diaries view; any other id is a single category, which
     * changes the empty-state rule and makes moved diaries leave the list.
     */
    private DiaryCategoryInfo currCategory;

    /**
     * One-based page number; incremented on each load-more, reset to 1 on full rebuilds, and used
     * by reLoadDiaryList to size its single refresh query.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Reset to 0 on every rebuild and refresh; raised only for non-pinned deletes and for moves
     * out of a specific category.
     */
    private int offset = 0; //添加、移动、删除的个数

    private TimeLineDiaryAdapter adapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Outermost adapter set on the RecyclerView; notify calls go through it so footer and
     * load-more positions are included.
     */
    private LoadMoreWrapper loadMoreWrapper;

    private DiaryListPresenter presenter;

    /**
     * Comes from getInstance, or falls back to the parent fragment in onCreateView.
     */
    private OnFragmentActionListener onFragmentActionListener;

    public TimeLineListFm() {

    }

    /**
     * Sets fields directly instead of using an arguments Bundle, so after a restore currCategory
     * comes from saved state and the listener from the parent fragment.
     */
    public static TimeLineListFm getInstance(DiaryCategoryInfo categoryInfo, OnFragmentActionListener listener) {
        TimeLineListFm fm = new TimeLineListFm();
        fm.currCategory = categoryInfo;
        fm.onFragmentActionListener = listener;
        return fm;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores only when the field is empty, so a category set through getInstance takes
        // precedence.
        if (savedInstanceState != null && currCategory == null) {
            currCategory = savedInstanceState.getParcelable("DIARY_CATEGORY_INFO");
        }

        if (onFragmentActionListener == null) {
            // The cast throws if the parent fragment does not implement OnFragmentActionListener;
            // with no parent the field stays null and every callback is skipped.
            onFragmentActionListener = (OnFragmentActionListener) getParentFragment();
        }

        // Views are built once per instance, so initViews and initEvents do not run again when the
        // fragment view is requested a second time.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_diary_list, container, false);
            rootView = binding.getRoot();
            userInfo = UserStore.getInstance(context).getUser();

            initViews();
            initEvents();
        }

        return rootView;
    }

    @Override
    protected void initPresenter() {
        presenter = new DiaryListPresenter(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // mHasLoadData makes this full load happen only on the first visible change; later
        // visibility changes keep the current list.
        if (isVisible && !mHasLoadData) {
            page = 1;
            offset = 0;
            binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);

            List<DiaryInfo> diaryInfos = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);
            // Pinned diaries come from a separate query; category id 0 is passed for the
            // all-diaries view.
            initRecyclerView(diaryInfos,
                    DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory != null ? currCategory.getCategoryId() : 0));
            mHasLoadData = true;
        }
    }

    @Override
    protected void initViews() {
        binding.includeNoData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
    }

    private void initRecyclerView(List<DiaryInfo> diaryList, List<DiaryInfo> topDiaryList) {
        // size() is read before any null check, so diaryList must be non-null. With pageSize 30, a
        // 30-row page shows the load-more spinner; 29 rows hide it and add the exhausted footer.
        boolean showLoadMoreView = (diaryList.size() >= pageSize);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.includeLoading.getRoot().setVisibility(View.GONE);

        adapter = new TimeLineDiaryAdapter(context, userInfo.getUserId(), diaryList, topDiaryList, this);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        //先添加头部再添加加载更多布局
        loadMoreWrapper = new LoadMoreWrapper<>(headerAndFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setOnLoadMoreListener(this);

        // A new adapter and both wrappers replace the old ones on every call, so a rebuild starts
        // with no footer.
        binding.recyclerView.setAdapter(loadMoreWrapper);

        // In the all-diaries view emptiness depends only on diaryList; in a category view, pinned
        // diaries alone keep the list visible.
        if (currCategory == null || currCategory.getCategoryId() == 0) {
            //默认全部日志本
            if (diaryList == null || diaryList.size() == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.includeNoData.getRoot().setVisibility(View.GONE);
            }
        } else {
            if ((diaryList == null || diaryList.size() == 0)) {
                if (topDiaryList == null || topDiaryList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.includeNoData.getRoot().setVisibility(View.GONE);
                }
            } else {
                binding.includeNoData.getRoot().setVisibility(View.GONE);
            }
        }

        loadMoreWrapper.setShowLoadMoreView(showLoadMoreView);
        if (!showLoadMoreView) {
            addFooterView();
        }
    }

    /**
     * Inflates the exhausted footer from the activity when attached, otherwise from the fragment's
     * context; any exception is swallowed, leaving no footer. Callers other than initRecyclerView
     * check getFootersCount first to avoid duplicates.
     */
    public void addFooterView() {
        try {
            FragmentActivity activity = getActivity();
            if (null != activity) {
                RecycleviewFooterExhaustedBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                        R.layout.recycleview_footer_exhausted, null, false);
                footerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerAndFooterWrapper.addFootView(footerBinding.getRoot());
            } else {
                RecycleviewFooterExhaustedBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.recycleview_footer_exhausted, null, false);
                footerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerAndFooterWrapper.addFootView(footerBinding.getRoot());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first means only the category parcel and whatever the superclass writes are
            // saved.
            outState.clear();
            if (currCategory != null) {
                outState.putParcelable("DIARY_CATEGORY_INFO", currCategory);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter advances before the query and is not rolled back when the query returns
        // nothing.
        page++;
        List<DiaryInfo> diaryList = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);

        // The query runs synchronously on the calling thread; its result is applied after a 200 ms
        // timer on the main thread. Example: page 2 returns 12 rows with pageSize 30, so the
        // spinner hides, 12 rows are appended and the exhausted footer is added if none exists.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (diaryList.size() >= pageSize) {
                loadMoreWrapper.setShowLoadMoreView(true);
            } else {
                loadMoreWrapper.setShowLoadMoreView(false);
            }

            if (diaryList.size() > 0) {
                adapter.addDiaryList(diaryList);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                //如果没有数据，则提示无更多数据
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }

            if (diaryList.size() < pageSize) {
                //addFooterView只添加一次
                if (headerAndFooterWrapper.getFootersCount() == 0) {
                    addFooterView();
                }
            }
        });
    }

    @Override
    public void onCloseMultiSelection() {
        // Leaves multi-select mode and redraws through the outer wrapper so every row drops its
        // selection state.
        adapter.setMultiSelection(false);
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onExportSelectMultiSelection() {

    }

    @Override
    public void onMoveSelectMultiSelection() {
        if (adapter.getSelectedItemCount() > 0) {
            //判断是否有可用的日志本
            List<DiaryCategoryInfo> categoryInfos = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
            if (categoryInfos.size() > 0) {
                // Captured before the dialog opens: in a specific category moved diaries leave
                // this list and count toward offset; in the all-diaries view they stay with an
                // updated category.
                boolean isRemove = (currCategory != null && currCategory.getCategoryId() != 0);

                // Passing null as the diary opens the dialog for the whole selection; the
                // callback's diary argument is not used.
                MoveToCategoryDialog.showMoveToCategoryDialog((AppCompatActivity) getActivity(), null, categoryInfos, (diaryInfo, newCategoryInfo) -> {
                    List<Long> diaryIdList = adapter.getSelectedDiaryIdList();
                    List<DiaryInfo> diaryList = adapter.getSelectedDiaryList();
                    // Each selected diary is updated both in the local store and in the in-memory
                    // object the adapter holds.
                    for (int i = 0; i < diaryList.size(); i++) {
                        //更新所属的日志本
                        DiaryInfo.updateDiaryCategory(diaryList.get(i).getId(), newCategoryInfo.getCategoryId());
                        diaryList.get(i).setCategoryId(newCategoryInfo.getCategoryId());
                    }

                    //仅在指定日志本移动时，需要移除item
                    if (isRemove) {
                        adapter.deleteItems(diaryIdList);
                        offset = offset + diaryIdList.size();
                    }

                    adapter.setMultiSelection(false);
                    loadMoreWrapper.notifyDataSetChanged();

                    checkAdapterEmpty();

                    // Reports -1 to the parent after a multi-select move.
                    if (onFragmentActionListener != null) {
                        onFragmentActionListener.hideActionBar();
                        onFragmentActionListener.onDataChange(-1);
                    }
                });
            } else {
                IToast.show(context, "没有可用日记本，请先创建！");
            }
        } else {
            IToast.show(context, "请先选择内容");
        }
    }

    @Override
    public void onDeleteSelectMultiSelection() {
        if (adapter.getSelectedItemCount() > 0) {
            TipsDialog.showTipsDialog((BaseActivity) getActivity(), "提示", "确定要删除选中的日记？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    List<Long> diaryIdList = adapter.getSelectedDiaryIdList();
                    List<DiaryInfo> diaryList = adapter.getSelectedDiaryList();
                    // Every selected diary is deleted locally, but offset counts only the
                    // non-pinned ones, matching the separate pinned list from getTopDiary.
                    for (int i = 0; i < diaryList.size(); i++) {
                        DiaryInfo.deleteDiaryById(diaryList.get(i).getId());
                        if (!diaryList.get(i).isSetTop())
                            offset++;
                    }

                    adapter.deleteItems(diaryIdList);
                    adapter.setMultiSelection(false);
                    loadMoreWrapper.notifyDataSetChanged();

                    checkAdapterEmpty();

                    if (diaryList.size() > 0) {
                        // Remote deletion gets the whole id list in one presenter call.
                        presenter.deleteDiaryItems(userInfo.getUserId(), diaryIdList, userInfo.getOptId());
                    }

                    if (onFragmentActionListener != null) {
                        onFragmentActionListener.hideActionBar();
                        // A specific category view reports 0; the all-diaries view reports -1.
                        if (currCategory != null && currCategory.getCategoryId() > 0) {
                            onFragmentActionListener.onDataChange(0L);
                        } else {
                            onFragmentActionListener.onDataChange(-1L);
                        }
                    }
                }

                @Override
                public void onNegativeClickListener() {

                }
            });
        } else {
            IToast.show(context, "请先选择内容");
        }
    }

    /**
     * 刷新日志列表
     */
    public void reLoadDiaryList() {
        // Refreshes in place by asking for page 1 with size page * pageSize, so everything loaded
        // so far returns in one query; for page 3 that is 90 rows. page is left unchanged, so the
        // next load-more requests page 4 of size 30. Exceptions are swallowed, so a call before
        // the list exists does nothing.
        try {
            //每次刷新页面大小根据当前页码重置下
            int pageSizeRefresh = page * pageSize;
            //每次刷新重置offset为0
            offset = 0;
            List<DiaryInfo> diaryList = DiaryInfo.getDiaryList(userInfo.getUserId(), 1, pageSizeRefresh, offset, currCategory);
            // A full 90-row result keeps the spinner; fewer rows hide it and add the exhausted
            // footer once.
            if (diaryList.size() >= pageSizeRefresh) {
                loadMoreWrapper.setShowLoadMoreView(true);
            } else {
                loadMoreWrapper.setShowLoadMoreView(false);

                if (headerAndFooterWrapper.getFootersCount() == 0) {
                    addFooterView();
                }
            }

            if (currCategory != null && currCategory.getCategoryId() != 0) {
                // Pinned diaries for the current category, or for id 0 in the all-diaries view,
                // replace the adapter's data together with the regular list.
                adapter.reSetData(DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory.getCategoryId()), diaryList);
            } else {
                adapter.reSetData(DiaryInfo.getTopDiary(userInfo.getUserId(), 0), diaryList);
            }

            loadMoreWrapper.notifyDataSetChanged();

            checkAdapterEmpty();
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClick(int position, DiaryInfo diaryInfo) {
        // Opens the reading screen with the current category, which may be null.
        ReadingDiaryActivity.start(getActivity(), diaryInfo, currCategory);
    }

    @Override
    public void onItemLongClick(int position, DiaryInfo diaryInfo) {
        // The action dialog reports back through onSetTop, onMoveCategory, onMultiSelection or
        // onDelete on this fragment.
        DiaryActionDialog.showDiaryActionDialog((AppCompatActivity) getActivity(), diaryInfo, this);
    }

    @Override
    public void onMultiSelectionChange() {
        // Forwards the current selection count to the parent so it can update its action bar.
        int checkedCount = adapter.getSelectedItemCount();
        if (onFragmentActionListener != null) {
            onFragmentActionListener.onMultiSelectionChange(checkedCount);
        }
    }

    @Override
    public void onSetTop(DiaryInfo diaryInfo, boolean isTop) {
        // Pinning moves a diary between the pinned list and the paged list, so the whole list is
        // rebuilt from page 1 with offset 0 instead of being edited in place.
        DiaryInfo.setDiaryTop(diaryInfo, isTop);

        page = 1;
        offset = 0;
        List<DiaryInfo> diaryInfos = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);
        initRecyclerView(diaryInfos, DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory != null ? currCategory.getCategoryId() : 0));

        if (onFragmentActionListener != null) {
            // A specific category view reports 0; otherwise the toggled diary's category id is
            // reported.
            if (currCategory != null && currCategory.getCategoryId() > 0) {
                onFragmentActionListener.onDataChange(0L);
            } else {
                onFragmentActionListener.onDataChange(diaryInfo.getCategoryId());
            }
        }
    }

    @Override
    public void onMoveCategory(DiaryInfo diaryInfo) {
        List<DiaryCategoryInfo> categoryInfos = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
        if (categoryInfos.size() > 0) {
            MoveToCategoryDialog.showMoveToCategoryDialog((AppCompatActivity) getActivity(), diaryInfo, categoryInfos, (movedDiary, newCategoryInfo) -> {
                //更新所属的日志本
                if (newCategoryInfo.getCategoryId() != movedDiary.getCategoryId().longValue()) {
                    DiaryInfo.updateDiaryCategory(movedDiary.getId(), newCategoryInfo.getCategoryId());
                    movedDiary.setCategoryId(newCategoryInfo.getCategoryId());
                    // Only a non-pinned diary leaving a specific category shifts later pages, so
                    // only that case raises offset.
                    if (currCategory != null && currCategory.getCategoryId() != 0 && !movedDiary.isSetTop())
                        offset++;

                    //判断是否需要移除这一项
                    adapter.updateItem(movedDiary, (currCategory != null && currCategory.getCategoryId() != 0), loadMoreWrapper);
                    checkAdapterEmpty();

                    // Remote sync runs only when getDiaryId is non-zero; the local update above
                    // always runs.
                    if (movedDiary.getDiaryId() != 0) {
                        presenter.updateDiaryCategory(userInfo.getUserId(), movedDiary.getDiaryId(), newCategoryInfo.getCategoryId(), userInfo.getOptId());
                    }

                    if (onFragmentActionListener != null) {
                        onFragmentActionListener.onDataChange(-1);
                    }
                }

            });
        } else {
            IToast.show(context, "没有可用日记本，请先创建！");
        }
    }

    @Override
    public void onMultiSelection() {
        // Turns on selection mode and hands this fragment to the parent, which then sends the
        // multi-select callbacks above.
        adapter.setMultiSelection(true);
        loadMoreWrapper.notifyDataSetChanged();

        if (onFragmentActionListener != null) {
            onFragmentActionListener.onMultiSelection(this);
        }
    }

    @Override
    public void onDelete(DiaryInfo diaryInfo) {
        TipsDialog.showTipsDialog((BaseActivity) getActivity(), "提示", "确定要删除该篇日记？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                // offset is raised before the local delete, and only for a non-pinned diary.
                if (!diaryInfo.isSetTop())
                    offset++;
                DiaryInfo.deleteDiaryById(diaryInfo.getId());
                adapter.deleteItem(diaryInfo, loadMoreWrapper);
                checkAdapterEmpty();

                if (diaryInfo.getDiaryId() != 0) {
                    presenter.deleteDiary(userInfo.getUserId(), diaryInfo.getDiaryId(), userInfo.getOptId());
                }

                if (onFragmentActionListener != null) {
                    // Reports 0 in a specific category view, otherwise the deleted diary's
                    // category id.
                    onFragmentActionListener.onDataChange(currCategory != null && currCategory.getCategoryId() > 0 ? 0 : diaryInfo.getCategoryId());
                }
            }

            @Override
            public void onNegativeClickListener() {

            }
        });
    }

    /**
     * Counts only the inner adapter's items, so footer and load-more views never make the list
     * look non-empty; unlike initRecyclerView it also shows the list again when items return.
     */
    private void checkAdapterEmpty() {
        if (adapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.includeNoData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code or request code leaves the list as it is; mHasLoadData is not
        // touched here.
        if (resultCode == Activity.RESULT_OK) {
            // After a result for request 1012, paging restarts from page 1 with no offset, and
            // the list is rebuilt.
            if (requestCode == 1012) {
                page = 1;
                offset = 0;
                binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);

                List<DiaryInfo> diaryInfos = DiaryInfo.getDiaryList(userInfo.getUserId(), page, pageSize, offset, currCategory);
                initRecyclerView(diaryInfos,
                        DiaryInfo.getTopDiary(userInfo.getUserId(), currCategory != null ? currCategory.getCategoryId() : 0));
            }
        }
    }
}
