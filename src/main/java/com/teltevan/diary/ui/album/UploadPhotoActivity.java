/*
 * Collects up to 20 local photos, a description, a target album and an optional location, then
 * hands them to UploadPhotoPresenter as one photo record. The grid is backed by localMediaList.
 * Its last entry is a placeholder with compress path "add" that acts as the add tile. Tapping that
 * tile opens the image picker within the daily quota, and tapping a photo opens a full-screen
 * preview. The album, the picked photos and an edited address come back through onActivityResult
 * under request codes 1007, 9990 and 1008. The NEED_REQUEST_PERMISSION preference decides whether
 * location is fetched automatically the next time this screen opens.
 */
package com.teltevan.diary.ui.album;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.common.GridSpacingItemDecoration;
import com.teltevan.diary.common.MyGridLayoutManager;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityUploadPhotoBinding;
import com.teltevan.diary.model.LocationData;
import com.teltevan.diary.model.UsageInfo;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.model.photo.PhotoRecordInfo;
import com.teltevan.diary.ui.album.adapter.UploadImageAdapter;
import com.teltevan.diary.ui.album.presenter.UploadPhotoPresenter;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.photobrowser.PicsActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ImageSelectorUtil;
import com.teltevan.diary.utils.LocationUtil;
import com.teltevan.diary.utils.ScreenUtils;
import com.teltevan.diary.utils.SystemUtil;
import com.teltevan.diary.utils.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册内上传照片
 */
public class UploadPhotoActivity extends BaseActivity implements AMapLocationListener, OnItemClickListener {
    private ActivityUploadPhotoBinding binding;
    private UploadPhotoPresenter presenter;
    private VipStore vipStore;
    private UploadImageAdapter adapter;
    private MyGridLayoutManager gridLayoutManager;
    private AlbumInfo albumInfo;
    /**
     * Set by a successful location fix or by the address search screen; while it is null, the
     * record is sent without location fields.
     */
    private LocationData locationData;

    /**
     * Photos shown in the grid; the add placeholder, when present, is always the last entry.
     */
    private List<LocalMedia> localMediaList;

    public static void start(Activity activity, AlbumInfo albumInfo) {
        Intent intent = new Intent(activity, UploadPhotoActivity.class);
        intent.putExtra("ALBUM_INFO", albumInfo);
        // Started for result with request code 1006.
        activity.startActivityForResult(intent, 1006);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_photo);

        // A missing user or a user id of 0 closes the screen before any views are set up.
        if (userInfo == null || userInfo.getUserId() == 0) {
            finish();
            return;
        }

        // 读取传入的相册，重建时从保存的状态中恢复
        albumInfo = getIntent().getParcelableExtra("ALBUM_INFO");
        // The intent extra takes priority; saved state is used only when the intent has no album,
        // and it matches what onSaveInstanceState writes.
        if (albumInfo == null && savedInstanceState != null) {
            albumInfo = savedInstanceState.getParcelable("ALBUM_INFO");
        }

        vipStore = VipStore.getInstance(context);

        if (albumInfo != null) {
            binding.tvAlbumName.setText(albumInfo.getAlbumName());
        }

        localMediaList = new ArrayList<>();
        // The grid is seeded with the add placeholder alone, so the user starts with a single add
        // tile.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCompressPath("add");
        localMediaList.add(localMedia);

        initViews();
        initEvents();
    }

    @Override
    protected void initPresenter() {
        presenter = new UploadPhotoPresenter(this);
    }

    @Override
    protected void initViews() {
        gridLayoutManager = new MyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 2.5f), false));
        adapter = new UploadImageAdapter(context, localMediaList, this);
        binding.recyclerView.setAdapter(adapter);

        // 获取定位位置信息，未拒绝定位权限且设备定位开启时才获取定位
        if (iShared.getBoolean("NEED_REQUEST_PERMISSION", true))
            if (SystemUtil.isOpenGps(context)) {
                // Location is fetched only when the preference still allows it (default true) and
                // GPS is on; otherwise the address label says why no place is shown.
                getAddress();
            } else {
                binding.tvAddress.setText("未开启定位功能");
            }
        else {
            binding.tvAddress.setText("未获取当前位置");
        }
    }

    @Override
    protected void initEvents() {

        // 相册跳转
        binding.tvAlbumName.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            SelectAlbumActivity.startForResult(UploadPhotoActivity.this);
        });

        // 图片上传
        binding.layoutUpload.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }

            // Only real photos are gathered: entries with a null compress path and the add
            // placeholder are both left out.
            List<LocalMedia> temp = new ArrayList<>();
            for (int i = 0; i < localMediaList.size(); i++) {
                if (localMediaList.get(i).getCompressPath() == null || !localMediaList.get(i).getCompressPath().equals("add")) {
                    if (localMediaList.get(i).getCompressPath() != null)
                        temp.add(localMediaList.get(i));
                }
            }

            // Photos are checked before the album, so an empty selection is reported even when no
            // album has been chosen.
            if (temp.size() == 0) {
                IToast.show(context, "请先添加照片");
                return;
            }

            if (albumInfo == null) {
                IToast.show(context, "请选择存储相册");
                return;
            }

            PhotoRecordInfo photoRecordInfo = new PhotoRecordInfo();
            photoRecordInfo.setUserId(userInfo.getUserId());
            photoRecordInfo.setAlbumId(albumInfo.getAlbumId());
            photoRecordInfo.setRecordDesc(binding.etRecordDesc.getText().toString());

            // Location fields are filled only when a location is known, and the coordinates are
            // sent as strings.
            if (locationData != null) {
                photoRecordInfo.setLongitude(locationData.getLongitude() + "");
                photoRecordInfo.setLatitude(locationData.getLatitude() + "");
                photoRecordInfo.setAddress(locationData.getAddress());

                // 区县与城市不同时，拼接为“城市·区县”
                if (!TextUtils.isEmpty(locationData.getArea())
                        && !locationData.getCity().equals(locationData.getArea())) {

                    // For example, city 杭州市 with area 西湖区 gives 杭州市·西湖区, while an empty area, or
                    // one equal to the city, leaves the city on its own.
                    photoRecordInfo.setCity(locationData.getCity() + "·" + locationData.getArea());
                } else {
                    photoRecordInfo.setCity(locationData.getCity());
                }
            }

            presenter.addPhotoRecord(photoRecordInfo, temp);
        });

        // 地址变更
        binding.tvAddress.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // An edited address is expected back under request code 1008 in a LOCATION_DATA extra.
            SearchLocationActivity.start(UploadPhotoActivity.this, locationData);
        });

        binding.layoutActionBack.setOnClickListener(v -> finish());
    }

    /**
     * 检查地理位置权限
     */
    private void getAddress() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // If permission is granted, a fix starts with this activity as the
                        // listener, so the result arrives in onLocationChanged. If it is denied,
                        // the refusal is stored in NEED_REQUEST_PERMISSION so that later visits
                        // skip the request.
                        if (aBoolean) {
                            binding.tvAddress.setText("获取位置中...");

                            LocationUtil locationUtil = new LocationUtil(context, UploadPhotoActivity.this);
                            locationUtil.getAddress();
                        } else {
                            binding.tvAddress.setText("未开启定位权限");

                            // false表示拒绝了权限
                            iShared.putBoolean("NEED_REQUEST_PERMISSION", false);
                        }
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded; only then is locationData replaced, so a
        // failed fix keeps any earlier value.
        if (aMapLocation.getErrorCode() == 0) {
            locationData = LocationData.transformAMapLocation(aMapLocation);
            binding.tvAddress.setText(aMapLocation.getAddress());
        } else {
            binding.tvAddress.setText("定位失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1007 is the album picker, 9990 the image picker and 1008 the address search; results
            // under other codes are ignored.
            if (requestCode == 1007) {
                if (data != null) {
                    albumInfo = data.getParcelableExtra("ALBUM_INFO");
                    binding.tvAlbumName.setText(albumInfo.getAlbumName());
                }
            } else if (requestCode == 9990) {
                List<LocalMedia> photoList = PictureSelector.obtainMultipleResult(data);
                if (photoList != null && photoList.size() > 0) {
                    // The picker's list replaces the grid's list outright, so photos passed in as
                    // already selected stay only if the picker returns them. The add placeholder
                    // is appended again only when there are fewer than 20 photos, so a full grid
                    // has no add tile.
                    localMediaList = photoList;
                    if (localMediaList.size() < 20) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath("add");
                        localMediaList.add(localMedia);
                    }
                    // The adapter must be given the list again, because localMediaList now points
                    // to a different object.
                    adapter.setLocalMediaList(localMediaList);
                } else {
                    IToast.show(context, "获取图片失败");
                }
            } else if (requestCode == 1008) {
                // 地址信息更改后回调
                if (data != null) {
                    locationData = data.getParcelableExtra("LOCATION_DATA");

                    // Picking an address turns automatic location back on, and returning without
                    // one turns it off for later visits.
                    if (locationData != null) {
                        // 已选中地址，之后继续获取定位
                        iShared.putBoolean("NEED_REQUEST_PERMISSION", true);
                        binding.tvAddress.setText(locationData.getAddress());
                    } else {
                        // 未选中地址，之后不再自动获取定位
                        iShared.putBoolean("NEED_REQUEST_PERMISSION", false);
                        binding.tvAddress.setText("未获取当前位置");
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(Object model, int position) {
        // Tapping the add tile opens the picker, and tapping any other entry opens the preview.
        if (localMediaList.get(position).getCompressPath() != null && localMediaList.get(position).getCompressPath().equals("add")) {

            // Usage is looked up using the stored server time, or the device clock when none is
            // stored; a null result is treated as nothing used today.
            UsageInfo usageInfo = UsageInfo.getUsageInfo(iShared.getLong("SERVER_TIME", System.currentTimeMillis()), 1);
            if (vipStore.isVip()) {

                if (usageInfo == null) {

                    // The subList drops the trailing add placeholder, so only real photos are
                    // passed as already selected; this relies on the tapped add tile being the
                    // last entry.
                    ImageSelectorUtil.selectUploadPhotos(this, localMediaList.subList(0, localMediaList.size() - 1), 20);
                } else {
                    // VIP users get up to 20 per pick while more than 20 of the daily 100 remain.
                    // For example, a use count of 85 leaves 15, so the picker is capped at 15 and
                    // a warning toast shows. At 100 or more, the pick is refused.
                    if ((100 - usageInfo.getUseCount()) > 20) {

                        ImageSelectorUtil.selectUploadPhotos(this, localMediaList.subList(0, localMediaList.size() - 1), 20);
                    } else if ((100 - usageInfo.getUseCount()) > 0) {

                        ImageSelectorUtil.selectUploadPhotos(this, localMediaList.subList(0, localMediaList.size() - 1), 100 - usageInfo.getUseCount());

                        IToast.show(context, "今日照片存储即将达到上限，本次仅能上传" + (100 - usageInfo.getUseCount()) + "张");
                    } else {
                        IToast.show(context, "今日照片存储达到上限");
                    }
                }
            } else {

                if (usageInfo == null) {

                    // Other users have a daily allowance of 10, so a use count of 7 caps this pick
                    // at 3; at 10 or more, the pick is refused.
                    ImageSelectorUtil.selectUploadPhotos(this, localMediaList.subList(0, localMediaList.size() - 1), 10);
                } else {

                    if ((10 - usageInfo.getUseCount()) > 0) {

                        ImageSelectorUtil.selectUploadPhotos(this, localMediaList.subList(0, localMediaList.size() - 1), 10 - usageInfo.getUseCount());
                    } else {
                        IToast.show(context, "今日照片存储达到上限");
                    }
                }
            }
        } else {

            // The preview list holds every entry except the placeholder; because the placeholder
            // is last, the tapped position points to the same photo in this list.
            List<BlockImageInfo> blockImageInfos = new ArrayList<>();
            for (int i = 0; i < localMediaList.size(); i++) {
                if (localMediaList.get(i).getCompressPath() == null || !localMediaList.get(i).getCompressPath().equals("add")) {

                    BlockImageInfo temp = new BlockImageInfo();
                    temp.setPath(localMediaList.get(i).getCompressPath());
                    temp.setWidth(localMediaList.get(i).getWidth());
                    temp.setHeight(localMediaList.get(i).getHeight());
                    temp.setUpload(false);

                    blockImageInfos.add(temp);
                }
            }

            if (blockImageInfos.size() > 0) {

                PicsActivity.start(this, position, blockImageInfos);
            } else {
                IToast.show(context, "获取图片列表失败");
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // The bundle is cleared before the album is stored, so ALBUM_INFO is the only entry
            // written here; the superclass then adds its own state on top.
            outState.clear();

            if (albumInfo != null)
                outState.putParcelable("ALBUM_INFO", albumInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
