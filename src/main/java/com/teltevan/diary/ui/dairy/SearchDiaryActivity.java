/*
 * Searches the current user's diaries for a keyword, keeps a search history, and lets the user
 * open, pin, move or delete a result. search is the single entry point for a query. It trims and
 * stores the key, updates the history, switches to a loading view and starts
 * DiaryInfo.searchDiary, whose outcome arrives in onSearchDiaryDone or onSearchDiaryError. Result
 * actions update the local store and the adapter row first, and they call the presenter only for
 * diaries with a non-zero diaryId. Every change, including edits reported back from the reading
 * page, sets isDataChange, which finish turns into RESULT_OK.
 */
package com.teltevan.diary.ui.dairy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ActivitySearchDiaryBinding;
import com.teltevan.diary.dialog.MoveToCategoryDialog;
import com.teltevan.diary.dialog.SearchDiaryActionDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.SearchHistoryInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.dairy.adapter.SearchHistoryAdapter;
import com.teltevan.diary.ui.dairy.adapter.SearchResultDiaryAdapter;
import com.teltevan.diary.ui.dairy.presenter.SearchDiaryPresenter;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.utils.IToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索日记：标题、摘要、正文中查找关键字，结果中高亮关键字；保存搜索历史；长按结果可置顶、移动、删除
 */
public class SearchDiaryActivity extends BaseActivity implements DiaryInfo.OnSearchDiaryListener, OnDiaryItemClickListener,
        OnItemClickListener, SearchDiaryActionDialog.OnDiaryActionListener, MoveToCategoryDialog.OnMoveToCategoryListener {
    private ActivitySearchDiaryBinding binding;
    private SearchDiaryPresenter presenter;
    private SearchHistoryAdapter historyAdapter;
    private SearchResultDiaryAdapter resultAdapter;
    /**
     * Holds the last accepted query, already trimmed; it is copied onto each result and reused to
     * repeat the search after the reading page reports a change.
     */
    private String searchKey;
    private boolean isDataChange = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchDiaryActivity.class);
        // The caller gets RESULT_OK under request code 1021 only when a diary was changed here.
        activity.startActivityForResult(intent, 1021);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_diary);
        initViews();
        initEvents();
    }

    @Override
    protected void initPresenter() {
        presenter = new SearchDiaryPresenter(this);
    }

    @Override
    protected void initViews() {
        binding.historyRecyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        historyAdapter = new SearchHistoryAdapter(context, SearchHistoryInfo.getHistoryList(userInfo.getUserId()), this);
        binding.historyRecyclerView.setAdapter(historyAdapter);
        // The history panel is visible only when at least one entry exists. search hides it again,
        // so it shows only before the first query.
        binding.layoutHistory.setVisibility(historyAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // Starts empty; onSearchDiaryDone replaces its contents with each result set.
        resultAdapter = new SearchResultDiaryAdapter(context, userInfo.getUserId(), new ArrayList<>(), this);
        binding.recyclerView.setAdapter(resultAdapter);
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        // The search button and the keyboard's search action both pass the raw field text to the
        // same method; trimming and the empty check happen inside search.
        binding.tvSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString()));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.getText().toString());
                return true;
            }
            // Other editor actions are not consumed, so their default handling still runs.
            return false;
        });
        binding.layoutClearHistory.setOnClickListener(v -> {
            // Clears the stored history and the adapter together, so the panel cannot show stale
            // entries if it becomes visible again.
            SearchHistoryInfo.deleteAllHistory(userInfo.getUserId());
            historyAdapter.setHistoryInfoList(new ArrayList<>());
            historyAdapter.notifyDataSetChanged();
            binding.layoutHistory.setVisibility(View.GONE);
        });
    }

    private void search(String key) {
        // Trimming comes first, so input made only of spaces counts as empty and is rejected, and
        // "  cat " is saved and searched as "cat".
        key = key.trim();
        if (key.isEmpty()) {
            IToast.show(context, "请输入搜索内容");
            return;
        }
        searchKey = key;
        // The keyboard is hidden only for accepted queries, so an empty input leaves it open.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        // 同样的搜索词只保留一条，移到最前
        SearchHistoryInfo.saveHistory(userInfo.getUserId(), key);
        // The history is read again after saving, so the adapter shows the store's order with the
        // new key first.
        historyAdapter.setHistoryInfoList(SearchHistoryInfo.getHistoryList(userInfo.getUserId()));
        historyAdapter.notifyDataSetChanged();

        // All content views are hidden while loading; the done callback decides whether the list
        // or the no-data text appears.
        binding.layoutHistory.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);
        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        DiaryInfo.searchDiary(this, userInfo.getUserId(), key, this);
    }

    @Override
    public void onSearchDiaryDone(List<DiaryInfo> datas) {
        // Each result is tagged with whatever searchKey holds when this callback runs.
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        // 阅读页用searchStr高亮关键字
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSearchStr(searchKey);
        }
        resultAdapter.setDataList(datas);
        resultAdapter.notifyDataSetChanged();
        checkResultEmpty();
    }

    @Override
    public void onSearchDiaryError(String errMsg) {
        // Only the loading view is hidden here. search already hid the list and the no-data text,
        // so after an error the area stays blank apart from the toast.
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        IToast.show(context, errMsg);
    }

    private void checkResultEmpty() {
        // Exactly one of the result list and the no-data text ends up visible.
        if (resultAdapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索历史
     */
    @Override
    public void onItemClick(Object item, int position) {
        // Handles taps on the history list; taps on results arrive at the overload that takes a
        // position and a DiaryInfo.
        String text = ((SearchHistoryInfo) item).getSearchText();
        binding.etSearch.setText(text);
        // Puts the cursor after the refilled text before searching it, and that search also moves
        // this key to the front of the history.
        binding.etSearch.setSelection(text.length());
        search(text);
    }

    @Override
    public void onItemClick(int position, DiaryInfo diaryInfo) {
        ReadingDiaryActivity.start(this, diaryInfo, null);
    }

    @Override
    public void onItemLongClick(int position, DiaryInfo diaryInfo) {
        SearchDiaryActionDialog.showDiaryActionDialog(this, diaryInfo, this);
    }

    @Override
    public void onMultiSelectionChange() {
    }

    @Override
    public void onSetTop(DiaryInfo diaryInfo, boolean isSetTop) {
        // The store is updated first, then the in-memory object, so the adapter redraws the row
        // with the new pin state; no server request is made for pinning.
        DiaryInfo.setDiaryTop(diaryInfo, isSetTop);
        diaryInfo.setSetTop(isSetTop);
        resultAdapter.updateItem(diaryInfo);
        isDataChange = true;
    }

    @Override
    public void onMoveCategory(DiaryInfo diaryInfo) {
        List<DiaryCategoryInfo> categoryInfoList = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
        // The move dialog opens only when the user has at least one notebook; otherwise a toast
        // asks them to create one.
        if (categoryInfoList.size() > 0)
            MoveToCategoryDialog.showMoveToCategoryDialog(this, diaryInfo, categoryInfoList, this);
        else
            IToast.show(context, "没有可用日记本，请先创建！");
    }

    @Override
    public void onMoveToCategoryDone(DiaryInfo diaryInfo, DiaryCategoryInfo categoryInfo) {
        // Picking the notebook the diary is already in does nothing. For example, choosing
        // categoryId 3 for a diary already in 3 causes no store write, no server call and no
        // change to isDataChange.
        if (categoryInfo.getCategoryId() != diaryInfo.getCategoryId()) {
            DiaryInfo.updateDiaryCategory(diaryInfo.getId(), categoryInfo.getCategoryId());
            diaryInfo.setCategoryId(categoryInfo.getCategoryId());
            resultAdapter.updateItem(diaryInfo);
            // Only uploaded diaries, those with a non-zero diaryId, are moved on the server, and
            // the user's optId is sent along.
            if (diaryInfo.getDiaryId() != 0)
                presenter.updateDiaryCategory(userInfo.getUserId(), diaryInfo.getDiaryId(), categoryInfo.getCategoryId(), userInfo.getOptId());
            isDataChange = true;
        }
    }

    @Override
    public void onDelete(DiaryInfo diaryInfo) {
        TipsDialog.showTipsDialog(this, "提示", "确定要删除该篇日记？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                // The local row is deleted and the result row removed before any server request,
                // so the list updates even for local-only diaries that send none.
                DiaryInfo.deleteDiaryById(diaryInfo.getId());
                resultAdapter.deleteItem(diaryInfo);
                checkResultEmpty();
                if (diaryInfo.getDiaryId() != 0)
                    presenter.deleteDiary(userInfo.getUserId(), diaryInfo.getDiaryId(), userInfo.getOptId());
                isDataChange = true;
            }

            @Override
            public void onNegativeClickListener() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 阅读页中改动过日记（编辑、移动、删除），重新搜索
        if (requestCode == 1012 && resultCode == RESULT_OK) {
            // searchKey is set at this point, because results, the only route to the reading page,
            // appear only after search has accepted a key; the repeat search also saves that key
            // to the history again.
            isDataChange = true;
            search(searchKey);
        }
    }

    @Override
    public void finish() {
        // Without a change the result stays unset, so the caller does not refresh.
        if (isDataChange) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
