/*
 * Shows diary categories in a RecyclerView, one data-bound item_category row per
 * DiaryCategoryInfo, and routes row taps and long presses to an OnCategoryItemListener. It also
 * serves as MyItemTouchCallback's ItemTouchAdapter, so dragging a row reorders the same list it
 * renders. A caller can read the new order back through getDiaryCategoryInfoList. Replacing the
 * list with setDiaryCategoryInfoList sends no change notice.
 */
package com.teltevan.diary.ui.launcher.fm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.common.helper.MyItemTouchCallback;
import com.teltevan.diary.databinding.ItemCategoryBinding;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.StringUtil;

import java.util.Collections;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemCategoryViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    private Context context;
    private List<DiaryCategoryInfo> diaryCategoryInfoList;
    private OnCategoryItemListener onCategoryItemListener;

    public CategoryAdapter(Context context, List<DiaryCategoryInfo> diaryCategoryInfoList, OnCategoryItemListener onCategoryItemListener) {
        this.context = context;
        this.diaryCategoryInfoList = diaryCategoryInfoList;
        this.onCategoryItemListener = onCategoryItemListener;
    }

    public List<DiaryCategoryInfo> getDiaryCategoryInfoList() {
        return diaryCategoryInfoList;
    }

    public void setDiaryCategoryInfoList(List<DiaryCategoryInfo> diaryCategoryInfoList) {
        this.diaryCategoryInfoList = diaryCategoryInfoList;
    }

    @NonNull
    @Override
    public ItemCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent, false);
        return new ItemCategoryViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCategoryViewHolder holder, int position) {
        DiaryCategoryInfo diaryCategoryInfo = diaryCategoryInfoList.get(position);
        ItemCategoryBinding itemBinding = holder.binding;
        // The label is the diary count, "篇|", then the category name; 5 diaries in Work give
        // 5篇|Work.
        itemBinding.tvDiaryBookName.setText(diaryCategoryInfo.getDiaryCount() + "篇|" + diaryCategoryInfo.getCategoryName());
        // Locked categories hide the cover (INVISIBLE, so it keeps its space) and show the lock
        // text. Each branch sets both views because rows are recycled.
        if (diaryCategoryInfo.isEncryption()) {
            itemBinding.ivCover.setVisibility(View.INVISIBLE);
            itemBinding.tvLock.setVisibility(View.VISIBLE);
        } else {
            itemBinding.ivCover.setVisibility(View.VISIBLE);
            itemBinding.tvLock.setVisibility(View.INVISIBLE);
            // With no cover URL the bundled placeholder is loaded instead.
            if (diaryCategoryInfo.getCoverUrl() != null) {
                GlideUtil.loadSmallCoverImg(context, itemBinding.ivCover, diaryCategoryInfo.getCoverUrl());
            } else {
                GlideUtil.loadLocalRes(context, itemBinding.ivCover, R.mipmap.icon_img_placeholder1);
            }
        }
        // StringUtil.convertToShadowARGB turns the stored category colour into a string, and
        // Color.parseColor reads it back. parseColor throws IllegalArgumentException if it cannot
        // parse that string.
        itemBinding.categoryView.setBackgroundColor(Color.parseColor(StringUtil.convertToShadowARGB(diaryCategoryInfo.getCategoryColor())));

        // Taps that DoubleClickUtils reports as too close together are dropped, and nothing
        // happens when no listener was given.
        itemBinding.getRoot().setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            if (onCategoryItemListener != null) {
                onCategoryItemListener.onClick(diaryCategoryInfo);
            }
        });
        // Returning true consumes the long press, so the click handler does not run as well.
        itemBinding.getRoot().setOnLongClickListener(v -> {
            if (onCategoryItemListener != null) {
                onCategoryItemListener.onLongClick(diaryCategoryInfo);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return diaryCategoryInfoList.size();
    }

    /**
     * Called while a row is dragged. The backing list is changed first, so the rows RecyclerView
     * moves match the data bound to them later.
     */
    @Override
    public void onMove(int srcPosition, int targetPosition) {
        //通知数据集交换两个数据
        Collections.swap(diaryCategoryInfoList, srcPosition, targetPosition);
        //通知Adapter交换两项
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onSwiped(int position) {

    }

    class ItemCategoryViewHolder extends RecyclerView.ViewHolder {
        private ItemCategoryBinding binding;

        public ItemCategoryViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCategoryItemListener {
        void onClick(DiaryCategoryInfo diaryCategoryInfo);

        void onLongClick(DiaryCategoryInfo diaryCategoryInfo);
    }
}
