/*
 * Shows the images chosen for upload in a grid, where one special item stands for an add-photo
 * button. An item whose compress path equals "add" draws the add icon and hides the image, and any
 * other item loads its compress path as a local image. setLocalMediaList swaps the list and
 * refreshes every row. Taps on any item, the add item included, go to the OnItemClickListener with
 * the item and its position, so the caller must tell the two apart.
 */
package com.teltevan.diary.ui.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ItemGridImageBinding;
import com.teltevan.diary.utils.GlideUtil;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ImageViewHolder>{

    private List<LocalMedia> localMediaList;
    private Context context;
    private OnItemClickListener onItemClickListener;


    public UploadImageAdapter(Context context, @Nullable List<LocalMedia> localMediaList, OnItemClickListener onItemClickListener) {
        super();
        this.context = context;
        this.localMediaList = localMediaList;
        this.onItemClickListener = onItemClickListener;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGridImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_grid_image, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ItemGridImageBinding binding = holder.binding;
        LocalMedia localMedia = localMediaList.get(position);
        // The null check comes first, so an item with no compress path falls to the image branch
        // instead of throwing; in the add cell the image is only INVISIBLE, so it keeps its space.
        if (localMedia.getCompressPath() != null && localMedia.getCompressPath().equals("add")) {
            binding.ivAddPhoto.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.INVISIBLE);
        } else {
            binding.ivAddPhoto.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.VISIBLE);
            GlideUtil.loadLocalImg(context, binding.ivImg, localMedia.getCompressPath());
        }
        binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(localMedia, position));
    }

    @Override
    public int getItemCount() {
        return localMediaList.size();
    }


    /**
     * Static, so a holder keeps no reference to its adapter and only carries the binding.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ItemGridImageBinding binding;

        public ImageViewHolder(ItemGridImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
