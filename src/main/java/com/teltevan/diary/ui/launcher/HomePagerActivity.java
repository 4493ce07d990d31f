/*
 * Hosts the four-page home screen for a signed-in user, or blocks it behind a dialog when the
 * user's data is not yet in the current storage form. onCreate resolves the user and branches on
 * getIsV2(). A value of 0 offers to send a transfer request through the presenter, -1 only logs
 * out, and any other value builds the pager and the tab listeners. Tab clicks keep the bottom-bar
 * selection, the status-bar icon style and the pager page in step by hand. viewPagerPosition
 * carries the current page across recreation, and results from other screens and the back key are
 * routed to page fragments fetched with instantiateItem.
 */
package com.teltevan.diary.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.ActivityHomePagerBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.MemberActivityInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.DraftsInfo;
import com.teltevan.diary.ui.auth.LoginActivity;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.dairy.WriteDiaryActivity;
import com.teltevan.diary.ui.launcher.fm.AlbumFm;
import com.teltevan.diary.ui.launcher.fm.CategoryFm;
import com.teltevan.diary.ui.launcher.fm.IndexHomeFm;
import com.teltevan.diary.ui.launcher.fm.MineFm;
import com.teltevan.diary.ui.launcher.presenter.HomePagerPresenter;
import com.teltevan.diary.ui.setting.VipMemberActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.LightStatusBarUtils;
import com.teltevan.diary.utils.StatusBarCompat;

public class HomePagerActivity extends BaseActivity {

    private ActivityHomePagerBinding binding;
    /**
     * Kept so the positive-click handlers can dismiss it; assigned only in the two blocking
     * branches of onCreate.
     */
    private TipsDialog tipsDialog;
    /**
     * Built in initPresenter from userInfo and used by initViews and by the transfer dialog
     * callback.
     */
    private HomePagerPresenter presenter;

    /**
     * Page to show after setup. It is restored from VIEWPAGER_POSITION in onCreate and written
     * back in onSaveInstanceState; values outside 0 to 3 switch the pager but select no tab in
     * initViews.
     */
    private int viewPagerPosition = 0;

    /**
     * Plain intent with no extras, so a fresh start always opens page 0.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HomePagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_pager);
        StatusBarCompat.translucentStatusBar(this, true);
        // Without a saved bundle the field keeps 0, the home page.
        if (savedInstanceState != null)
            viewPagerPosition = savedInstanceState.getInt("VIEWPAGER_POSITION");

        // userInfo is a base-class field. If it is still null the stored user is read, and if none
        // exists the user goes to login and setup stops here, because every later step reads
        // userInfo.
        if (userInfo == null) {
            userInfo = UserStore.getInstance(context).getUser();
            if (userInfo == null) {
                IToast.show(context, "获取账号信息失败！请重新登录！");
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                return;
            }
        }

        // getIsV2() gates the whole screen. For 0 and -1 the prompt is shown and initViews and
        // initEvents never run, so no pager or tab listener exists behind the dialog.
        if (userInfo.getIsV2() == 0) {
            tipsDialog = TipsDialog.showTipsDialog(this, "提示", "由于服务器数据存储方式发生变化，我们将对您的日记内容进行数据迁移，大约需要10分钟，数据转移不耗流量，只需要您点击\"确定\"发送一个指令即可！我们将清理掉您当前本地的登录信息，10分钟后需要您重新登录账号！给您带来不便，深表歉意。", null, "确定", false, new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    // Stops a quick second tap from sending the transfer request twice.
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // On success this user's local diaries, categories and login are wiped and
                    // login is opened. On error the dialog stays up, so the user can tap again.
                    presenter.transferUserData(userInfo.getUserId(), new RxSubscribe<Boolean>(context, "正在提交请求...") {
                        @Override
                        protected void _onNext(Boolean aBoolean) {
                            try {
                                // Wrapped so an exception while dismissing cannot stop the cleanup
                                // that follows.
                                tipsDialog.dismiss();
                            } catch (Exception e) {
                            }
                            // Resets this user's stored sync timestamp to 0; the -1 branch writes
                            // the same key.
                            iShared.putLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), 0L);
                            IToast.show(context, "请10分钟后登录！");
                            //清理掉用户日记
                            DiaryInfo.deleteUserAllDiary(userInfo.getUserId());
                            //清理掉用户分类
                            DiaryCategoryInfo.deleteUserAllCategory(userInfo.getUserId());
                            //清理登录信息
                            UserStore.getInstance(context).setUser(null);
                            // The activity finishes after starting login, so back cannot return to
                            // the blocked home screen.
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        protected void _onError(String message) {
                            IToast.show(context, "发送迁移指令失败，请确认网络正常！");
                        }
                    });
                }

                @Override
                public void onNegativeClickListener() {

                }
            });
            // setDismiss(false) keeps the prompt from being closed without pressing its button.
            tipsDialog.setDismiss(false);
        } else if (userInfo.getIsV2() == -1) {
            // For -1 no request is sent. Confirming only resets the sync timestamp, clears the
            // stored login and returns to login.
            tipsDialog = TipsDialog.showTipsDialog(this, "提示", "服务器正在切换您的数据存储方式，请稍后再登录！如遇长时间未完成同步或同步失败问题，您可以加QQ群：123456789", null, "确定", false, new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    try {
                        tipsDialog.dismiss();
                    } catch (Exception e) {
                    }
                    iShared.putLong(" SYNC_TIME_USER_ID_" + userInfo.getUserId(), 0L);
                    //清理登录信息
                    UserStore.getInstance(context).setUser(null);
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onNegativeClickListener() {

                }
            });
            tipsDialog.setDismiss(false);
        } else {
            // Only users past both checks reach the pager and the tab listeners.
            initViews();
            initEvents();
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter is given the userInfo held at this point.
        presenter = new HomePagerPresenter(this, userInfo);
    }

    @Override
    protected void initViews() {
        // Runs on every build of the pager, before any page is created.
        DraftsInfo.foreverDelete30DayDrafts(userInfo.getUserId());

        // These presenter requests start before the adapter is attached, so they cannot rely on
        // any page existing yet.
        presenter.getSystemTime();

        presenter.checkGradeApp();
        presenter.getMemberActivity();

        // A limit of 3 with 4 pages keeps every created page alive. instantiateItem in the result
        // and key handlers then returns the existing fragment rather than building a new one.
        binding.viewPager.setOffscreenPageLimit(3);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other
        // pages stop at STARTED.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions map to home, category, album and mine. Any index of 3 or more returns
                // the mine page, and getCount limits the pager to 4.
                if (position == 0) {
                    return IndexHomeFm.getInstance();
                } else if (position == 1) {
                    return CategoryFm.getInstance();
                } else if (position == 2) {
                    return AlbumFm.getInstance();
                } else {
                    return MineFm.getInstance();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // setCurrentItem does not touch the bottom bar, so the switch below sets the tab selection
        // and status-bar style that a click on that tab would.
        binding.viewPager.setCurrentItem(viewPagerPosition);
        switch (viewPagerPosition) {
            case 0: {
                // In day mode the status bar uses dark icons on pages 0 to 2. The mine page
                // always uses the light style, whatever the mode.
                if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
                    LightStatusBarUtils.setLightStatusBar(this, true);
                } else {
                    LightStatusBarUtils.setLightStatusBar(this, false);
                }
                binding.ivMainTabHome.setSelected(true);
                break;
            }
            case 1: {
                if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
                    LightStatusBarUtils.setLightStatusBar(this, true);
                } else {
                    LightStatusBarUtils.setLightStatusBar(this, false);
                }
                binding.ivMainTabDiary.setSelected(true);
                break;
            }
            case 2: {
                if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
                    LightStatusBarUtils.setLightStatusBar(this, true);
                } else {
                    LightStatusBarUtils.setLightStatusBar(this, false);
                }
                binding.ivMainTabImage.setSelected(true);
                break;
            }
            case 3: {
                LightStatusBarUtils.setLightStatusBar(this, false);
                binding.ivMainTabMine.setSelected(true);
                break;
            }
            // An out-of-range position leaves every tab unselected.
            default:
                break;
        }
    }

    @Override
    protected void initEvents() {
        // Each tab listener returns early if its tab is already selected. Otherwise it clears the
        // other three tabs, sets the status-bar style and switches the page.
        binding.layoutMainTabHome.setOnClickListener(v -> {
            if (binding.ivMainTabHome.isSelected()) {
                return;
            }
            // Only the home and mine tabs use the fast double-click guard; the diary and image
            // tabs switch on every tap.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            binding.ivMainTabHome.setSelected(true);
            binding.ivMainTabDiary.setSelected(false);
            binding.ivMainTabImage.setSelected(false);
            binding.ivMainTabMine.setSelected(false);
            // Only MODE_NIGHT_NO gets the true style. Night mode and any other mode value, such as
            // following the system, get false.
            if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
                LightStatusBarUtils.setLightStatusBar(this, true);
            } else {
                LightStatusBarUtils.setLightStatusBar(this, false);
            }
            binding.viewPager.setCurrentItem(0);
        });
        binding.layoutMainTabDiary.setOnClickListener(v -> {
            if (binding.ivMainTabDiary.isSelected()) {
                return;
            }
            binding.ivMainTabHome.setSelected(false);
            binding.ivMainTabDiary.setSelected(true);
            binding.ivMainTabImage.setSelected(false);
            binding.ivMainTabMine.setSelected(false);
            if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
                LightStatusBarUtils.setLightStatusBar(this, true);
            } else {
                LightStatusBarUtils.setLightStatusBar(this, false);
            }
            binding.viewPager.setCurrentItem(1);
        });
        binding.layoutMainTabImage.setOnClickListener(v -> {
            if (binding.ivMainTabImage.isSelected()) {
                return;
            }
            binding.ivMainTabHome.setSelected(false);
            binding.ivMainTabDiary.setSelected(false);
            binding.ivMainTabImage.setSelected(true);
            binding.ivMainTabMine.setSelected(false);
            if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
                LightStatusBarUtils.setLightStatusBar(this, true);
            } else {
                LightStatusBarUtils.setLightStatusBar(this, false);
            }
            binding.viewPager.setCurrentItem(2);
        });
        binding.layoutMainTabMine.setOnClickListener(v -> {
            if (binding.ivMainTabMine.isSelected()) {
                return;
            }
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            binding.ivMainTabHome.setSelected(false);
            binding.ivMainTabDiary.setSelected(false);
            binding.ivMainTabImage.setSelected(false);
            binding.ivMainTabMine.setSelected(true);
            // The mine page always uses the false style, matching case 3 in initViews.
            LightStatusBarUtils.setLightStatusBar(this, false);
            binding.viewPager.setCurrentItem(3);
        });
        binding.layoutCenterAction.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // Opens the writer with a local id of 0, whatever tab is shown.
            WriteDiaryActivity.startFormDiaryLocalId(HomePagerActivity.this, 0);
        });
    }

    /**
     * The positive button opens the VIP page; the negative one does nothing.
     */
    public void showActivityDialog(MemberActivityInfo activityInfo) {
        TipsDialog.showTipsDialog(this, activityInfo.getActivityName(), activityInfo.getActivityDesc(), "不用了", "前往查看", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                VipMemberActivity.start(HomePagerActivity.this);
            }

            @Override
            public void onNegativeClickListener() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed. Each request code fetches the pages it updates
        // through instantiateItem, and the instanceof checks skip a slot that does not hold the
        // expected fragment type.
        if (resultCode == RESULT_OK) {
            // 1012, 1022, 1009, 1013, 1025 and 1021 are all handled the same way: the result goes
            // to the home page, then the category page refreshes.
            if (requestCode == 1012 || requestCode == 1022) {
                Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                if (object != null && object instanceof IndexHomeFm) {
                    IndexHomeFm fm = (IndexHomeFm) object;
                    fm.onActivityResult(requestCode, resultCode, data);
                }

                Object categoryPage = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                if (categoryPage != null && categoryPage instanceof CategoryFm) {
                    CategoryFm fm = (CategoryFm) categoryPage;
                    fm.onRefresh();
                }
            } else if (requestCode == 1009) {
                Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                if (object != null && object instanceof IndexHomeFm) {
                    IndexHomeFm fm = (IndexHomeFm) object;
                    fm.onActivityResult(requestCode, resultCode, data);
                }

                Object categoryPage = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                if (categoryPage != null && categoryPage instanceof CategoryFm) {
                    CategoryFm fm = (CategoryFm) categoryPage;
                    fm.onRefresh();
                }
            } else if (requestCode == 1020) {
                // For 1020 the mine page handles the result when that slot holds a MineFm;
                // otherwise the presenter reloads member data.
                Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
                if (object != null && object instanceof MineFm) {
                    MineFm fm = (MineFm) object;
                    fm.onActivityResult(requestCode, resultCode, data);
                } else {
                    presenter.getMember();
                }
            } else if (requestCode == 1024) {
                // This branch reads extras from data, so a caller answering with 1024 must return
                // an intent. Each flag that is true updates one page: style goes to home, VIP
                // purchase to mine, and default album to the album page.
                boolean isChangeStyle = data.getBooleanExtra("isChangeStyle", false);
                boolean isPurchaseVip = data.getBooleanExtra("isPurchaseVip", false);
                boolean isChangeShowDefaultAlbum = data.getBooleanExtra("isChangeShowDefaultAlbum", false);
                if (isChangeStyle) {
                    Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                    if (object != null && object instanceof IndexHomeFm) {
                        IndexHomeFm fm = (IndexHomeFm) object;
                        fm.onActivityResult(requestCode, resultCode, data);
                    }
                }
                if (isPurchaseVip) {
                    Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
                    if (object != null && object instanceof MineFm) {
                        MineFm fm = (MineFm) object;
                        // When updateVip returns false, the presenter fetches member data instead.
                        if (!fm.updateVip()) {
                            presenter.getMember();
                        }
                    }
                }
                if (isChangeShowDefaultAlbum) {
                    Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 2);
                    if (object != null && object instanceof AlbumFm) {
                        AlbumFm fm = (AlbumFm) object;
                        fm.onRefresh();
                    }
                }
            } else if (requestCode == 1013) {
                Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                if (object != null && object instanceof IndexHomeFm) {
                    IndexHomeFm fm = (IndexHomeFm) object;
                    fm.onActivityResult(requestCode, resultCode, data);
                }

                Object categoryPage = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                if (categoryPage != null && categoryPage instanceof CategoryFm) {
                    CategoryFm fm = (CategoryFm) categoryPage;
                    fm.onRefresh();
                }
            } else if (requestCode == 1025) {
                Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                if (object != null && object instanceof IndexHomeFm) {
                    IndexHomeFm fm = (IndexHomeFm) object;
                    fm.onActivityResult(requestCode, resultCode, data);
                }

                Object categoryPage = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                if (categoryPage != null && categoryPage instanceof CategoryFm) {
                    CategoryFm fm = (CategoryFm) categoryPage;
                    fm.onRefresh();
                }
            } else if (requestCode == 1021) {
                Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                if (object != null && object instanceof IndexHomeFm) {
                    IndexHomeFm fm = (IndexHomeFm) object;
                    fm.onActivityResult(requestCode, resultCode, data);
                }

                Object categoryPage = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                if (categoryPage != null && categoryPage instanceof CategoryFm) {
                    CategoryFm fm = (CategoryFm) categoryPage;
                    fm.onRefresh();
                }
            } else if (requestCode == 9993) {
                // 9993 goes only to the mine page.
                Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
                if (object != null && object instanceof MineFm) {
                    MineFm fm = (MineFm) object;
                    fm.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Tells the home page to rebuild its view; the current page is not changed.
     */
    public void onTabTitleChange() {
        Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
        if (object != null && object instanceof IndexHomeFm) {
            IndexHomeFm fm = (IndexHomeFm) object;
            fm.setReShowView(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on ACTION_DOWN first lets the home or category page close a shown toolbar action,
        // which consumes the key. Otherwise the exit prompt is shown and the key is still
        // consumed, so back never finishes this activity by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Object object = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
            if (object != null && object instanceof IndexHomeFm) {
                IndexHomeFm fm = (IndexHomeFm) object;
                if (fm.isShowToolbarAction()) {
                    fm.hideToolbarAction();
                    return true;
                }
            }
            if (object != null && object instanceof CategoryFm) {
                CategoryFm fm = (CategoryFm) object;
                if (fm.isShowToolbarAction()) {
                    fm.hideToolbarAction();
                    return true;
                }
            }

            TipsDialog.showTipsDialog(this, "退出", "确定退出拾忆日记？", "取消", "退出", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    // Confirming exit sends an implicit broadcast with notification_type 1 to
                    // receivers of that action, then finishes.
                    Intent intent = new Intent();
                    intent.setAction("com.shiyi.whisper.notification");
                    intent.putExtra("notification_type", 1);
                    sendBroadcast(intent);
                    finish();
                }

                @Override
                public void onNegativeClickListener() {

                }
            });
            return true;
        }
        // Keys other than a back press go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The clear runs before super saves, so only earlier bundle contents are dropped; the
            // state that super adds is still stored. If any step throws, the steps after it are
            // skipped and the exception is swallowed.
            outState.clear();
            outState.putInt("VIEWPAGER_POSITION", binding.viewPager.getCurrentItem());
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }


}
