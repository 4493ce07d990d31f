/*
 * Runs the diary home screen: one swipeable page per diary category plus an "all" page, the sync
 * of the local diary store with the server, and a multi-select toolbar for the child lists. On
 * first visibility it checks the per-user sync timestamp in preferences. With no timestamp it
 * downloads every page from the server and saves it locally. Otherwise it shows local data at once
 * and asks the presenter for changes since that time. Presenter results come back through
 * loadDiarySuccess, loadDiaryError, syncDiarySuccess and syncDiaryError. The isDataLoading flag
 * stops pull-to-refresh and returning-activity reloads from running while a load is in progress.
 */
package com.teltevan.diary.ui.launcher.fm;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.FmIndexHomeBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.SyncDataInfo;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.ui.dairy.CalendarActivity;
import com.teltevan.diary.ui.dairy.ReadingDiaryActivity;
import com.teltevan.diary.ui.dairy.SearchDiaryActivity;
import com.teltevan.diary.ui.launcher.fm.listener.OnFragmentActionListener;
import com.teltevan.diary.ui.launcher.fm.listener.OnHomePagerActionListener;
import com.teltevan.diary.ui.launcher.fm.presenter.IndexHomePresenter;
import com.teltevan.diary.ui.launcher.fm.syncdata.SyncCategoryHandler;
import com.teltevan.diary.ui.launcher.fm.syncdata.SyncDiaryHandler;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ScreenUtils;
import com.teltevan.diary.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 首页
 */
public class IndexHomeFm extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnFragmentActionListener {
    /**
     * Inflated only once, in onCreateView, and reused whenever the view is requested again,
     * because rootView is cached.
     */
    private FmIndexHomeBinding binding;
    /**
     * Set by a child list when it starts multi-select; it receives move, delete and close actions.
     * It stays null until then, so each use checks for null.
     */
    private OnHomePagerActionListener onHomePagerActionListener;

    private ISharedPreferences iShared;
    private UserStore userStore;
    private UserInfo userInfo;
    private VipStore vipStore;
    /**
     * Source of both the pages and the tab titles. After showDiaryList, index 0 always holds the
     * synthetic "全部" entry with id 0. The pager adapters read this field when a page is created,
     * not when the adapter is built.
     */
    private List<DiaryCategoryInfo> categoryInfoList;

    //日记首页列表展示样式
    private int listStyleCode;
    //数据是否变更需要更新界面
    private boolean reShowView = false;

    /**
     * Lets other code ask for a full rebuild; the flag is used and cleared the next time this
     * fragment becomes visible.
     */
    public void setReShowView(boolean reShowView) {
        this.reShowView = reShowView;
    }

    /**
     * Created in initPresenter; every server request and local cleanup goes through it.
     */
    private IndexHomePresenter presenter;
    /**
     * page starts at 1 and goes up by one for each full page in the first-run download; a page
     * with pageSize or more diaries triggers another request.
     */
    private int page = 1, pageSize = 100;   //分页信息
    /**
     * Collects the pages of the first-run download across loadDiarySuccess calls; it is null until
     * the first page arrives.
     */
    private SyncDataInfo dataInfo = null;   //分页数据
    /**
     * Set true in initEvents before either sync path starts. It is cleared when the first-run save
     * finishes, when a sync ends, or by showDiaryList(false, ...). onRefresh and onActivityResult
     * do nothing while it is true.
     */
    private boolean isDataLoading = false;  //数据正在加载中
    private Typeface typeface;

    public static IndexHomeFm getInstance() {
        return new IndexHomeFm();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The stores are fetched here because initViews and initEvents run later, from
        // onFragmentVisibleChange, and use iShared, vipStore and userInfo.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_index_home, container, false);
            rootView = binding.getRoot();

            iShared = ISharedPreferences.getInstance(context);
            userStore = UserStore.getInstance(context);
            vipStore = VipStore.getInstance(context);
            // Read once; its user id builds the sync timestamp key and selects which categories
            // are queried.
            userInfo = userStore.getUser();
        }
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The first visible call builds views and starts syncing, once only, through mHasLoadData.
        // A later visible call with reShowView set rebuilds the pages from local data without
        // contacting the server.
        if (isVisible && !mHasLoadData) {
            this.initViews();
            this.initEvents();
            mHasLoadData = true;
        } else {
            if (reShowView && isVisible) {
                reShowView = false;
                this.showDiaryList(false, false);
            }
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initViews() {
        // Loaded once here and applied to every tab title created in initTabLayout.
        typeface = FileUtil.getTypeface(iShared);

        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        binding.layoutToolbar.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        // Two-digit day of month for the calendar entry, for example "07".
        binding.tvDay.setText(TimeUtils.getDate(System.currentTimeMillis(), "dd"));

        // Page swiping is on by default; showToolbarAction turns it off and the end of the hide
        // animation turns it back on.
        binding.viewPager.setScanScroll(true);
    }

    @Override
    protected void initEvents() {
        binding.swipeLayout.setOnRefreshListener(this);

        binding.layoutActionBack.setOnClickListener(view -> {
            // The same fast double-click guard is used on every clickable view here, so a quick
            // second tap is ignored.
            if (DoubleClickUtils.isFastDoubleClick())
                return;
            hideToolbarAction();
        });

        binding.tvMove.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick())
                return;

            // Move and delete are carried out by the child list that began multi-select; before
            // any child has registered, these taps do nothing.
            if (onHomePagerActionListener != null)
                onHomePagerActionListener.onMoveSelectMultiSelection();
        });

        binding.tvDelete.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick())
                return;

            if (onHomePagerActionListener != null)
                onHomePagerActionListener.onDeleteSelectMultiSelection();
        });

        // The key includes the user id, so each account has its own timestamp. A value of 0 means
        // no completed sync: either a first run, or a reset after a failed local save.
        long lastSyncTime = iShared.getLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), 0);
        isDataLoading = true;
        // First-run path: refresh is disabled and a loading overlay is shown until the full
        // download is saved. The result arrives in loadDiarySuccess or loadDiaryError.
        if (lastSyncTime == 0) {
            //因为没有数据，此时不允许用户下拉刷新
            binding.swipeLayout.setEnabled(false);
            binding.includeLoading.tvLoadText.setText("正在同步数据...");
            binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
            //去服务器下载数据
            presenter.loadDiaryData(page, pageSize);
        } else {
            // Incremental path: the refresh spinner shows while the local lists are drawn at once.
            // Only the changes since lastSyncTime are then requested, and the answer arrives in
            // syncDiarySuccess or syncDiaryError.
            binding.swipeLayout.setRefreshing(true);
            binding.includeLoading.getRoot().setVisibility(View.GONE);
            //先显示本地数据
            this.showDiaryList(true, false);
            presenter.syncDiaryData(lastSyncTime);
        }
        binding.layoutCalendar.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick())
                return;
            CalendarActivity.start(getActivity());
        });
        binding.layoutSearch.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick())
                return;
            SearchDiaryActivity.start(getActivity());
        });
    }

    /**
     * Builds a warning for a diary whose local images are gone, so it cannot be synced. The
     * message has the title line if a title exists, then the sketch text cut to 30 characters. A
     * 45-character sketch shows its first 30 characters followed by "...", while a 20-character
     * one is shown whole. The write date comes last.
     */
    public void showUpdateDiaryErrorDialog(DiaryInfo diaryInfo) {
        StringBuilder contentText = new StringBuilder();
        if (!TextUtils.isEmpty(diaryInfo.getTitle()))
            contentText.append("标题为：" + diaryInfo.getTitle() + "\n");

        if (!TextUtils.isEmpty(diaryInfo.getSketchText())) {
            contentText.append("内容为：");
            if (diaryInfo.getSketchText().length() > 30)
                contentText.append(diaryInfo.getSketchText().substring(0, 30) + "...\n");
            else
                contentText.append(diaryInfo.getSketchText() + "\n");
        }

        contentText.append("写于 " + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy年MM月dd日 HH:mm") + " 的日记本地图片资源已删除，无法进行同步操作");
        // The cast requires the host activity to be an AppCompatActivity. The positive button
        // opens the diary for reading; the negative button does nothing.
        TipsDialog.showTipsDialog((AppCompatActivity) getActivity(), "同步失败提醒", contentText.toString(), null, "前往查看", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                ReadingDiaryActivity.start(getActivity(), diaryInfo, null);
            }

            @Override
            public void onNegativeClickListener() {

            }
        });
    }

    //设置日记数据
    private void showDiaryList(boolean isDataLoading, boolean isNeedSyncServer) {
        // The field always takes the caller's value, so passing false also ends a loading state.
        // Only the incremental path in initEvents passes true.
        this.isDataLoading = isDataLoading;
        // Server-side tasks run only when asked for; saveServerDiaryList is the only caller that
        // passes true.
        if (isNeedSyncServer) {
            //检查后台上传未完成的日记或者修改未完成的日记
            presenter.checkAndSyncDiary();

            //删除超出30天的日记
            if (!vipStore.isVip())
                presenter.delete30DayDiary();
        }

        // Drops the old adapter so its pages are removed before categoryInfoList is rebuilt,
        // because the adapters read that field lazily.
        binding.viewPager.setAdapter(null);

        //查询所有分类信息,用于显示所有tab菜单
        categoryInfoList = DiaryCategoryInfo.getCategoryListNotEncrypt(userInfo.getUserId());
        if (categoryInfoList == null)
            categoryInfoList = new ArrayList<>();
        //增加全部的tab
        DiaryCategoryInfo categoryInfo = new DiaryCategoryInfo();
        categoryInfo.setCategoryId(0L);
        categoryInfo.setCategoryName("全部");
        // Putting "全部" first moves every real category up by one position. For example, stored
        // categories [A, B] become [全部, A, B], which gives three pages and three tabs.
        categoryInfoList.add(0, categoryInfo);

        binding.viewPager.setOffscreenPageLimit(2);

        // The stored style is kept in listStyleCode so the 1024 result can tell when it has
        // changed. Style 1, also the default, uses DefaultDiaryFm pages; any other value uses
        // TimeLineListFm.
        listStyleCode = iShared.getInt("LIST_STYLE_CODE", 1);
        binding.viewPager.setOffscreenPageLimit(0);
        if (listStyleCode == 1) {
            // getChildFragmentManager needs an attached fragment. When the fragment is detached,
            // no adapter is set, and the check below then skips setCurrentItem.
            if (getActivity() != null && IndexHomeFm.this.isAdded()) {
                // With this behaviour only the page on screen is resumed, while neighbouring pages
                // stay created but paused.
                binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each page gets its category and this fragment as its action listener,
                        // which is how onMultiSelection, onDataChange and the other callbacks
                        // reach it.
                        return DefaultDiaryFm.getInstance(categoryInfoList.get(position), IndexHomeFm.this);
                    }

                    @Override
                    public int getCount() {
                        return categoryInfoList.size();
                    }
                });
            }
        } else {
            if (getActivity() != null && IndexHomeFm.this.isAdded()) {
                binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int position) {
                        return TimeLineListFm.getInstance(categoryInfoList.get(position), IndexHomeFm.this);
                    }

                    @Override
                    public int getCount() {
                        return categoryInfoList.size();
                    }
                });
            }
        }

        // Goes back to the first tab ("全部") after each rebuild, but only when pages exist.
        if (binding.viewPager.getAdapter() != null && binding.viewPager.getAdapter().getCount() > 0)
            binding.viewPager.setCurrentItem(0);

        // The tab strip is rebuilt from the same list, so tab index and page index always match.
        this.initTabLayout(categoryInfoList);
    }

    // 设置tablayout 显示内容
    public void initTabLayout(List<DiaryCategoryInfo> categoryInfoList) {
        // A new navigator is created on every call, so tab titles always reflect the current list.
        CommonNavigator commonNavigator = new CommonNavigator(context);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is null-safe: a null list gives no tabs and getTitleView is never
                // called.
                return categoryInfoList == null ? 0 : categoryInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTypeface(typeface);
                // The selected tab is drawn at size 16 and bold, and unselected tabs at size 14,
                // each in its own colour.
                simplePagerTitleView.setmSelectTextSize(16);
                simplePagerTitleView.setmUnSelectTextSize(14);
                simplePagerTitleView.setText(categoryInfoList.get(index).getCategoryName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_44));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_10));
                simplePagerTitleView.setmSelectBold(true);
                // A tap changes the page only when it names a different tab, so tapping the
                // current tab does not reselect it.
                simplePagerTitleView.setOnClickListener(v -> {
                    if (binding.viewPager.getCurrentItem() != index)
                        binding.viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The dp offsets are turned into pixels so the line sits the same way on every
                // screen density.
                indicator.setXOffset(-ScreenUtils.dip2px(context, 4));
                indicator.setYOffset(ScreenUtils.dip2px(context, 10));
                indicator.setLineHeight(ScreenUtils.dip2px(context, 6));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }
        });
        // Marks the first title as selected, in step with setCurrentItem(0) in showDiaryList.
        commonNavigator.onPageSelected(0);

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager scrolling and page selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    //日记列表拉取失败，显示本地数据
    public void loadDiaryError() {
        // When the download fails, local data is shown. showDiaryList(false, ...) clears
        // isDataLoading and refresh is re-enabled; the timestamp stays 0, so the next start tries
        // a full download again.
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        this.showDiaryList(false, false);
        binding.swipeLayout.setEnabled(true);
    }

    //更新日记列表
    public void syncDiaryDone(int diaryCount) {
        // A count of 0 means nothing changed locally, so the pages are left as they are.
        if (diaryCount > 0)
            showDiaryList(false, false);
    }

    //日记列表拉取成功，整理数据存入本地数据库
    public void loadDiarySuccess(SyncDataInfo dataInfo) {
        // The first page is stored as it is. Later pages add their diaries and categories to it,
        // and the server time is replaced by that of the newest page.
        if (this.dataInfo == null)
            this.dataInfo = dataInfo;
        else {
            this.dataInfo.setSyncServerTime(dataInfo.getSyncServerTime());
            if (dataInfo.getServerDiaryList() != null && dataInfo.getServerDiaryList().size() > 0) {
                if (this.dataInfo.getServerDiaryList() == null)
                    this.dataInfo.setServerDiaryList(dataInfo.getServerDiaryList());
                else
                    this.dataInfo.getServerDiaryList().addAll(dataInfo.getServerDiaryList());
            }

            if (dataInfo.getServerCategoryList() != null && dataInfo.getServerCategoryList().size() > 0) {
                if (this.dataInfo.getServerCategoryList() == null)
                    this.dataInfo.setServerCategoryList(dataInfo.getServerCategoryList());
                else
                    this.dataInfo.getServerCategoryList().addAll(dataInfo.getServerCategoryList());
            }
        }

        //判断数据是否加载完毕
        if (dataInfo.getServerDiaryList() != null && dataInfo.getServerDiaryList().size() >= pageSize) {
            page++;
            //去服务器下载数据
            presenter.loadDiaryData(page, pageSize);
            return;
        }

        //数据加载完毕,开始保存到本地数据库中
        DiaryInfo.asyncSaveDiaryList(this.dataInfo.getServerDiaryList(), saveDiarySuccess -> {
            if (saveDiarySuccess) {
                //保存分类数据
                DiaryCategoryInfo.asyncSaveCategoryList(this.dataInfo.getServerCategoryList(), saveCategorySuccess -> {
                    if (saveCategorySuccess) {
                        iShared.putLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), this.dataInfo.getSyncServerTime());
                        showDiaryList(false, false);
                        binding.includeLoading.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.includeLoading.getRoot().setVisibility(View.GONE);
                        IToast.show(context, "同步到本地数据保存失败！");
                        iShared.putLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), 0);
                    }
                });
            } else {
                binding.includeLoading.getRoot().setVisibility(View.GONE);
                IToast.show(context, "同步到本地数据保存失败！");
                iShared.putLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), 0);
            }
            // Reached on both outcomes of the diary save, so refresh is enabled again and the
            // loading flag is cleared even when saving fails.
            binding.swipeLayout.setEnabled(true);
            isDataLoading = false;
        });
    }

    //数据更新同步失败
    public void syncDiaryError() {
        // A failed incremental sync still uploads pending local diary changes and, for non-VIP
        // users, deletes diaries older than 30 days. The timestamp is not changed, so the next
        // attempt asks for the same range.
        isDataLoading = false;
        binding.swipeLayout.setRefreshing(false);
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        //检查后台上传未完成的日记或者修改未完成的日记
        presenter.checkAndSyncDiary();
        //删除超出30天的日记
        if (!vipStore.isVip())
            presenter.delete30DayDiary();
    }

    //数据更新同步成功
    public void syncDiarySuccess(SyncDataInfo dataInfo) {
        //处理服务端分类差异
        if (dataInfo.getServerCategoryList() != null && dataInfo.getServerCategoryList().size() > 0) {
            // Category changes are applied first, and the handler's callback then stores the
            // diaries, so categories are in place before the diaries that refer to them.
            // sendEmptyMessage(1) starts the handler.
            new SyncCategoryHandler(dataInfo.getServerCategoryList(), () -> saveServerDiaryList(dataInfo)).sendEmptyMessage(1);
        } else {
            //存储服务端日记数据
            saveServerDiaryList(dataInfo);
        }
    }

    //存储服务端日记数据
    private void saveServerDiaryList(SyncDataInfo dataInfo) {
        if (dataInfo.getServerDiaryList() != null && dataInfo.getServerDiaryList().size() > 0) {
            // After the diaries are stored, the spinner stops, the new server time is saved, and
            // the pages are rebuilt with server tasks on. That also clears isDataLoading.
            new SyncDiaryHandler(dataInfo.getServerDiaryList(), () -> {
                binding.swipeLayout.setRefreshing(false);
                iShared.putLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), dataInfo.getSyncServerTime());
                showDiaryList(false, true);
            }).sendEmptyMessage(1);
        } else {
            // With no diary changes, the timestamp is still advanced and the background tasks run,
            // but the pages are not rebuilt.
            iShared.putLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), dataInfo.getSyncServerTime());
            //检查后台上传未完成的日记或者修改未完成的日记
            presenter.checkAndSyncDiary();
            //删除超出30天的日记
            if (!vipStore.isVip())
                presenter.delete30DayDiary();

            isDataLoading = false;
            binding.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The timestamp is read again here, so a refresh asks only for changes since the last
        // successful sync. While a load is running, the spinner is stopped at once.
        if (!isDataLoading) {//此时不是正在加载中状态
            long lastSyncTime = iShared.getLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), 0);
            presenter.syncDiaryData(lastSyncTime);
        } else
            binding.swipeLayout.setRefreshing(false);
    }

    @Override
    public void onMultiSelectionChange(int count) {
        // Shows the number of selected diaries, for example 3 gives "已选择3篇".
        binding.tvSelectedCount.setText("已选择" + count + "篇");
    }

    @Override
    public void onMultiSelection(OnHomePagerActionListener listener) {
        // Replaces any earlier listener, so move and delete act on the list that most recently
        // started multi-select.
        this.onHomePagerActionListener = listener;
        this.showToolbarAction();
    }

    @Override
    public void hideActionBar() {
        this.hideToolbarAction();
    }

    @Override
    public void onDataChange(long categoryId) {
        // A category id of 0 or more targets one tab (0 is "全部"); a negative id marks every tab.
        // Matching pages other than the current one are flagged with setmHasLoadData(false), so
        // they reload when next shown. The current page is not touched here.
        if (categoryId >= 0) {//针对性换新某个viewpager
            int currentItem = binding.viewPager.getCurrentItem();
            if (categoryInfoList != null) {
                for (int i = 0; i < categoryInfoList.size(); i++) {
                    if (categoryId == categoryInfoList.get(i).getCategoryId()) {
                        if (i != currentItem) {
                            // instantiateItem returns the page's fragment, creating it through
                            // getItem when it does not exist yet.
                            Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
                            if (fragment != null)
                                ((BaseFragment) fragment).setmHasLoadData(false);
                        }
                        break;
                    }
                }
            }
        } else {
            // Every position except the current one is flagged, so each of the other tabs reloads
            // its list when it is next shown.
            int viewPageCount = binding.viewPager.getAdapter().getCount();
            int currentItem = binding.viewPager.getCurrentItem();
            for (int i = 0; i < viewPageCount; i++) {
                if (i != currentItem) {
                    Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
                    if (fragment != null) {
                        ((BaseFragment) fragment).setmHasLoadData(false);
                    }
                }
            }
        }
    }

    //判断当前是否显示了底部多选功能按钮
    public boolean isShowToolbarAction() {
        // Any exception, such as a view not yet inflated, is reported as the toolbar being hidden.
        try {
            return binding.layoutToolbarAction.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            return false;
        }
    }

    //显示底部多选功能按钮
    private void showToolbarAction() {
        // Paging and pull-to-refresh are turned off while selecting, so the selection stays on one
        // list and no reload replaces it.
        binding.viewPager.setScanScroll(false);
        binding.swipeLayout.setEnabled(false);

        binding.layoutToolbarAction.setVisibility(View.VISIBLE);
        // Slides the bar from 42dp above into place over 500ms; the listener methods are empty, so
        // nothing runs when the animation ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.layoutToolbarAction, "translationY", -ScreenUtils.dip2px(context, 42), 0);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        objectAnimator.start();
    }

    //隐藏底部多选功能按钮
    public void hideToolbarAction() {
        try {
            // Refresh is turned back on at once. Paging, the count text, hiding the bar and the
            // close callback wait for the end of the animation. Any exception here is swallowed.
            binding.swipeLayout.setEnabled(true);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.layoutToolbarAction, "translationY", 0, -ScreenUtils.dip2px(context, 42));
            objectAnimator.setDuration(500);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The close callback runs last, after the bar is gone and the count text is
                    // cleared.
                    binding.viewPager.setScanScroll(true);
                    binding.tvSelectedCount.setText("");
                    binding.layoutToolbarAction.setVisibility(View.GONE);

                    if (onHomePagerActionListener != null)
                        onHomePagerActionListener.onCloseMultiSelection();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objectAnimator.start();
        } catch (Exception e) {
        }
    }

    //其它页面返回后按请求码刷新对应的列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results refresh anything; each branch is skipped while isDataLoading is
        // set.
        if (resultCode == Activity.RESULT_OK) {
            // For these three codes the current page reloads now and every other page is flagged
            // to reload when shown.
            if (requestCode == 1012
                    || requestCode == 1022
                    || requestCode == 1025) {
                if (!isDataLoading) {
                    binding.swipeLayout.setEnabled(true);
                    binding.swipeLayout.setRefreshing(true);
                    // The work runs 250ms later, and the refresh spinner stays visible until then.
                    // Exceptions inside the delayed work are swallowed, which can leave the
                    // spinner running.
                    binding.swipeLayout.postDelayed(() -> {
                        if (binding.viewPager.getAdapter() != null) {
                            try {
                                int viewPageCount = binding.viewPager.getAdapter().getCount();
                                int currentItem = binding.viewPager.getCurrentItem();
                                Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, currentItem);
                                if (fragment != null) {
                                    // Only the two known list types can reload in place; any other
                                    // fragment type is skipped.
                                    if (fragment instanceof DefaultDiaryFm)
                                        ((DefaultDiaryFm) fragment).reLoadDiaryList();
                                    else if (fragment != null && fragment instanceof TimeLineListFm)
                                        ((TimeLineListFm) fragment).reLoadDiaryList();
                                }

                                for (int i = 0; i < viewPageCount; i++) {
                                    if (i != currentItem) {
                                        Object otherFragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
                                        if (otherFragment != null) {
                                            ((BaseFragment) otherFragment).setmHasLoadData(false);
                                        }
                                    }
                                }
                                binding.swipeLayout.setRefreshing(false);
                            } catch (Exception e) {
                            }
                        }
                    }, 250);
                }
            } else if (requestCode == 1009) {
                // For 1009 the current page reloads, and only the tab whose id equals the
                // CATEGORY_ID extra is flagged to reload later.
                if (!isDataLoading) {
                    binding.swipeLayout.setEnabled(true);
                    binding.swipeLayout.setRefreshing(true);
                    binding.swipeLayout.postDelayed(() -> {
                        if (binding.viewPager.getAdapter() != null) {
                            try {
                                int currentItem = binding.viewPager.getCurrentItem();
                                Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, currentItem);
                                if (fragment != null && fragment instanceof DefaultDiaryFm)
                                    ((DefaultDiaryFm) fragment).reLoadDiaryList();
                                else if (fragment != null && fragment instanceof TimeLineListFm)
                                    ((TimeLineListFm) fragment).reLoadDiaryList();

                                // A missing extra gives 0, which flags no other tab, even though 0
                                // is also the id of the "全部" tab.
                                long categoryId = data.getLongExtra("CATEGORY_ID", 0);
                                if (categoryInfoList != null && categoryId != 0) {
                                    for (int i = 0; i < categoryInfoList.size(); i++) {
                                        if (categoryId == categoryInfoList.get(i).getCategoryId()) {
                                            Object otherFragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
                                            if (otherFragment != null)
                                                ((BaseFragment) otherFragment).setmHasLoadData(false);
                                            break;
                                        }
                                    }
                                }
                                binding.swipeLayout.setRefreshing(false);
                            } catch (Exception e) {
                            }
                        }
                    }, 250);
                }
            } else if (requestCode == 1021) {
                // For 1021 the handling is the same as for 1012: reload the current page and flag
                // the rest.
                if (!isDataLoading) {
                    binding.swipeLayout.setEnabled(true);
                    binding.swipeLayout.setRefreshing(true);
                    binding.swipeLayout.postDelayed(() -> {
                        if (binding.viewPager.getAdapter() != null) {
                            try {
                                int viewPageCount = binding.viewPager.getAdapter().getCount();
                                int currentItem = binding.viewPager.getCurrentItem();
                                Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, currentItem);
                                if (fragment != null && fragment instanceof DefaultDiaryFm)
                                    ((DefaultDiaryFm) fragment).reLoadDiaryList();
                                else if (fragment != null && fragment instanceof TimeLineListFm)
                                    ((TimeLineListFm) fragment).reLoadDiaryList();

                                for (int i = 0; i < viewPageCount; i++) {
                                    if (i != currentItem) {
                                        Object otherFragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
                                        if (otherFragment != null) {
                                            ((BaseFragment) otherFragment).setmHasLoadData(false);
                                        }
                                    }
                                }
                                binding.swipeLayout.setRefreshing(false);
                            } catch (Exception e) {
                            }
                        }
                    }, 250);
                }
            } else if (requestCode == 1013) {
                // For 1013 only the "全部" page at index 0 is refreshed: at once if it is on screen,
                // otherwise flagged to reload when shown.
                if (!isDataLoading) {
                    binding.swipeLayout.setEnabled(true);
                    binding.swipeLayout.setRefreshing(true);
                    binding.swipeLayout.postDelayed(() -> {
                        if (binding.viewPager.getAdapter() != null) {
                            try {
                                int currentItem = binding.viewPager.getCurrentItem();
                                if (currentItem == 0) {//在全部分类界面
                                    Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, currentItem);
                                    if (fragment != null && fragment instanceof DefaultDiaryFm)
                                        ((DefaultDiaryFm) fragment).reLoadDiaryList();
                                    else if (fragment != null && fragment instanceof TimeLineListFm)
                                        ((TimeLineListFm) fragment).reLoadDiaryList();
                                } else {
                                    Object otherFragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                                    if (otherFragment != null && otherFragment instanceof BaseFragment)
                                        ((BaseFragment) otherFragment).setmHasLoadData(false);
                                }
                                binding.swipeLayout.setRefreshing(false);
                            } catch (Exception e) {
                            }
                        }
                    }, 250);
                }
            } else if (requestCode == 1024) {
                // A changed list style means the pages must be rebuilt with the other fragment
                // type, so the work is put off to the next visibility through reShowView. An
                // unchanged style reloads the pages the same way as 1012.
                if (listStyleCode != iShared.getInt("LIST_STYLE_CODE", 1)) {
                    reShowView = true;
                } else {
                    // Returns early, leaving refresh untouched, while a load is running or before
                    // any pages exist.
                    if (isDataLoading || binding.viewPager.getAdapter() == null)
                        return;

                    try {
                        binding.swipeLayout.setEnabled(true);
                        binding.swipeLayout.setRefreshing(true);
                        // The try covers only posting the work; the body of the delayed task is
                        // not inside it.
                        binding.swipeLayout.postDelayed(() -> {
                            int viewPageCount = binding.viewPager.getAdapter().getCount();
                            int currentItem = binding.viewPager.getCurrentItem();
                            Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, currentItem);
                            if (fragment != null && fragment instanceof DefaultDiaryFm)
                                ((DefaultDiaryFm) fragment).reLoadDiaryList();
                            else if (fragment != null && fragment instanceof TimeLineListFm)
                                ((TimeLineListFm) fragment).reLoadDiaryList();

                            for (int i = 0; i < viewPageCount; i++) {
                                if (i != currentItem) {
                                    Object otherFragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
                                    if (otherFragment != null) {
                                        ((BaseFragment) otherFragment).setmHasLoadData(false);
                                    }
                                }
                            }
                            binding.swipeLayout.setRefreshing(false);
                        }, 250);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
