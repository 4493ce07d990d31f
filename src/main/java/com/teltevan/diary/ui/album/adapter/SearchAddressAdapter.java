/*
 * Lists address suggestions as Tip rows. The first occurrence of the current search text in each
 * name is colored with the accent color, and the district shows only when one is present.
 * setSearchText and setTipList only store values, so the caller must notify the adapter for
 * visible rows to rebind with the new text or list. A tap reports the Tip and its position to an
 * OnItemClickListener.
 */
package com.teltevan.diary.ui.album.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ItemSearchAddressBinding;

import java.util.List;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.SearchAddressViewHolder>{

    private List<Tip> tipList;
    private Context context;
    /**
     * Null means no highlighting; matching is case-sensitive because String.indexOf is used.
     */
    private String searchText;
    private OnItemClickListener onItemClickListener;

    public SearchAddressAdapter(Context context, @Nullable List<Tip> tipList, OnItemClickListener onItemClickListener) {
        super();
        this.context = context;
        this.tipList = tipList;
        this.onItemClickListener = onItemClickListener;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setTipList(List<Tip> tipList) {
        this.tipList = tipList;
    }

    @NonNull
    @Override
    public SearchAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchAddressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_address, parent, false);
        return new SearchAddressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAddressViewHolder holder, int position) {
        ItemSearchAddressBinding binding = holder.binding;
        Tip tip = tipList.get(position);
        if (searchText != null) {
            // Only the first match is colored: for name "Central Park East" and search text
            // "Park", index is 8 and the span covers characters 8 up to 12.
            int index = tip.getName().indexOf(searchText);
            if (index >= 0) {
                SpannableString spannableString = new SpannableString(tip.getName());
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), index, index  + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvAddress.setText(spannableString);
            } else {
                // With no match, the plain name is set, which also replaces colored text left on a
                // recycled row.
                binding.tvAddress.setText(tip.getName());
            }
        } else {
            binding.tvAddress.setText(tip.getName());
        }
        // A null or empty district hides the district line; otherwise it is made visible again,
        // because the holder may have been hidden for an earlier item.
        if (tip.getDistrict() == null || tip.getDistrict().equals("")) {
            binding.tvDistrict.setVisibility(View.GONE);
        } else {
            binding.tvDistrict.setVisibility(View.VISIBLE);
            binding.tvDistrict.setText(tip.getDistrict());
        }
        binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(tip, position));
    }

    @Override
    public int getItemCount() {
        return tipList.size();
    }


    public class SearchAddressViewHolder extends RecyclerView.ViewHolder {

        ItemSearchAddressBinding binding;

        public SearchAddressViewHolder(ItemSearchAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
