/*
 * Picker screen that shows the user's uploaded images in a three-column grid and returns the one
 * tapped. onCreate binds the layout and asks NetworkImagePresenter for the user's list. The
 * presenter calls back loadImageSuccess or loadImageError, and both write their message into
 * tvEmpty. The adapter is created only when a non-empty list arrives. A tap puts the ImageInfo
 * under NETWORK_IMAGE_INFO with RESULT_OK and finishes; callers start the screen with request code
 * 9995.
 */
package com.teltevan.diary.ui.setting.imgcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityNetworkImageBinding;
import com.teltevan.diary.model.ImageInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.setting.imgcloud.presenter.NetworkImagePresenter;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.ScreenUtils;

import java.util.List;

/**
 * 图床：显示用户已上传的图片，点击一张返回NETWORK_IMAGE_INFO
 */
public class NetworkImageActivity extends BaseActivity {
    private ActivityNetworkImageBinding binding;
    private NetworkImagePresenter presenter;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, NetworkImageActivity.class), 9995);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_network_image);
        // Three spans per row. onCreateViewHolder divides the screen width by the same 3 to size
        // each cell.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.layoutActionBack.setOnClickListener(v -> finish());
        presenter.getImageList(userInfo.getUserId());
    }

    @Override
    protected void initPresenter() {
        presenter = new NetworkImagePresenter(this);
    }

    public void loadImageSuccess(List<ImageInfo> list) {
        // An empty list leaves the grid without an adapter and keeps tvEmpty visible with the
        // message.
        if (list.isEmpty()) {
            binding.tvEmpty.setText("还没有上传过图片");
            return;
        }
        binding.tvEmpty.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(new ImageAdapter(list));
    }

    /**
     * Errors reuse the empty-state text view, which is still visible because only the success path
     * hides it.
     */
    public void loadImageError(String message) {
        binding.tvEmpty.setText(message);
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed at construction and never changed, so showing a new list needs a new adapter.
         */
        private final List<ImageInfo> imageInfoList;

        ImageAdapter(List<ImageInfo> imageInfoList) {
            this.imageInfoList = imageInfoList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 三列正方形
            int size = ScreenUtils.getScreenWidth(context) / 3;
            ImageView imageView = new ImageView(context);
            // Square cells. For example, a 1080px-wide screen gives 360px cells, and the 2px
            // padding on every side leaves gaps between images.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setPadding(2, 2, 2, 2);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageInfo imageInfo = imageInfoList.get(position);
            GlideUtil.loadNormalImg(context, (ImageView) holder.itemView, imageInfo.getImageUrl());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                // This putExtra overload needs ImageInfo to be Parcelable or Serializable; the
                // caller reads it back under the same key.
                intent.putExtra("NETWORK_IMAGE_INFO", imageInfo);
                setResult(RESULT_OK, intent);
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return imageInfoList.size();
        }
    }
}
