/*
 * Renders diary search results as cards in a RecyclerView. The constructor fixes three values for
 * the adapter's lifetime: the image style code from shared preferences, limited by VIP state; the
 * image width derived from the screen width; and the category colors for userId. onBindViewHolder
 * fills in the date, title, sync marker, content, pin icon, alarm line and category stripe, then
 * hands the image area to the static setImageTypesetting, which other code may call with its own
 * binding. updateItem and deleteItem find entries by id and notify the changed rows; the other
 * mutators only change the list.
 */
package com.teltevan.diary.ui.dairy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ItemDefaultDairyBinding;
import com.teltevan.diary.model.CalendarEventInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.utils.ScreenUtils;
import com.teltevan.diary.utils.TimeUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultDiaryAdapter extends RecyclerView.Adapter<SearchResultDiaryAdapter.ItemDefaultDiaryViewHolder> {

    private Context context;
    private OnDiaryItemClickListener onDiaryItemClickListener;
    private List<DiaryInfo> diaryInfoList;
    private Map<Long, Integer> categoryColorMap;
    private long userId;
    /**
     * 0 hides images, 1 shows a single cover, and 2 and 3 show several images with a last
     * setDataList argument of 2 or 1; any other value leaves the image area as it was.
     */
    private int listItemStyleCode;
    private int imageViewWidth;


    public SearchResultDiaryAdapter(Context context, long userId, List<DiaryInfo> diaryList, OnDiaryItemClickListener onDiaryItemClickListener) {
        this.context = context;
        this.userId = userId;
        this.onDiaryItemClickListener = onDiaryItemClickListener;
        this.diaryInfoList = diaryList;
        listItemStyleCode = ISharedPreferences.getInstance(this.context).getInt("LIST_ITEM_STYLE_CODE", 1);
        // Styles 2 and above need VIP; for other users they fall back to style 1. For example, a
        // stored 3 for a non-VIP user becomes 1.
        if (listItemStyleCode >= 2 && !VipStore.getInstance(context).isVip()) {
            listItemStyleCode = 1;
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The screen width in pixels minus what ScreenUtils.dip2px returns for 60 dp; if that is
        // 180 on a 1080-pixel screen, images get 900 pixels.
        this.imageViewWidth = widthPixels - ScreenUtils.dip2px(context, 60.0F);
        initCategoryColorMap();
    }

    /**
     * Same lookup as the catalog adapter, but for the userId passed to the constructor.
     */
    public void initCategoryColorMap() {
        List<DiaryCategoryInfo> categoryList = DiaryCategoryInfo.getCategoryList(userId);
        categoryColorMap = new HashMap<>();
        for (int i = 0; i < categoryList.size(); i++) {
            categoryColorMap.put(categoryList.get(i).getCategoryId(), categoryList.get(i).getCategoryColor());
        }
    }

    /**
     * 0 serves as no color, which hides the category stripe during binding.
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

    /**
     * Appends to the held list without notifying the RecyclerView.
     */
    public void addDiaryList(List<DiaryInfo> dataList) {
        diaryInfoList.addAll(dataList);
    }

    /**
     * Takes newDiaryInfoList itself, not a copy, and adds each sticky entry at index 0. The
     * stickies therefore end up in reverse input order: [A, B] gives [B, A, ...]. No change is
     * reported.
     */
    public void reSetData(List<DiaryInfo> stickyDiaryInfos, List<DiaryInfo> newDiaryInfoList) {
        this.diaryInfoList = newDiaryInfoList;
        if (stickyDiaryInfos != null && stickyDiaryInfos.size() > 0) {
            for (int i = 0; i < stickyDiaryInfos.size(); i++) {
                this.diaryInfoList.add(0, stickyDiaryInfos.get(i));
            }
        }
    }


    /**
     * Works in two passes. The first pass clears the pin flag on the first other pinned entry,
     * then stops, so at most one other entry is unpinned. The second pass copies the category and
     * pin state onto the entry with the same id. Example: [X pinned, Y] updated with Y pinned
     * gives X unpinned and Y pinned, with both rows notified.
     */
    public void updateItem(DiaryInfo diaryInfo) {
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).getId() != diaryInfo.getId() && diaryInfoList.get(i).isSetTop()) {
                diaryInfoList.get(i).setSetTop(false);
                notifyItemChanged(i);
                break;
            }
        }
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).getId() == diaryInfo.getId()) {
                diaryInfoList.get(i).setCategoryId(diaryInfo.getCategoryId());
                diaryInfoList.get(i).setSetTop(diaryInfo.isSetTop());
                notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Removes the first entry with a matching id, then rebinds every row from that position to the
     * end. The click listeners capture their position when bound, so they stay in step with the
     * shifted rows. If nothing matches, position stays 0 and the whole list is rebound.
     */
    public void deleteItem(DiaryInfo diaryInfo) {
        int position = 0;
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).getId() == diaryInfo.getId()) {
                diaryInfoList.remove(i);
                notifyItemRemoved(i);
                position = i;
                break;
            }
        }

        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void setDataList(List<DiaryInfo> dataList) {
        this.diaryInfoList = dataList;
    }

    /**
     * Removes by index without notifying the RecyclerView.
     */
    public void removeData(int position) {
        diaryInfoList.remove(position);
    }

    public List<DiaryInfo> getDiaryInfoList() {
        return diaryInfoList;
    }

    class ItemDefaultDiaryViewHolder extends RecyclerView.ViewHolder {
        private ItemDefaultDairyBinding binding;

        public ItemDefaultDiaryViewHolder(ItemDefaultDairyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ItemDefaultDiaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the XML root are not applied to the
        // row.
        ItemDefaultDairyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_default_dairy, null, false);
        return new ItemDefaultDiaryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemDefaultDiaryViewHolder holder, int position) {
        ItemDefaultDairyBinding binding = holder.binding;
        DiaryInfo diaryInfo = diaryInfoList.get(position);
        // The day of the month as two digits, then a second line with the English month text, a
        // dot and the four-digit year.
        String day = TimeUtils.getDate(diaryInfo.getDiaryTime(), "dd");
        binding.tvDay.setText(day);
        String monthEn = TimeUtils.getMonthEn(diaryInfo.getDiaryTime());
        String year = TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy");
        binding.tvDateTime.setText(monthEn + "." + year);
        // Without a title the content may use 3 lines instead of 2.
        if (TextUtils.isEmpty(diaryInfo.getTitle())) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvContent.setMaxLines(3);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            String title = diaryInfo.getTitle();
            binding.tvTitle.setText(title);
            binding.tvContent.setMaxLines(2);
        }
        // Only change type 2 shows the sync marker; every other value hides it.
        if (diaryInfo.getChangeType() == 2) {
            binding.tvNeedSync.setVisibility(View.VISIBLE);
        } else {
            binding.tvNeedSync.setVisibility(View.GONE);
        }
        if (diaryInfo.getSketchText() != null && diaryInfo.getSketchText().length() > 0) {
            binding.tvContent.setText(diaryInfo.getSketchText());
        } else {
            binding.tvContent.setText("无文字内容或简介");
        }
        if (diaryInfo.isSetTop()) {
            binding.ivSetTop.setVisibility(View.VISIBLE);
        } else {
            binding.ivSetTop.setVisibility(View.GONE);
        }
        CalendarEventInfo eventInfo = diaryInfo.getEventInfo();
        if (eventInfo != null) {
            // The event start time, formatted with Chinese year, month and day markers, followed
            // by a space and the event description.
            binding.tvAlarmClock.setText(TimeUtils.getDate(eventInfo.getEventStartTime(), "yyyy年MM月dd日 HH:mm") + " " + eventInfo.getEventDesc());
            binding.tvAlarmClock.setVisibility(View.VISIBLE);
        } else {
            binding.tvAlarmClock.setVisibility(View.GONE);
        }
        if (diaryInfo.getCategoryId() != 0) {
            int categoryColor = getCategoryColor(diaryInfo.getCategoryId());
            if (categoryColor != 0) {
                binding.categoryView.setVisibility(View.VISIBLE);
                binding.categoryView.setBackgroundColor(categoryColor);
            } else {
                binding.categoryView.setVisibility(View.GONE);
            }
        } else {
            binding.categoryView.setVisibility(View.GONE);
        }
        setImageTypesetting(binding, diaryInfo, listItemStyleCode, imageViewWidth);
        // This adapter never uses selection, so the checkbox is always hidden.
        binding.checkbox.setVisibility(View.GONE);
        binding.layoutDiaryContent.setOnClickListener(v -> {
            onDiaryItemClickListener.onItemClick(position, diaryInfo);
        });
        //长按
        binding.layoutDiaryContent.setOnLongClickListener(view -> {
            // Returning true consumes the long press, so the click listener does not also fire.
            onDiaryItemClickListener.onItemLongClick(position, diaryInfo);
            return true;
        });

    }

    /**
     * Static so other adapters with the same row binding can reuse the image layout rules; the
     * style code and width come in as arguments.
     */
    public static void setImageTypesetting(ItemDefaultDairyBinding binding, DiaryInfo diaryInfo, int listItemStyleCode, int imageViewWidth) {
        if (listItemStyleCode == 0) {
            //无图模式
            binding.imageRelativeLayout.setVisibility(View.GONE);
        } else if (listItemStyleCode == 1) {
            //单封面
            if (diaryInfo.getCoverUrl() != null) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                // A cover URL without the fixed prefix is replaced by the first entry of imageUrls
                // when one exists, so "a.jpg,b.jpg" shows "a.jpg". Only a string made of nothing
                // but commas splits to zero elements and falls back to the cover URL.
                if (!diaryInfo.getCoverUrl().startsWith("http://cdn.example/TimeDiaryV2/")) {
                    if (diaryInfo.getImageUrls() != null) {
                        String[] split = diaryInfo.getImageUrls().split(",");
                        if (split.length > 0) {
                            binding.imageRelativeLayout.setData(split[0], imageViewWidth);
                        } else {
                            binding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                        }
                    } else {
                        binding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                    }
                } else {
                    binding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                }
            } else {
                binding.imageRelativeLayout.setVisibility(View.GONE);
            }
        } else if (listItemStyleCode == 2) {
            //多封面
            if (!TextUtils.isEmpty(diaryInfo.getImageUrls())) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getImageUrls()), imageViewWidth, 2);
            } else {
                if (diaryInfo.getCoverUrl() != null) {
                    binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                    binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getCoverUrl()), imageViewWidth, 2);
                } else {
                    binding.imageRelativeLayout.setVisibility(View.GONE);
                }
            }
        } else if (listItemStyleCode == 3) {
            if (!TextUtils.isEmpty(diaryInfo.getImageUrls())) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getImageUrls()), imageViewWidth, 1);
            } else {
                if (diaryInfo.getCoverUrl() != null) {
                    binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                    binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getCoverUrl()), imageViewWidth, 1);
                } else {
                    binding.imageRelativeLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns a fixed-size list backed by the split array. Trailing empty segments are dropped, so
     * "a,b," gives [a, b].
     */
    public static List<String> imageUrlsToList(String imagesUrlString) {
        return Arrays.asList(imagesUrlString.split(","));
    }


    @Override
    public int getItemCount() {
        return diaryInfoList.size();
    }
}
