/*
 * Shows photo albums in a RecyclerView, one data-bound item_album row per AlbumInfo, and passes
 * taps and long presses on a row to an OnAlbumItemListener along with that row's album. Rows read
 * straight from the list the adapter holds. Replacing that list with setAlbumInfoList sends no
 * change notice, so the caller must notify the adapter before the screen shows it.
 */
package com.teltevan.diary.ui.launcher.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ItemAlbumBinding;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ItemAlbumViewHolder> {

    private Context context;
    private List<AlbumInfo> albumInfoList;
    private OnAlbumItemListener onAlbumItemListener;

    public AlbumAdapter(Context context, List<AlbumInfo> albumInfoList, OnAlbumItemListener onAlbumItemListener) {
        this.context = context;
        this.albumInfoList = albumInfoList;
        this.onAlbumItemListener = onAlbumItemListener;
    }

    public List<AlbumInfo> getAlbumInfoList() {
        return albumInfoList;
    }

    public void setAlbumInfoList(List<AlbumInfo> albumInfoList) {
        this.albumInfoList = albumInfoList;
    }

    @NonNull
    @Override
    public ItemAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlbumBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_album, parent, false);
        return new ItemAlbumViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAlbumViewHolder holder, int position) {
        AlbumInfo albumInfo = albumInfoList.get(position);
        ItemAlbumBinding itemBinding = holder.binding;
        // The label is the photo count, the "张|" separator and the album name; 12 photos in an
        // album named Trip give 12张|Trip.
        itemBinding.tvAlbumName.setText(albumInfo.getPhotoCount() + "张|" + albumInfo.getAlbumName());

        // Encrypted albums use INVISIBLE rather than GONE, so the cover keeps its space. Both
        // branches set visibility because a recycled row may still carry the other state.
        if (albumInfo.isEncryption()) {
            itemBinding.ivCover.setVisibility(View.INVISIBLE);
        } else {
            itemBinding.ivCover.setVisibility(View.VISIBLE);
            // A null cover URL falls back to the bundled placeholder image.
            if (albumInfo.getCoverUrl() != null) {
                GlideUtil.loadSmallCoverImg(context, itemBinding.ivCover, albumInfo.getCoverUrl());
            } else {
                GlideUtil.loadLocalRes(context, itemBinding.ivCover, R.mipmap.icon_img_placeholder1);
            }
        }

        // The handler holds this row's AlbumInfo. A second tap inside the DoubleClickUtils window
        // is dropped, and with no listener a tap does nothing.
        itemBinding.getRoot().setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            if (onAlbumItemListener != null) {
                onAlbumItemListener.onClick(albumInfo);
            }
        });

        // Long presses skip the double-tap guard. Returning true consumes the event, so a normal
        // click does not also fire.
        itemBinding.getRoot().setOnLongClickListener(v -> {
            if (onAlbumItemListener != null) {
                onAlbumItemListener.onLongClick(albumInfo);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return albumInfoList.size();
    }


    class ItemAlbumViewHolder extends RecyclerView.ViewHolder {
        private ItemAlbumBinding binding;

        public ItemAlbumViewHolder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnAlbumItemListener {
        void onClick(AlbumInfo albumInfo);

        void onLongClick(AlbumInfo albumInfo);
    }
}
