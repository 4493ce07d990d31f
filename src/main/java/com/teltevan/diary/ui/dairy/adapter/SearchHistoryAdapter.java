/*
 * Lists past search texts in a RecyclerView, one row per SearchHistoryInfo. A tap on a row's
 * content layout goes to the OnItemClickListener with that entry and its position. The list is
 * held by reference: addData puts a new entry at the front, and neither addData nor
 * setHistoryInfoList notifies the RecyclerView, so callers must trigger the refresh themselves.
 */
package com.teltevan.diary.ui.dairy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ItemSearchHistoryBinding;
import com.teltevan.diary.model.SearchHistoryInfo;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryItemViewHolder> {

    private Context context;
    private List<SearchHistoryInfo> historyInfoList;
    private OnItemClickListener onItemClickListener;

    public SearchHistoryAdapter(Context context, List<SearchHistoryInfo> historyInfoList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.historyInfoList = historyInfoList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inserting at index 0 keeps the newest search at the top; the list must be mutable, and no
     * change is reported here.
     */
    public void addData(SearchHistoryInfo info) {
        historyInfoList.add(0, info);
    }

    public void setHistoryInfoList(List<SearchHistoryInfo> historyInfoList) {
        this.historyInfoList = historyInfoList;
    }


    @NonNull
    @Override
    public SearchHistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_history, parent, false);
        return new SearchHistoryItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryItemViewHolder holder, int position) {
        // The search text goes into the view named tvCategoryName from the row layout.
        holder.binding.tvCategoryName.setText(historyInfoList.get(position).getSearchText());
        holder.binding.layoutContent.setOnClickListener(view -> {
            // The entry is read again from the current list at click time, using the position
            // given at bind time.
            onItemClickListener.onItemClick(historyInfoList.get(position), position);
        });

    }

    @Override
    public int getItemCount() {
        return historyInfoList.size();
    }

    class SearchHistoryItemViewHolder extends RecyclerView.ViewHolder {
        private ItemSearchHistoryBinding binding;

        public SearchHistoryItemViewHolder(ItemSearchHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
