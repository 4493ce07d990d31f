/*
 * Lists nearby map points of interest by title and reports a tapped row's PoiItem and position to
 * an OnItemClickListener. setPoiItemList only swaps the list reference, so the caller must notify
 * the adapter afterwards for rows to rebind.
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

import com.amap.api.services.core.PoiItem;
import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ItemNearbyAddressBinding;

import java.util.List;

public class NearbyAddressAdapter extends RecyclerView.Adapter<NearbyAddressAdapter.NearbyAddressViewHolder>{

    private List<PoiItem> poiItemList;
    private Context context;
    private OnItemClickListener onItemClickListener;


    /**
     * The list may be passed as null, but getItemCount reads its size, so a list must be set
     * before the RecyclerView asks for the count.
     */
    public NearbyAddressAdapter(Context context, @Nullable List<PoiItem> poiItemList, OnItemClickListener onItemClickListener) {
        super();
        this.context = context;
        this.poiItemList = poiItemList;
        this.onItemClickListener = onItemClickListener;
    }

    public void setPoiItemList(List<PoiItem> poiItemList) {
        this.poiItemList = poiItemList;
    }

    @NonNull
    @Override
    public NearbyAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the constructor's context, using the parent only for layout parameters and
        // not attaching to it.
        ItemNearbyAddressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_nearby_address, parent, false);
        return new NearbyAddressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyAddressViewHolder holder, int position) {
        ItemNearbyAddressBinding binding = holder.binding;
        PoiItem poiItem = poiItemList.get(position);
        binding.tvNearbyAddress.setText(poiItem.getTitle());
        // A fresh listener on each bind makes a recycled row report its current PoiItem; the
        // position is the one captured at bind time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(poiItem, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiItemList.size();
    }


    public class NearbyAddressViewHolder extends RecyclerView.ViewHolder {

        ItemNearbyAddressBinding binding;

        public NearbyAddressViewHolder(ItemNearbyAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
