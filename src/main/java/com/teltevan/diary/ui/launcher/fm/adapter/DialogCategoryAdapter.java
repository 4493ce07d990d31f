/*
 * Shows a list of diary categories in a RecyclerView, one row per DiaryCategoryInfo, each inflated
 * from a data-bound layout. A row shows the name with its diary count, a color label and a lock
 * icon for encrypted categories. Tapping a row hands that category and its position to the
 * supplied listener.
 */
package com.teltevan.diary.ui.launcher.fm.adapter;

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
import com.teltevan.diary.databinding.ItemDialogCategoryBinding;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;

import java.util.List;

public class DialogCategoryAdapter extends RecyclerView.Adapter<DialogCategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<DiaryCategoryInfo> diaryCategoryInfoList;

    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept as given, not copied, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public DialogCategoryAdapter(Context context, @Nullable List<DiaryCategoryInfo> diaryCategoryInfoList,
                                 OnItemClickListener onItemClickListener) {
        this.context = context;
        this.diaryCategoryInfoList = diaryCategoryInfoList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDialogCategoryBinding itemCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_dialog_category, parent, false);
        return new CategoryViewHolder(itemCategoryBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        ItemDialogCategoryBinding binding = holder.binding;
        DiaryCategoryInfo info = diaryCategoryInfoList.get(position);
        // The count is appended in full-width parentheses, so a category named Work with 3 diaries
        // shows as Work（3）.
        binding.tvCategoryName.setText(info.getCategoryName() + "（" + info.getDiaryCount() + "）");
        binding.rectLabelView.setColor(info.getCategoryColor());
        // Both branches set visibility because a recycled holder may still show the lock from an
        // earlier row.
        if (info.isEncryption()) {
            binding.ivLock.setVisibility(View.VISIBLE);
        } else {
            binding.ivLock.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind, so it matches the row only until the
        // list changes and the row is rebound.
        binding.getRoot().setOnClickListener(v -> {
            onItemClickListener.onItemClick(info, position);
        });
    }

    @Override
    public int getItemCount() {
        return diaryCategoryInfoList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemDialogCategoryBinding binding;

        public CategoryViewHolder(ItemDialogCategoryBinding itemDialogCategoryBinding) {
            super(itemDialogCategoryBinding.getRoot());
            this.binding = itemDialogCategoryBinding;
        }
    }
}
