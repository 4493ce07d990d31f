/*
 * Shows the user's albums as a two-column grid and lets the user open, edit or delete them, asking
 * for the album password first when an album is encrypted. The view is inflated once and reused.
 * The first time the fragment becomes visible it wires up views and events, and on every
 * visibility or pull-down it asks the presenter for the album list again. Results come back
 * through showAlbumList and showLoadError, and both stop the refresh spinner. Opening, editing and
 * deleting all pass through checkPassword, which runs the given action only when the password
 * matches.
 */
package com.teltevan.diary.ui.launcher.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.diary.R;
import com.teltevan.diary.common.GridSpacingItemDecoration;
import com.teltevan.diary.common.MyGridLayoutManager;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.DialogAlbumActionBinding;
import com.teltevan.diary.databinding.FmIndexAlbumBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.dialog.VerificationAlbumPasswordDialog;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.ui.album.AlbumPhotoActivity;
import com.teltevan.diary.ui.album.CreateAlbumActivity;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.ui.launcher.fm.adapter.AlbumAdapter;
import com.teltevan.diary.ui.launcher.fm.presenter.AlbumPresenter;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ScreenUtils;

import java.util.List;

/**
 * 相册（保存在服务端），每次显示都重新获取，以包含在相册页面里的修改
 */
public class AlbumFm extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AlbumAdapter.OnAlbumItemListener {
    private FmIndexAlbumBinding binding;
    private AlbumPresenter presenter;
    private UserInfo userInfo;

    public static AlbumFm getInstance() {
        return new AlbumFm();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept once created, so binding and userInfo are set only on the first
        // inflation and the user is read from the store once.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_index_album, container, false);
            rootView = binding.getRoot();
            userInfo = UserStore.getInstance(context).getUser();
        }
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming hidden does nothing; only becoming visible triggers a load.
        if (!isVisible)
            return;
        // This guard keeps views and events from being set up twice, which would otherwise add a
        // second spacing decoration to the grid.
        if (!mHasLoadData) {
            initViews();
            initEvents();
            mHasLoadData = true;
        }
        // The list is fetched again on every visibility change, not just the first, so the spinner
        // is shown each time.
        binding.swipeLayout.setRefreshing(true);
        presenter.getAlbumList(userInfo.getUserId());
    }

    @Override
    protected void initPresenter() {
        presenter = new AlbumPresenter(this);
    }

    @Override
    protected void initViews() {
        binding.layoutToolbar.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        binding.recyclerView.setLayoutManager(new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        // Two columns with 8dp spacing; the decoration is added only once because initViews runs
        // under the mHasLoadData guard.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(context, 8), true));
    }

    @Override
    protected void initEvents() {
        binding.swipeLayout.setOnRefreshListener(this);
        binding.layoutAddAlbum.setOnClickListener(v -> {
            // A quick second tap is ignored, so only one create screen opens.
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // Called with null here, whereas the edit action passes the chosen album.
            CreateAlbumActivity.start(getActivity(), null);
        });
    }

    @Override
    public void onRefresh() {
        // 页面还没有显示过时，首次显示会加载
        if (binding == null || !mHasLoadData)
            return;
        binding.swipeLayout.setRefreshing(true);
        presenter.getAlbumList(userInfo.getUserId());
    }

    public void showAlbumList(List<AlbumInfo> list) {
        binding.swipeLayout.setRefreshing(false);
        // A new adapter replaces the old one on every load, so the whole grid is rebuilt from the
        // list.
        binding.recyclerView.setAdapter(new AlbumAdapter(context, list, this));
        // The empty-state text is set again on each success, because showLoadError may have
        // replaced it with an error message.
        binding.tvNoData.setText("还没有相册\n点击右上角加号创建");
        binding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showLoadError(String message) {
        binding.swipeLayout.setRefreshing(false);
        // The error text appears only when no list has loaded yet; after a successful load the old
        // grid stays on screen and the error only stops the spinner.
        if (binding.recyclerView.getAdapter() == null) {
            binding.tvNoData.setText("相册加载失败，下拉重试\n" + message);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    //加密的相册先验证密码
    private void checkPassword(AlbumInfo albumInfo, Runnable onPass) {
        if (!albumInfo.isEncryption()) {
            onPass.run();
            return;
        }
        // The entered text is compared exactly with the password held on albumInfo; on a mismatch
        // onPass never runs and only a toast appears.
        VerificationAlbumPasswordDialog.showVerificationAlbumPasswordDialog((AppCompatActivity) getActivity(), password -> {
            if (password.equals(albumInfo.getPassword()))
                onPass.run();
            else
                IToast.show(context, "密码错误");
        });
    }

    @Override
    public void onClick(AlbumInfo albumInfo) {
        // A locked album asks for its password on every open, because no earlier successful entry
        // is remembered.
        checkPassword(albumInfo, () -> AlbumPhotoActivity.start(getActivity(), albumInfo));
    }

    @Override
    public void onLongClick(AlbumInfo albumInfo) {
        DialogAlbumActionBinding actionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_album_action, null, false);
        // The dialog is shown before its entries are wired up, and each entry's handler dismisses
        // it before going on.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(actionBinding.getRoot()).show();
        // The forgot-password entry appears only for encrypted albums.
        actionBinding.tvForgetLock.setVisibility(albumInfo.isEncryption() ? View.VISIBLE : View.GONE);
        actionBinding.tvForgetLock.setOnClickListener(v -> {
            dialog.dismiss();
            TipsDialog.showTipsDialog((AppCompatActivity) getActivity(), "忘记密码", "相册密码无法自行找回，如需帮助您可以加QQ群：123456789", null, "知道了", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                }

                @Override
                public void onNegativeClickListener() {
                }
            });
        });
        actionBinding.tvUpdateAlbum.setOnClickListener(v -> {
            dialog.dismiss();
            checkPassword(albumInfo, () -> CreateAlbumActivity.start(getActivity(), albumInfo));
        });
        actionBinding.tvDeleteAlbum.setOnClickListener(v -> {
            dialog.dismiss();
            // Deleting needs the password first and then a confirmation that names the album; only
            // the confirm button calls the presenter.
            checkPassword(albumInfo, () -> TipsDialog.showTipsDialog((AppCompatActivity) getActivity(), "提示",
                    "确定删除相册“" + albumInfo.getAlbumName() + "”及其中的照片？", "取消", "删除",
                    new TipsDialog.OnTipsButtonClickListener() {
                        @Override
                        public void onPositiveClickListener() {
                            presenter.deleteAlbum(userInfo.getUserId(), albumInfo.getAlbumId());
                        }

                        @Override
                        public void onNegativeClickListener() {
                        }
                    }));
        });
    }
}
