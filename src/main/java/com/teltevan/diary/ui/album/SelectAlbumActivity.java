/*
 * Shows the user's albums in a two-column grid and returns the tapped one to the caller with
 * RESULT_OK as a parcelable ALBUM_INFO extra. The album list is requested from
 * SelectAlbumPresenter while the views are built. The outcome arrives through showLoadData or
 * showLoadErrorView, which switch between the loading view, the grid and the no-data view. An
 * album created from the add button comes back through onActivityResult and is placed at the top
 * of the grid. UploadPhotoActivity opens this screen with request code 1007 and reads the chosen
 * album from the same extra.
 */
package com.teltevan.diary.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.diary.R;
import com.teltevan.diary.common.GridSpacingItemDecoration;
import com.teltevan.diary.common.MyGridLayoutManager;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ActivitySelectAlbumBinding;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.ui.album.adapter.SelectAlbumAdapter;
import com.teltevan.diary.ui.album.presenter.SelectAlbumPresenter;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAlbumActivity extends BaseActivity implements OnItemClickListener {
    private ActivitySelectAlbumBinding binding;
    private SelectAlbumPresenter presenter;
    private SelectAlbumAdapter adapter;
    /**
     * Starts empty and is handed to SelectAlbumAdapter when the adapter is built; rows appear once
     * data is added through the adapter.
     */
    private List<AlbumInfo> albumList = new ArrayList<>();

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, SelectAlbumActivity.class);
        // Request code 1007 is the one UploadPhotoActivity checks to pick up the chosen album.
        activity.startActivityForResult(intent, 1007);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_album);
        binding.tvTitle.setText("请选择相册");
        initViews();
        initEvents();
    }

    @Override
    protected void initPresenter() {
        presenter = new SelectAlbumPresenter(this);
    }

    @Override
    protected void initViews() {
        // The no-data view starts hidden; only an empty result in showLoadData or a call to
        // showLoadErrorView reveals it.
        binding.includeNoData.getRoot().setVisibility(View.GONE);

        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // 添加间隔
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(context, 8), true));
        adapter = new SelectAlbumAdapter(context, albumList, this);
        binding.recyclerView.setAdapter(adapter);

        // 获取可以选择的相册列表
        presenter.getAlbumList(userInfo.getUserId(), true);
    }

    @Override
    protected void initEvents() {

        binding.layoutActionAddAlbum.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            CreateAlbumActivity.start(this, null);
        });

        binding.layoutActionBack.setOnClickListener(v -> finish());
    }

    public void showLoadData(List<AlbumInfo> list) {
        binding.includeLoading.getRoot().setVisibility(View.GONE);

        // A null or empty list counts as having no albums, so the create prompt is shown instead
        // of the grid.
        if (list != null && list.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.addDataList(list);
        } else {
            binding.includeNoData.tvNoData.setText("没有可以选择相册\n点击右上角加号创建吧");
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
            // Clearing the listener means a tap on the empty view does nothing.
            binding.includeNoData.getRoot().setOnClickListener(null);
        }
    }

    public void showLoadErrorView() {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

        binding.includeNoData.getRoot().setVisibility(View.VISIBLE);
        binding.includeNoData.tvNoData.setText("加载失败拉\n重新打开试试吧");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result under request code 1004 is handled, and it must carry the new
        // album as ALBUM_INFO.
        if (resultCode == RESULT_OK && requestCode == 1004) {
            try {
                if (data != null) {
                    // The empty view is hidden and the grid shown first, because the list may have
                    // been empty before this album was added.
                    binding.includeNoData.getRoot().setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);

                    AlbumInfo albumInfo = data.getParcelableExtra("ALBUM_INFO");
                    // The new album goes in at index 0, and the grid scrolls to the top so that it
                    // is visible.
                    adapter.addData(0, albumInfo);
                    binding.recyclerView.scrollToPosition(0);
                    ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onItemClick(Object model, int position) {
        Intent intent = new Intent();
        // The model is cast to Parcelable, so the adapter must pass AlbumInfo objects;
        // UploadPhotoActivity reads the album back under ALBUM_INFO.
        intent.putExtra("ALBUM_INFO", (Parcelable) model);
        setResult(RESULT_OK, intent);
        finish();
    }
}
