/*
 * Shows one album's photos in a three-column grid under an album header, loading them page by page
 * from the server and grouping them by record. The inner Presenter fetches a page and hands it to
 * showLoadData. showLoadData rebuilds the adapter's list with a synthetic header row
 * (isShowDetails true) before each record's first photo, and the adapter draws both kinds from
 * that single list. The paging state in page, isLoading and hasMore is read by the scroll listener
 * to request the next page. Long-press starts a multi-select mode; the selected photos, or a whole
 * record, go to deletePhoto, and then the list reloads from page 1.
 */
package com.teltevan.diary.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.MyGridLayoutManager;
import com.teltevan.diary.databinding.ActivityAlbumPhotoBinding;
import com.teltevan.diary.databinding.IncludeAlbumPhotoHeaderBinding;
import com.teltevan.diary.dialog.PhotoRecordActionDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.model.photo.PhotoInfo;
import com.teltevan.diary.ui.album.adapter.AlbumPhotoAdapter;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.photobrowser.PicsActivity;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册中的照片：按记录分组（头部为时间、城市、描述），长按多选删除，记录可整条删除或补充照片
 */
public class AlbumPhotoActivity extends BaseActivity implements AlbumPhotoAdapter.OnPhotoActionListener,
        PhotoRecordActionDialog.OnPhotoRecordActionListener {

    /**
     * A reply shorter than this marks the last page. A final page of exactly 60 therefore leads to
     * one more request, which returns empty.
     */
    private static final int PAGE_SIZE = 60;

    private ActivityAlbumPhotoBinding binding;
    private IncludeAlbumPhotoHeaderBinding headerBinding;
    private HeaderAndFooterWrapper wrapper;
    private AlbumPhotoAdapter adapter;
    private AlbumInfo albumInfo;
    private Presenter presenter;
    /**
     * Last page shown. It changes only in showLoadData, so a failed next-page load leaves it as it
     * was, and a later scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * True while a request is in flight so the scroll listener does not start a second one; both
     * callbacks clear it.
     */
    private boolean isLoading;
    /**
     * Becomes false once a short page arrives; reload sets it back to true.
     */
    private boolean hasMore = true;

    /**
     * Static launcher; the album travels as a Parcelable under ALBUM_INFO, which onCreate reads
     * back.
     */
    public static void start(Activity activity, AlbumInfo albumInfo) {
        Intent intent = new Intent(activity, AlbumPhotoActivity.class);
        intent.putExtra("ALBUM_INFO", albumInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_photo);
        albumInfo = getIntent().getParcelableExtra("ALBUM_INFO");
        // userInfo is inherited. Without an album or a user there is nothing to load, so the
        // screen closes before initViews, which dereferences albumInfo.
        if (albumInfo == null || userInfo == null) {
            finish();
            return;
        }
        initViews();
        initEvents();
        // Requests page 1, the field's starting value. This relies on presenter having been
        // created through initPresenter, which this class never calls itself.
        presenter.getPhotoList(page);
    }

    @Override
    protected void initPresenter() {
        presenter = new Presenter();
    }

    @Override
    protected void initViews() {
        binding.tvTitle.setText(albumInfo.getAlbumName());
        binding.recyclerView.setLayoutManager(new MyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        headerBinding = IncludeAlbumPhotoHeaderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        headerBinding.tvAlbumName.setText(albumInfo.getAlbumName());
        // This total comes from the parcelled album, not from the loaded pages, and only
        // onActivityResult changes it afterwards.
        headerBinding.tvAlbumCreateTime.setText("共" + albumInfo.getPhotoCount() + "张照片");
        headerBinding.tvAlbumDesc.setVisibility(View.GONE);
        GlideUtil.loadBigCoverImg(context, headerBinding.ivCover, albumInfo.getCoverUrl());

        // Starts empty; the first showLoadData call replaces the list.
        adapter = new AlbumPhotoAdapter(context, new ArrayList<>(), this);
        // 相册信息作为列表头部，AlbumPhotoAdapter的整行跨度按带一个头部的位置计算
        wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(headerBinding.getRoot());
        // The RecyclerView observes the wrapper, not the inner adapter, so every refresh below
        // goes through wrapper.notifyDataSetChanged.
        binding.recyclerView.setAdapter(wrapper);
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> onBackPressed());
        // After an upload, the count and the list refresh in onActivityResult, which reacts only
        // to request code 1006 with RESULT_OK.
        headerBinding.layoutAdd.setOnClickListener(v -> UploadPhotoActivity.start(this, albumInfo));
        // The no-data view serves both an empty album and a failed first load, and tapping it
        // restarts from page 1.
        headerBinding.includeNoData.getRoot().setOnClickListener(v -> reload());
        // 删除选中的照片
        binding.tvAction.setOnClickListener(v -> {
            List<Long> ids = new ArrayList<>();
            for (PhotoInfo photoInfo : adapter.getPhotoInfoList()) {
                // Header rows are copies of a record's first photo with the same photoId, so
                // skipping them keeps the header's copy out of ids.
                if (!photoInfo.isShowDetails() && photoInfo.isSelected()) {
                    ids.add(photoInfo.getPhotoId());
                }
            }
            if (ids.isEmpty()) {
                IToast.show(context, "请选择要删除的照片");
                return;
            }
            confirmDelete("确定删除选中的" + ids.size() + "张照片？", ids);
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom
                // (canScrollVertically(1) is false), while more pages are expected and no request
                // is in flight. page + 1 is requested, and page itself moves only once the reply
                // is shown.
                if (dy > 0 && hasMore && !isLoading && !recyclerView.canScrollVertically(1)) {
                    presenter.getPhotoList(page + 1);
                }
            }
        });
    }

    /**
     * Restarts paging. The old rows stay visible until the page-1 reply replaces them.
     */
    private void reload() {
        hasMore = true;
        presenter.getPhotoList(1);
    }

    /**
     * 把一页照片加入列表：每条记录的第一张照片前插入一个头部
     */
    public void showLoadData(int page, List<PhotoInfo> list) {
        this.page = page;
        // A full page means more may follow: 60 gives true, 45 gives false.
        hasMore = list.size() == PAGE_SIZE;
        headerBinding.includeLoading.getRoot().setVisibility(View.GONE);
        // Page 1 starts a new list. Later pages append in place to the adapter's own list object,
        // so its rows change before the notify call below.
        List<PhotoInfo> photoInfoList = page == 1 ? new ArrayList<>() : adapter.getPhotoInfoList();
        // Seeds the grouping with the last shown row's record, so a record that spans two pages
        // gets no second header. -1 stands for "no previous record", so a fresh list's first photo
        // gets a header as long as no record id is -1.
        long lastRecordId = photoInfoList.isEmpty() ? -1 : photoInfoList.get(photoInfoList.size() - 1).getRecordId();
        Gson gson = new Gson();
        for (PhotoInfo photoInfo : list) {
            // Example: page 1 with recordIds [7, 7, 9] becomes [H7, 7, 7, H9, 9]. If page 2 starts
            // with 9, lastRecordId is already 9, so no header is added.
            if (photoInfo.getRecordId() != lastRecordId) {
                // A Gson round trip with isShowDetails forced true makes the header a separate
                // object that shares the photo's ids, url, time, city and description. Its
                // isSelected starts false, because Gson skips transient fields.
                JsonObject header = gson.toJsonTree(photoInfo).getAsJsonObject();
                header.addProperty("isShowDetails", true);
                photoInfoList.add(gson.fromJson(header, PhotoInfo.class));
                lastRecordId = photoInfo.getRecordId();
            }
            photoInfoList.add(photoInfo);
        }
        adapter.setPhotoInfoList(photoInfoList);
        wrapper.notifyDataSetChanged();
        // 加载与空数据都隐藏时，不再留出它们的位置
        headerBinding.layoutNetwork.setVisibility(photoInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        // Only page 1 can leave the list empty, since later pages are requested only after a full
        // page.
        if (photoInfoList.isEmpty()) {
            headerBinding.includeNoData.tvNoData.setText("相册里还没有照片\n点击上方按钮添加吧");
            headerBinding.includeNoData.getRoot().setVisibility(View.VISIBLE);
        } else {
            headerBinding.includeNoData.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * When rows are already shown, a failed load leaves them in place, and the toast in _onError
     * is the only sign of it.
     */
    public void showLoadErrorView() {
        headerBinding.includeLoading.getRoot().setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            headerBinding.layoutNetwork.setVisibility(View.VISIBLE);
            headerBinding.includeNoData.tvNoData.setText("加载失败拉\n点击重试");
            headerBinding.includeNoData.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by both delete paths; only the positive button acts, sending the ids gathered when the
     * dialog opened.
     */
    private void confirmDelete(String msg, List<Long> ids) {
        TipsDialog.showTipsDialog(this, "提示", msg, "取消", "删除", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                presenter.deletePhoto(ids);
            }

            @Override
            public void onNegativeClickListener() {
            }
        });
    }

    /**
     * Leaving multi-select clears isSelected on every row, headers included, so the next
     * long-press starts from an empty selection. Entering it keeps existing marks, such as the
     * long-pressed photo.
     */
    private void setChangeAction(boolean changeAction) {
        adapter.setChangeAction(changeAction);
        if (!changeAction) {
            for (PhotoInfo photoInfo : adapter.getPhotoInfoList()) {
                photoInfo.setSelected(false);
            }
        }
        // INVISIBLE rather than GONE keeps the button's layout space reserved.
        binding.tvAction.setVisibility(changeAction ? View.VISIBLE : View.INVISIBLE);
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves multi-select, and only a second press closes the screen. adapter is
        // null if onCreate finished early, before initViews.
        if (adapter != null && adapter.isChangeAction()) {
            setChangeAction(false);
            return;
        }
        super.onBackPressed();
    }

    //预览照片（不含头部）
    @Override
    public void onItemClick(int position) {
        List<BlockImageInfo> imageInfoList = new ArrayList<>();
        // The loop treats position as an index into getPhotoInfoList() and maps it to an index
        // among photos only. Rows [H, a, b, H, c] with position 4 give index 2, the third photo.
        // If position points at a header, index stays 0.
        int index = 0;
        for (int i = 0; i < adapter.getPhotoInfoList().size(); i++) {
            PhotoInfo photoInfo = adapter.getPhotoInfoList().get(i);
            if (photoInfo.isShowDetails()) {
                continue;
            }
            if (i == position) {
                index = imageInfoList.size();
            }
            BlockImageInfo imageInfo = new BlockImageInfo();
            imageInfo.setPath(photoInfo.getPhotoUrl());
            // Album photos are remote URLs, so each is marked as uploaded for the viewer.
            imageInfo.setUpload(true);
            imageInfoList.add(imageInfo);
        }
        PicsActivity.start(this, index, imageInfoList);
    }

    @Override
    public void onItemLongClick(PhotoInfo photoInfo) {
        // The photo is marked before the mode switch so the refresh that setChangeAction triggers
        // already shows it as selected.
        photoInfo.setSelected(true);
        setChangeAction(true);
    }

    @Override
    public void onGroupClick(PhotoInfo photoInfo) {
        // This activity is passed as the listener, so the dialog's choices arrive in
        // onDeleteRecord and onAppendPhoto.
        PhotoRecordActionDialog.showPhotoRecordDialog(this, photoInfo, this);
    }

    @Override
    public void onItemSelected(boolean isSelected, int position, PhotoInfo photoInfo) {
    }

    //删除整条记录的照片
    @Override
    public void onDeleteRecord(PhotoInfo photoInfo) {
        // Only rows already in the list are collected, so the count in the prompt covers the
        // loaded part of the record.
        List<Long> ids = new ArrayList<>();
        for (PhotoInfo info : adapter.getPhotoInfoList()) {
            if (!info.isShowDetails() && info.getRecordId() == photoInfo.getRecordId()) {
                ids.add(info.getPhotoId());
            }
        }
        confirmDelete("确定删除这条记录的" + ids.size() + "张照片？", ids);
    }

    @Override
    public void onAppendPhoto(PhotoInfo photoInfo) {
        UploadPhotoActivity.start(this, albumInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds the returned PHOTO_COUNT (0 when absent) to the header total, for example 12 + 3 =
        // 15, then reloads page 1. data is read without a null check, so a RESULT_OK reply with
        // this code must carry an Intent.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            albumInfo.setPhotoCount(albumInfo.getPhotoCount() + data.getIntExtra("PHOTO_COUNT", 0));
            headerBinding.tvAlbumCreateTime.setText("共" + albumInfo.getPhotoCount() + "张照片");
            reload();
        }
    }

    /**
     * Inner and non-static, so it reads userInfo, albumInfo and the paging flags and calls the
     * activity's view methods directly.
     */
    private class Presenter extends BasePresenter {

        Presenter() {
            super(AlbumPhotoActivity.this);
        }

        void getPhotoList(int page) {
            // Set before the request so the scroll listener holds off until one of the callbacks
            // clears it.
            isLoading = true;
            params.put("userId", "" + userInfo.getUserId());
            params.put("albumId", "" + albumInfo.getAlbumId());
            // This is the parameter, not the field of the same name; the field changes only in
            // showLoadData.
            params.put("page", "" + page);
            params.put("pageSize", "" + PAGE_SIZE);
            SystemApi.provideService()
                    .getPhotoList(encryptParams())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscribe<List<PhotoInfo>>(context, false) {
                        @Override
                        protected void _onNext(List<PhotoInfo> data) {
                            isLoading = false;
                            // Passing back the requested page lets showLoadData choose between
                            // replacing the list (page 1) and appending to it.
                            showLoadData(page, data);
                        }

                        @Override
                        protected void _onError(String message) {
                            isLoading = false;
                            IToast.show(context, message);
                            showLoadErrorView();
                        }
                    });
        }

        void deletePhoto(List<Long> ids) {
            params.put("userId", "" + userInfo.getUserId());
            // The ids go as one JSON array string, such as [101,102].
            params.put("photoIdList", JsonResolverUtil.toJson(ids));
            SystemApi.provideService()
                    .deletePhoto(encryptParams())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscribe<List<Long>>(context, "正在删除...") {
                        @Override
                        protected void _onNext(List<Long> data) {
                            IToast.show(context, "删除成功");
                            // Leaves multi-select without the flag-clearing loop of
                            // setChangeAction; the page-1 reload replaces the list with newly
                            // received rows. The header's photo count is not changed here.
                            adapter.setChangeAction(false);
                            binding.tvAction.setVisibility(View.INVISIBLE);
                            reload();
                        }

                        @Override
                        protected void _onError(String message) {
                            IToast.show(context, message);
                        }
                    });
        }
    }
}
