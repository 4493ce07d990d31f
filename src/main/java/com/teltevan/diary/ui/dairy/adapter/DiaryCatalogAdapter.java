/*
 * Binds diary entries into catalog rows for a RecyclerView. Each row shows the title (or the
 * entry's date when there is no title), a date-and-time line, the sketch text or a fixed
 * placeholder, and a colored label when the entry's category maps to a nonzero color.
 * initCategoryColorMap reads the categories of the user held in UserStore once and caches their
 * colors by category id. onBindViewHolder then looks colors up through getCategoryColor. The list
 * is held by reference, so addData changes the caller's list in place and reports the inserted
 * range to the RecyclerView.
 */
package com.teltevan.diary.ui.dairy.adapter;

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
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.ItemDiaryCatalogBinding;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryCatalogAdapter extends RecyclerView.Adapter<DiaryCatalogAdapter.CatalogViewHolder> {
    private Context context;
    private List<DiaryInfo> diaryInfoList;
    private OnItemClickListener onItemClickListener;
    /**
     * Category id to color, rebuilt whole by initCategoryColorMap; category changes show only
     * after calling it again and rebinding the rows.
     */
    private Map<Long, Integer> categoryColorMap;

    public DiaryCatalogAdapter(Context context, @Nullable List<DiaryInfo> diaryInfoList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.diaryInfoList = diaryInfoList;
        this.onItemClickListener = onItemClickListener;
        initCategoryColorMap();
    }

    public List<DiaryInfo> getDiaryList() {
        return diaryInfoList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the refresh is left to
     * the caller.
     */
    public void setDiaryInfoList(List<DiaryInfo> diaryInfoList) {
        this.diaryInfoList = diaryInfoList;
    }

    /**
     * Inserts at index and notifies exactly that range; null or empty input returns early, so no
     * zero-length change is reported. For example, inserting 2 items at index 3 moves the old item
     * 3 to position 5.
     */
    public void addData(int index, List<DiaryInfo> data) {
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        diaryInfoList.addAll(index, data);
        notifyItemRangeInserted(index, data.size());
    }


    public void addData(List<DiaryInfo> data) {
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        diaryInfoList.addAll(data);
        // The new block starts at the old size: with 10 items and 4 added, the size is 14 and the
        // range starts at 14 - 4 = 10.
        notifyItemRangeInserted(diaryInfoList.size() - data.size(), data.size());

    }

    /**
     * Public so callers can reload colors after categories change; the user id comes from
     * UserStore rather than from a constructor argument.
     */
    public void initCategoryColorMap() {
        List<DiaryCategoryInfo> categoryList = DiaryCategoryInfo.getCategoryList(UserStore.getInstance(context).getUser().getUserId());
        categoryColorMap = new HashMap<>();
        for (int i = 0; i < categoryList.size(); i++) {
            categoryColorMap.put(categoryList.get(i).getCategoryId(), categoryList.get(i).getCategoryColor());
        }
    }

    /**
     * Returns 0 both for unknown ids and when the map is absent; onBindViewHolder treats 0 as no
     * label, so a category stored with color 0 also shows none.
     */
    private int getCategoryColor(long categoryId) {
        if (categoryColorMap != null) {
            Integer color = categoryColorMap.get(categoryId);
            if (color != null) {
                return color;
            }
        }
        return 0;
    }


    @NonNull
    @Override
    public CatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDiaryCatalogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_diary_catalog, parent, false);
        return new CatalogViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogViewHolder holder, int position) {
        ItemDiaryCatalogBinding binding = holder.binding;
        DiaryInfo diaryInfo = diaryInfoList.get(position);
        //标题显示时间
        if (diaryInfo.getTitle() == null || diaryInfo.getTitle().trim().isEmpty()) {
            // A title that is null, empty or only whitespace falls back to the diary date in
            // year/month/day form.
            binding.tvDiaryTitle.setText(TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy/MM/dd"));
        } else {
            binding.tvDiaryTitle.setText(diaryInfo.getTitle());
        }
        binding.tvDiaryTime.setText(TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy/MM/dd HH:mm"));

        if (diaryInfo.getSketchText() != null && diaryInfo.getSketchText().length() > 0) {
            binding.tvDiarySketchText.setText(diaryInfo.getSketchText());
        } else {
            binding.tvDiarySketchText.setText("无文字内容或简介");
        }
        // Category id 0 means no category; the label is shown only when the id is nonzero and its
        // cached color is also nonzero.
        if (diaryInfo.getCategoryId() != 0) {
            int categoryColor = getCategoryColor(diaryInfo.getCategoryId());
            if (categoryColor != 0) {
                binding.rectLabelView.setColor(categoryColor);
                binding.rectLabelView.setVisibility(View.VISIBLE);
            } else {
                binding.rectLabelView.setVisibility(View.GONE);
            }
        } else {
            binding.rectLabelView.setVisibility(View.GONE);
        }
        binding.getRoot().setOnClickListener(v -> {
            onItemClickListener.onItemClick(diaryInfo, position);
        });

    }

    @Override
    public int getItemCount() {
        return diaryInfoList.size();
    }

    /**
     * Keeps the row's data binding so onBindViewHolder reaches the views directly.
     */
    public class CatalogViewHolder extends RecyclerView.ViewHolder {
        ItemDiaryCatalogBinding binding;

        public CatalogViewHolder(ItemDiaryCatalogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
