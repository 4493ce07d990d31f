/*
 * Shows the user's diary notebooks from the local store in a two-column grid, with a separate
 * drag-to-sort mode and per-notebook open, edit and delete actions. The grid loads the first time
 * the fragment becomes visible. It loads again on pull-to-refresh and on onCategoryChange, which
 * also asks a HomePagerActivity host to rebuild its notebook tabs. Sort mode swaps the grid for a
 * linear list on recyclerView1 with an ItemTouchHelper: saving sends that list to the presenter,
 * while leaving through hideToolbarAction drops it. Encrypted notebooks pass through checkPassword
 * before being opened, edited or deleted, and create or edit screens report back through
 * onActivityResult.
 */
package com.teltevan.diary.ui.launcher.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyGridLayoutManager;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.GridSpacingItemDecoration;
import com.teltevan.diary.common.helper.MyItemTouchCallback;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.DialogCategoryActionBinding;
import com.teltevan.diary.databinding.FmIndexCategoryBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.dialog.VerificationAlbumPasswordDialog;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.ui.category.CategoryDetailsActivity;
import com.teltevan.diary.ui.category.CreateCategoryActivity;
import com.teltevan.diary.ui.launcher.HomePagerActivity;
import com.teltevan.diary.ui.launcher.fm.adapter.CategoryAdapter;
import com.teltevan.diary.ui.launcher.fm.presenter.CategoryPresenter;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ScreenUtils;

import java.util.List;

/**
 * 日记本
 */
public class CategoryFm extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CategoryAdapter.OnCategoryItemListener {
    private FmIndexCategoryBinding binding;
    private CategoryPresenter presenter;
    private UserInfo userInfo;
    private CategoryAdapter sortAdapter;
    private ItemTouchHelper sortTouchHelper;

    public static CategoryFm getInstance() {
        return new CategoryFm();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept once created, so binding and userInfo are set only on the first
        // inflation.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_index_category, container, false);
            rootView = binding.getRoot();
            userInfo = UserStore.getInstance(context).getUser();
        }
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Loading happens only on the first visible change; later updates come from
        // onCategoryChange, onActivityResult and pull-to-refresh.
        if (isVisible && !mHasLoadData) {
            initViews();
            initEvents();
            loadCategoryList();
            mHasLoadData = true;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new CategoryPresenter(this);
    }

    @Override
    protected void initViews() {
        binding.layoutToolbar.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        binding.layoutToolbarAction.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        binding.recyclerView.setLayoutManager(new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(context, 8), true));
        // recyclerView1 holds only the sort list; the grid stays on recyclerView.
        binding.recyclerView1.setLayoutManager(new MyLinearLayoutManager(context));
        // The no-data text is set once here, since nothing else in this class changes it.
        binding.includeNoData.tvNoData.setText("还没有日记本\n点击右上角加号创建");
    }

    @Override
    protected void initEvents() {
        binding.swipeLayout.setOnRefreshListener(this);
        binding.layoutAddCategory.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // Started with the fragment; a RESULT_OK under CreateCategoryActivity.REQUEST_CODE
            // that reaches onActivityResult reloads the grid.
            CreateCategoryActivity.start(this, null);
        });
        //拖动排序
        binding.layoutSortCategory.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // The sort list is read from the store again rather than taken from the grid. With a
            // single notebook, the size check fails and a toast explains that two are needed.
            List<DiaryCategoryInfo> list = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
            if (list.size() < 2) {
                IToast.show(context, "至少两个日记本才能排序");
                return;
            }
            sortAdapter = new CategoryAdapter(context, list, null);
            binding.recyclerView1.setAdapter(sortAdapter);
            // Any previous helper is detached before a new one is made, so entering sort mode
            // again does not leave two helpers handling drags on the same list.
            if (sortTouchHelper != null) sortTouchHelper.attachToRecyclerView(null);
            sortTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(sortAdapter));
            sortTouchHelper.attachToRecyclerView(binding.recyclerView1);
            // Sort mode shows the sort panel and the action toolbar, and hides the grid together
            // with its refresh layout.
            binding.layoutSort.setVisibility(View.VISIBLE);
            binding.swipeLayout.setVisibility(View.GONE);
            binding.layoutToolbarAction.setVisibility(View.VISIBLE);
        });
        binding.layoutActionBack.setOnClickListener(v -> hideToolbarAction());
        binding.tvSave.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // The list is sent first. hideToolbarAction then removes the sort adapter from the
            // view, and the grid and host tabs are reloaded from the store.
            presenter.updateCategorySort(sortAdapter.getDiaryCategoryInfoList());
            hideToolbarAction();
            onCategoryChange();
        });
    }

    /**
     * Builds a new grid adapter on each call and ends any pull-to-refresh spinner; the no-data
     * view follows whether the list is empty.
     */
    private void loadCategoryList() {
        List<DiaryCategoryInfo> list = DiaryCategoryInfo.getCategoryList(userInfo.getUserId());
        binding.recyclerView.setAdapter(new CategoryAdapter(context, list, this));
        binding.includeNoData.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.swipeLayout.setRefreshing(false);
    }

    //日记本增删改或排序后，刷新列表并让首页重建日记本标签
    private void onCategoryChange() {
        loadCategoryList();
        // Tab titles are rebuilt only when the host is HomePagerActivity; any other host gets only
        // the reloaded grid.
        if (getActivity() instanceof HomePagerActivity)
            ((HomePagerActivity) getActivity()).onTabTitleChange();
    }

    @Override
    public void onRefresh() {
        // 页面还没有显示过时，首次显示会加载
        if (binding == null || !mHasLoadData)
            return;
        // Reloading reads only the local store and makes no presenter call.
        loadCategoryList();
    }

    //判断当前是否在排序状态
    public boolean isShowToolbarAction() {
        // Before the view exists, binding is null, and the caught exception makes this report
        // false.
        try {
            return binding.layoutToolbarAction.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            return false;
        }
    }

    //退出排序状态，未保存的顺序丢弃
    public void hideToolbarAction() {
        binding.layoutToolbarAction.setVisibility(View.GONE);
        binding.layoutSort.setVisibility(View.GONE);
        binding.swipeLayout.setVisibility(View.VISIBLE);
        // Removing the adapter discards the dragged order, while sortTouchHelper stays attached to
        // recyclerView1 until the next sort entry replaces it.
        binding.recyclerView1.setAdapter(null);
    }

    //加密的日记本先验证密码
    private void checkPassword(DiaryCategoryInfo categoryInfo, Runnable onPass) {
        if (!categoryInfo.isEncryption()) {
            onPass.run();
            return;
        }
        VerificationAlbumPasswordDialog.showVerificationAlbumPasswordDialog((AppCompatActivity) getActivity(), password -> {
            // The entry must equal the notebook's stored password exactly; on a mismatch onPass
            // never runs and only a toast appears.
            if (password.equals(categoryInfo.getPassword()))
                onPass.run();
            else
                IToast.show(context, "密码错误");
        });
    }

    @Override
    public void onClick(DiaryCategoryInfo diaryCategoryInfo) {
        // A locked notebook asks for its password on every open.
        checkPassword(diaryCategoryInfo, () -> CategoryDetailsActivity.start(getActivity(), diaryCategoryInfo));
    }

    @Override
    public void onLongClick(DiaryCategoryInfo diaryCategoryInfo) {
        DialogCategoryActionBinding actionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_category_action, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(actionBinding.getRoot()).show();
        // The forgot-password entry appears only for encrypted notebooks, and each action's
        // handler dismisses the options dialog first.
        actionBinding.tvForgetLock.setVisibility(diaryCategoryInfo.isEncryption() ? View.VISIBLE : View.GONE);
        actionBinding.tvForgetLock.setOnClickListener(v -> {
            dialog.dismiss();
            TipsDialog.showTipsDialog((AppCompatActivity) getActivity(), "忘记密码", "日记本密码无法自行找回，如需帮助您可以加QQ群：123456789", null, "知道了", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                }

                @Override
                public void onNegativeClickListener() {
                }
            });
        });
        actionBinding.tvUpdateCategory.setOnClickListener(v -> {
            dialog.dismiss();
            checkPassword(diaryCategoryInfo, () -> CreateCategoryActivity.start(this, diaryCategoryInfo));
        });
        actionBinding.tvDeleteCategory.setOnClickListener(v -> {
            dialog.dismiss();
            // Deleting needs the password and then a confirmation that names the notebook. Only
            // confirming sends the delete to the presenter; the grid is not reloaded here, because
            // deleteCategorySuccess does that.
            checkPassword(diaryCategoryInfo, () -> TipsDialog.showTipsDialog((AppCompatActivity) getActivity(), "提示",
                    "确定删除日记本“" + diaryCategoryInfo.getCategoryName() + "”？其中的日记将移到“全部”。", "取消", "删除",
                    new TipsDialog.OnTipsButtonClickListener() {
                        @Override
                        public void onPositiveClickListener() {
                            presenter.deleteCategory(userInfo.getUserId(), diaryCategoryInfo.getCategoryId());
                        }

                        @Override
                        public void onNegativeClickListener() {
                        }
                    }));
        });
    }

    //服务端删除成功
    public void deleteCategorySuccess() {
        // Shows a toast, then reloads the grid and the host's tabs through onCategoryChange.
        IToast.show(context, "删除成功");
        onCategoryChange();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the create or edit screen leaves the grid as it is.
        if (requestCode == CreateCategoryActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK)
            onCategoryChange();
    }
}
