/*
 * Lists albums by name and cover image so the user can pick one, reporting the tapped AlbumInfo
 * and its position to an OnItemClickListener. addData and addDataList change the adapter's list in
 * place and notify RecyclerView themselves, so the list given to the constructor must be mutable.
 * Encrypted albums show no cover.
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

import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ItemAlbumBinding;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.utils.GlideUtil;

import java.util.List;

public class SelectAlbumAdapter extends RecyclerView.Adapter<SelectAlbumAdapter.ItemAlbumViewHolder> {

    private List<AlbumInfo> albumInfoList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SelectAlbumAdapter(Context context, @Nullable List<AlbumInfo> albumInfoList, OnItemClickListener onItemClickListener) {
        super();
        this.context = context;
        this.albumInfoList = albumInfoList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inserts at position, then marks every row from there to the end as changed, so shifted rows
     * rebind and their click listeners capture their new positions; inserting at 2 into four
     * albums gives size 5 and a changed range of 3 rows starting at 2.
     */
    public void addData(int position, AlbumInfo albumInfo) {
        albumInfoList.add(position, albumInfo);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, albumInfoList.size() - position);
    }

    /**
     * Appends items and signals the whole added range.
     */
    public void addDataList(List<AlbumInfo> albumInfoList) {
        // The parameter shadows the field, so this.albumInfoList is the adapter's list; the start
        // index is the new size minus the added count, e.g. 4 albums plus 3 gives size 7, start 4,
        // count 3.
        this.albumInfoList.addAll(albumInfoList);
        notifyItemRangeInserted(this.albumInfoList.size() - albumInfoList.size(), albumInfoList.size());
    }

    @NonNull
    @Override
    public ItemAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_album, null, false);
        return new ItemAlbumViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAlbumViewHolder holder, int position) {
        ItemAlbumBinding binding = holder.binding;
        AlbumInfo albumInfo = albumInfoList.get(position);
        binding.tvAlbumName.setText(albumInfo.getAlbumName());
        // For an encrypted album the cover is hidden and no image is loaded, so a recycled cell
        // keeps its old image but it is not visible.
        if (albumInfo.isEncryption()) {
            binding.ivCover.setVisibility(View.INVISIBLE);
        } else {
            binding.ivCover.setVisibility(View.VISIBLE);
            GlideUtil.loadBigCoverImg(context, binding.ivCover, albumInfo.getCoverUrl());
        }
        binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(albumInfo, position));
    }

    @Override
    public int getItemCount() {
        return albumInfoList.size();
    }


    public class ItemAlbumViewHolder extends RecyclerView.ViewHolder {

        ItemAlbumBinding binding;

        public ItemAlbumViewHolder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
