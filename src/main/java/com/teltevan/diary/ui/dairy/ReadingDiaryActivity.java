/*
 * Shows the diaries of one notebook, or of all notebooks when none or id 0 is given, as swipeable
 * pages beside a catalogue drawer. Both views are backed by the single diaryInfoList. Opening
 * starts from a given diary: loadDiaryList learns how many diaries are newer and how many are in
 * range, works out which page of limit entries holds the target, loads everything up to that page,
 * and showDiary turns the pager to it. Later pages are appended as the reader nears the end.
 * Sorting, switching notebook, deleting and returning from the editor reload or rebuild the pages.
 * Moves and deletes are applied locally first and sent to the server only for diaries with a
 * non-zero diaryId. Any change makes finish report RESULT_OK.
 */
package com.teltevan.diary.ui.dairy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ActivityReadingDiaryBinding;
import com.teltevan.diary.dialog.MoveToCategoryDialog;
import com.teltevan.diary.dialog.SelectCategoryDialog;
import com.teltevan.diary.dialog.ShareDialog;
import com.teltevan.diary.dialog.SortActionDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.dairy.adapter.DiaryCatalogAdapter;
import com.teltevan.diary.ui.dairy.fm.ReadingDiaryFm;
import com.teltevan.diary.ui.dairy.presenter.ReadingDiaryPresenter;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.umeng.UmengShareLink;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记阅读：左右翻页阅读当前日记本（或全部）中的日记，目录、排序、切换日记本、编辑、分享、移动、删除
 */
public class ReadingDiaryActivity extends BaseActivity implements OnItemClickListener, SortActionDialog.OnSortActionListener,
        SelectCategoryDialog.OnSelectCategoryListener, MoveToCategoryDialog.OnMoveToCategoryListener {
    private ActivityReadingDiaryBinding binding;
    private ReadingDiaryPresenter presenter;
    private DiaryCategoryInfo categoryInfo; // 阅读范围，null或id为0为全部
    private DiaryCatalogAdapter catalogAdapter;
    private List<DiaryInfo> diaryInfoList = new ArrayList<>();
    /**
     * page is the last loaded page, counting from 1, and totalCount is the number of diaries in
     * range; onPageChange uses both to decide when to load more.
     */
    private int page = 1, limit = 20, totalCount = 0;
    private int orderType = 2; // 1 升序，2 降序
    /**
     * Set by a move, a delete or a successful edit; finish turns it into RESULT_OK.
     */
    private boolean isDataChange = false;
    /**
     * True only during rebuildPages, telling getItemPosition to drop every page.
     */
    private boolean isRebuildPages = false;

    public static void start(Activity activity, DiaryInfo diaryInfo, DiaryCategoryInfo categoryInfo) {
        Intent intent = new Intent(activity, ReadingDiaryActivity.class);
        intent.putExtra("DIARY_INFO", diaryInfo);
        intent.putExtra("DIARY_CATEGORY_INFO", categoryInfo);
        activity.startActivityForResult(intent, 1012);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_diary);
        categoryInfo = getIntent().getParcelableExtra("DIARY_CATEGORY_INFO");
        DiaryInfo diaryInfo = getIntent().getParcelableExtra("DIARY_INFO");
        // 列表查询只取了部分字段，按id重新读取整行；搜索词只在传入的对象上
        DiaryInfo fullInfo = diaryInfo != null ? LitePal.find(DiaryInfo.class, diaryInfo.getId()) : null;
        // A missing extra, or a diary no longer in the database, closes the reader before
        // initViews runs.
        if (fullInfo == null) {
            finish();
            return;
        }
        // From here on the reloaded row stands in for the passed object, so the search term has to
        // be copied across.
        fullInfo.setSearchStr(diaryInfo.getSearchStr());
        initViews();
        initEvents();
        loadDiaryList(fullInfo);
    }

    @Override
    protected void initPresenter() {
        presenter = new ReadingDiaryPresenter(this);
    }

    @Override
    protected void initViews() {
        // A category id of 0 is treated the same as no category, meaning the all-diaries view.
        binding.tvCategoryName.setText(categoryInfo != null && categoryInfo.getCategoryId() != 0 ? categoryInfo.getCategoryName() : "全部-不含加密记录");
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        catalogAdapter = new DiaryCatalogAdapter(context, diaryInfoList, this);
        binding.recyclerView.setAdapter(catalogAdapter);
        // With this behaviour only the current page is resumed, which is what BaseFragment's
        // visibility callback depends on.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages are built on demand from the shared list; the state adapter may discard
                // off-screen fragments and rebuild them later.
                return ReadingDiaryFm.getInstance(diaryInfoList.get(position));
            }

            @Override
            public int getCount() {
                return diaryInfoList.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // 删除或重新加载后所有页重建，翻页加载更多时已有页不变
                return isRebuildPages ? PagerAdapter.POSITION_NONE : PagerAdapter.POSITION_UNCHANGED;
            }
        });
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.layoutCatalog.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.layoutChangeCategory.setOnClickListener(v -> SelectCategoryDialog.showSelectCategoryDialog(this, false,
                DiaryCategoryInfo.getCategoryList(userInfo.getUserId()), this));
        binding.layoutSort.setOnClickListener(v -> SortActionDialog.showSortActionDialog(this, this));
        binding.layoutReWrite.setOnClickListener(v -> {
            // Opens the editor for the page shown now; its result is handled in onActivityResult.
            if (getCurrDiary() != null)
                WriteDiaryActivity.startFormDiaryLocalId(this, getCurrDiary().getId());
        });
        binding.layoutShare.setOnClickListener(v -> share());
        binding.layoutActionMore.setOnClickListener(v -> {
            // Index 0 of the two-item menu moves and any other index deletes; the current diary is
            // read again when the item is chosen.
            if (getCurrDiary() != null)
                showStringListDialog(null, new String[]{"移动到日记本", "删除"}, (dialog, which) -> {
                    if (which == 0)
                        moveDiary(getCurrDiary());
                    else
                        deleteDiary(getCurrDiary());
                });
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChange(position);
            }
        });
    }

    /**
     * 加载到diaryInfo所在页为止的日记，并翻到diaryInfo
     */
    private void loadDiaryList(DiaryInfo diaryInfo) {
        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        DiaryInfo.getReadDiaryBaseInfo(userInfo.getUserId(), diaryInfo.getDiaryTime(), diaryInfo.getCreateTime(),
                categoryInfo != null ? categoryInfo.getCategoryId() : 0, orderType, new DiaryInfo.OnLoadReadDataBaseInfoListener() {
                    // Written by the first callback and read by the second, so this relies on
                    // onLoadAfterDiaryCount arriving before onLoadCategoryDiaryCount.
                    int afterCount;

                    @Override
                    public void onLoadAfterDiaryCount(int afterCount) {
                        this.afterCount = afterCount;
                    }

                    @Override
                    public void onLoadCategoryDiaryCount(int categoryCount) {
                        // Every later position label and lazy-load check uses this total.
                        totalCount = categoryCount;
                        // afterCount是更新的日记数，升序时它们排在后面
                        int position = orderType == 1 ? categoryCount - 1 - afterCount : afterCount;
                        // With limit 20, descending order and 45 newer diaries, position is 45 and
                        // page is 45/20+1 = 3. In ascending order with 100 in range and 45 newer,
                        // position is 100-1-45 = 54 and page is again 3. A negative position is
                        // clamped to 0, giving page 1.
                        page = Math.max(position, 0) / limit + 1;
                        diaryInfoList.clear();
                        // One query from the first page with a size of page*limit, so the list is
                        // contiguous from index 0 through the target's page; 3 pages of 20 load 60
                        // entries.
                        diaryInfoList.addAll(DiaryInfo.getDiaryAllInfoList(userInfo.getUserId(), 1, page * limit, 0, categoryInfo, orderType));
                        showDiary(diaryInfo);
                    }
                });
    }

    private void showDiary(DiaryInfo diaryInfo) {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        // Replaces the matching entry with the fully loaded object, so the target page gets every
        // column.
        int index = -1;
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).getId() == diaryInfo.getId()) {
                diaryInfoList.set(i, diaryInfo);
                index = i;
                break;
            }
        }
        // 不在阅读范围内（如不属于所选日记本）时单独加在最前
        if (index < 0) {
            // Counting the added entry keeps the label in step with the list; 20 in range plus
            // this one reads x/21.
            diaryInfoList.add(0, diaryInfo);
            totalCount++;
            index = 0;
        }
        catalogAdapter.notifyDataSetChanged();
        // The whole list was replaced, so every page must be rebuilt; a plain notify would keep
        // stale fragments at unchanged positions.
        rebuildPages();
        // setCurrentItem does not fire onPageSelected when the index is already current, so the
        // label and lazy loading are run directly in that case.
        if (binding.viewPager.getCurrentItem() == index)
            onPageChange(index);
        else
            binding.viewPager.setCurrentItem(index, false);
    }

    private void onPageChange(int position) {
        // Shows a position counted from 1 out of the range total; the third page of 45 reads 3/45.
        binding.tvTitle.setText((position + 1) + "/" + totalCount);
        // 翻到已加载的最后两页时加载下一页
        if (position >= diaryInfoList.size() - 2 && diaryInfoList.size() < totalCount) {
            page++;
            catalogAdapter.addData(DiaryInfo.getDiaryAllInfoList(userInfo.getUserId(), page, limit, 0, categoryInfo, orderType));
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    private void rebuildPages() {
        // The flag is raised only around this synchronous notify, so later appends fall back to
        // POSITION_UNCHANGED.
        isRebuildPages = true;
        binding.viewPager.getAdapter().notifyDataSetChanged();
        isRebuildPages = false;
    }

    private DiaryInfo getCurrDiary() {
        // Callers skip their action when this returns null.
        if (diaryInfoList.isEmpty())
            return null;
        return diaryInfoList.get(binding.viewPager.getCurrentItem());
    }

    /**
     * 目录
     */
    @Override
    public void onItemClick(Object item, int position) {
        // Catalogue rows map one-to-one to pager positions, because both read the same list.
        binding.drawerLayout.closeDrawers();
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onSort(int sortType) {
        // Reloads around the diary shown now, so the reader stays on the same diary in the new
        // order.
        orderType = sortType;
        binding.tvSort.setText(sortType == 1 ? "时间正序" : "时间倒序");
        if (getCurrDiary() != null)
            loadDiaryList(getCurrDiary());
    }

    @Override
    public void onSelectCategory(DiaryCategoryInfo categoryInfo) {
        // Probes the chosen notebook's first page before switching. An empty notebook leaves the
        // view unchanged; otherwise reading restarts at its first diary in the current order.
        List<DiaryInfo> list = DiaryInfo.getDiaryAllInfoList(userInfo.getUserId(), 1, limit, 0, categoryInfo, orderType);
        if (list.isEmpty()) {
            IToast.show(context, "该日记本暂无日记");
            return;
        }
        this.categoryInfo = categoryInfo;
        binding.tvCategoryName.setText(categoryInfo.getCategoryName());
        binding.drawerLayout.closeDrawers();
        loadDiaryList(list.get(0));
    }

    private void moveDiary(DiaryInfo diaryInfo) {
        List<DiaryCategoryInfo> categoryInfoList = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
        if (categoryInfoList.size() > 0)
            MoveToCategoryDialog.showMoveToCategoryDialog(this, diaryInfo, categoryInfoList, this);
        else
            IToast.show(context, "没有可用日记本，请先创建！");
    }

    @Override
    public void onMoveToCategoryDone(DiaryInfo diaryInfo, DiaryCategoryInfo categoryInfo) {
        // Moving to the same notebook does nothing. Otherwise storage, resumed or cached pages
        // showing this diary, list entries with the same id and the catalogue colours are all
        // updated.
        if (categoryInfo.getCategoryId() != diaryInfo.getCategoryId()) {
            DiaryInfo.updateDiaryCategory(diaryInfo.getId(), categoryInfo.getCategoryId());
            diaryInfo.setCategoryId(categoryInfo.getCategoryId());
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ReadingDiaryFm && ((ReadingDiaryFm) fragment).getDiaryInfo().getId() == diaryInfo.getId())
                    ((ReadingDiaryFm) fragment).onCategoryChange(diaryInfo, categoryInfo);
            }
            for (int i = 0; i < diaryInfoList.size(); i++) {
                if (diaryInfoList.get(i).getId() == diaryInfo.getId())
                    diaryInfoList.get(i).setCategoryId(categoryInfo.getCategoryId());
            }
            // Catalogue colours depend on each entry's category, so the colour map is rebuilt
            // before the redraw.
            catalogAdapter.initCategoryColorMap();
            catalogAdapter.notifyDataSetChanged();
            // Only diaries with a non-zero diaryId are reported to the server; the others change
            // locally only.
            if (diaryInfo.getDiaryId() != 0)
                presenter.updateDiaryCategory(diaryInfo.getDiaryId(), categoryInfo.getCategoryId());
            isDataChange = true;
        }
    }

    private void deleteDiary(DiaryInfo diaryInfo) {
        TipsDialog.showTipsDialog(this, "提示", "确定要删除该篇日记？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                DiaryInfo.deleteDiaryById(diaryInfo.getId());
                if (diaryInfo.getDiaryId() != 0)
                    presenter.deleteDiary(diaryInfo.getDiaryId());
                isDataChange = true;
                // indexOf finds the entry, because the object came from getCurrDiary, which reads
                // this same list.
                int position = diaryInfoList.indexOf(diaryInfo);
                diaryInfoList.remove(position);
                // With 60 of 100 loaded and page 3, one deletion leaves 59 of 99. The single entry
                // at page 60 with size 1 is then fetched, restoring 60 loaded entries.
                totalCount--;
                // 已加载页之后的第一篇日记前移了一位，补进来保持分页对齐
                if (diaryInfoList.size() < totalCount)
                    diaryInfoList.addAll(DiaryInfo.getDiaryAllInfoList(userInfo.getUserId(), page * limit, 1, 0, categoryInfo, orderType));
                // Deleting the last diary in range closes the reader, which still reports
                // RESULT_OK.
                if (diaryInfoList.isEmpty()) {
                    finish();
                    return;
                }
                catalogAdapter.notifyDataSetChanged();
                // The pager keeps its index, clamped to the new last page, so the next diary takes
                // the deleted one's place.
                rebuildPages();
                binding.tvTitle.setText((binding.viewPager.getCurrentItem() + 1) + "/" + totalCount);
            }

            @Override
            public void onNegativeClickListener() {
            }
        });
    }

    private void share() {
        // Returns when no dialog was shown.
        ShareDialog shareDialog = ShareDialog.showShareDialog(this, false, null);
        if (shareDialog == null)
            return;
        // The share URL is requested only after a platform is picked, and the link is shared once
        // the URL arrives.
        shareDialog.setSharePlatformCallBack(platform -> presenter.getShareUrl(shareUrl -> {
            UmengShareLink link = new UmengShareLink();
            link.umWeb = new UMWeb(shareUrl);
            link.umShareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA media) {
                }

                @Override
                public void onResult(SHARE_MEDIA media) {
                    IToast.show(context, "分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA media, Throwable throwable) {
                    IToast.show(context, "分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA media) {
                }
            };
            shareDialog.share(platform, link);
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An editor result reloads around the current diary from the database so its edited
        // content and order show. If that diary no longer exists, the view is left as is.
        if (requestCode == 1009 && resultCode == RESULT_OK && getCurrDiary() != null) {
            isDataChange = true;
            DiaryInfo diaryInfo = LitePal.find(DiaryInfo.class, getCurrDiary().getId());
            if (diaryInfo != null)
                loadDiaryList(diaryInfo);
        }
    }

    @Override
    public void finish() {
        // The caller learns only that something changed, not what.
        if (isDataChange) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
