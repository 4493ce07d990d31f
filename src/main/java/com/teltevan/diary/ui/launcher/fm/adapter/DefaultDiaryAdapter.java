/*
 * Renders diary entries as data-bound item_default_dairy rows. Each row can show a colour strip
 * from the entry's category, an image area laid out by a stored list style and an optional alarm
 * line, with pinned entries placed at the head of the list. In normal mode, taps and long presses
 * go to an OnDiaryItemClickListener. In multi-selection mode, taps toggle checkboxes whose state
 * lives in selectedMap, keyed by adapter position. The selection getters index diaryInfoList with
 * those keys, so the keys hold only while the list is not shortened or reordered. Removals and row
 * changes are reported through the LoadMoreWrapper passed in, not through this adapter.
 */
package com.teltevan.diary.ui.launcher.fm.adapter;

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
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultDiaryAdapter extends RecyclerView.Adapter<DefaultDiaryAdapter.ItemDefaultDiaryViewHolder> {

    private Context context;
    private List<DiaryInfo> diaryInfoList;
    private OnDiaryItemClickListener onDiaryItemClickListener;
    /**
     * Set by setMultiSelection. It decides whether checkboxes show and what a tap on the content
     * does.
     */
    private boolean isMultiSelection = false;
    /**
     * Holds checked positions mapped to true. LinkedHashMap keeps the order in which rows were
     * checked, and the selection getters return results in that order.
     */
    private Map<Integer, Boolean> selectedMap = new LinkedHashMap<>();
    /**
     * Image layout code read from preferences. 0 shows no image, 1 shows one image, and 2 and 3
     * pass a list with 2 or 1 as the last argument; non-VIP users are capped at 1.
     */
    private int listItemStyleCode;
    private Map<Long, Integer> categoryColorMap;
    /**
     * Pixel width handed to the image area: screen width minus 84dp, or minus 124dp in
     * multi-selection.
     */
    private int imageViewWidth;
    private long userId;


    public DefaultDiaryAdapter(Context context, long userId, List<DiaryInfo> diaryInfoList, List<DiaryInfo> topList, OnDiaryItemClickListener onDiaryItemClickListener) {
        this.context = context;
        this.userId = userId;
        this.onDiaryItemClickListener = onDiaryItemClickListener;
        this.diaryInfoList = diaryInfoList;

        // Each pinned entry is inserted at index 0 in turn, so pinned entries end up reversed at
        // the head: top list [A, B] with entries [X] gives [B, A, X]. The list passed in is itself
        // modified, since the adapter keeps that same reference.
        if (topList != null && topList.size() > 0) {
            for (int i = 0; i < topList.size(); i++) {
                diaryInfoList.add(0, topList.get(i));
            }
        }

        listItemStyleCode = ISharedPreferences.getInstance(context).getInt("LIST_ITEM_STYLE_CODE", 1);
        // A saved style of 2 or higher drops to 1 for non-VIP users. Only the in-memory value
        // changes; the preference stays as it is.
        if (listItemStyleCode >= 2 && !VipStore.getInstance(context).isVip()) {
            listItemStyleCode = 1;
        }
        imageViewWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 84);

        initCategoryColorMap();
    }

    public void initCategoryColorMap() {
        // Loads the user's categories and indexes their colours by id; a later duplicate id
        // replaces an earlier one.
        List<DiaryCategoryInfo> diaryCategoryInfoList = DiaryCategoryInfo.getCategoryList(userId);
        categoryColorMap = new HashMap<>();
        for (int i = 0; i < diaryCategoryInfoList.size(); i++) {
            categoryColorMap.put(diaryCategoryInfoList.get(i).getCategoryId(), diaryCategoryInfoList.get(i).getCategoryColor());
        }
    }

    /**
     * Returns 0 for an unknown id or when the map is null. onBindViewHolder reads 0 as no colour
     * strip.
     */
    private int getCategoryColor(long categoryId) {
        if (categoryColorMap != null) {
            Integer categoryColor = categoryColorMap.get(categoryId);
            if (categoryColor != null) {
                return categoryColor;
            }
        }
        return 0;
    }

    public void addDiaryList(List<DiaryInfo> newDiaryInfoList) {
        // Appends a page after everything already held, pinned entries included. No notify is sent
        // here.
        diaryInfoList.addAll(newDiaryInfoList);
    }

    /**
     * Re-reads the style with the same VIP cap as the constructor, adopts newDiaryInfoList and
     * pushes the pinned entries onto its head in reverse order. The colour map and the selection
     * are left untouched.
     */
    public void reSetData(List<DiaryInfo> topList, List<DiaryInfo> newDiaryInfoList) {
        listItemStyleCode = ISharedPreferences.getInstance(context).getInt("LIST_ITEM_STYLE_CODE", 1);
        if (listItemStyleCode >= 2 && !VipStore.getInstance(context).isVip())
            listItemStyleCode = 1;

        diaryInfoList = newDiaryInfoList;
        if (topList != null && topList.size() > 0) {
            for (int i = 0; i < topList.size(); i++) {
                diaryInfoList.add(0, topList.get(i));
            }
        }
    }

    /**
     * Only fields change. Rows pick up the new width and checkbox visibility when next bound, so
     * the caller must refresh the list. Leaving multi-selection also drops every checked position.
     */
    public void setMultiSelection(boolean multiSelection) {
        isMultiSelection = multiSelection;
        if (isMultiSelection) {
            imageViewWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 124);
        } else {
            imageViewWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 84);
            selectedMap.clear();
        }
    }

    public boolean isSelectedItem(int position) {
        Boolean aBoolean = selectedMap.get(position);
        if (aBoolean == null) {
            return false;
        } else {
            return aBoolean.booleanValue();
        }
    }

    public void setItemSelectState(int position, boolean isChecked) {
        if (isChecked) {
            selectedMap.put(position, true);
        } else {
            // unchecked items must not stay in the map, or they count as selected below
            selectedMap.remove(position);
        }
    }

    /**
     * Because setItemSelectState stores only true, this equals the map size; the null and false
     * checks still count correctly if a false value is ever put in.
     */
    public int getSelectedItemCount() {
        int count = 0;
        for (Integer key : selectedMap.keySet()) {
            if (selectedMap.get(key) != null && selectedMap.get(key).booleanValue()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Matches entries by getId. With remove, it drops the first match and stops. Otherwise it
     * copies the category and pin flag onto every match and refreshes each one.
     */
    public void updateItem(DiaryInfo diaryInfo, boolean remove, LoadMoreWrapper loadMoreWrapper) {
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).getId() == diaryInfo.getId()) {
                if (remove) {
                    diaryInfoList.remove(i);
                    loadMoreWrapper.notifyItemRemoved(i);
                    // Rows from i to the end are rebound so their click handlers pick up their
                    // shifted positions. Removing index 3 of 10 leaves 9 rows and rebinds
                    // positions 3 to 8.
                    loadMoreWrapper.notifyItemRangeChanged(i, getItemCount() - i);
                    return;
                } else {
                    //修改本地缓存数据
                    diaryInfoList.get(i).setCategoryId(diaryInfo.getCategoryId());
                    diaryInfoList.get(i).setSetTop(diaryInfo.isSetTop());

                    loadMoreWrapper.notifyItemChanged(i);
                }
            }
        }
    }

    public void deleteItems(List<Long> diaryIdList) {
        // Removes the entries currently checked in selectedMap using removeAll, which compares by
        // equals. No view update or selection reset happens here.
        diaryInfoList.removeAll(getSelectedDiaryList());
    }
    public void deleteItem(DiaryInfo diaryInfo, LoadMoreWrapper loadMoreWrapper){
        // If no entry has a matching id, position stays 0 and every row is marked changed.
        int position = 0;
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).getId() == diaryInfo.getId()) {
                diaryInfoList.remove(i);
                loadMoreWrapper.notifyItemRemoved(i);
                position = i;
                break;
            }
        }
        loadMoreWrapper.notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Keys come back in checking order, so ids follow the order the user ticked rows. Each key
     * must still be a valid index into diaryInfoList.
     */
    public List<Long> getSelectedDiaryIdList() {
        List<Long> diaryIdList = new ArrayList<>();
        for (Integer key : selectedMap.keySet()) {
            diaryIdList.add(diaryInfoList.get(key).getDiaryId());
        }
        return diaryIdList;
    }

    /**
     * Same walk as getSelectedDiaryIdList, but it collects getId values instead of getDiaryId.
     */
    public ArrayList<Integer> getSelectedIdList() {
            ArrayList<Integer> diaryIdList = new ArrayList<>();
        for (Integer key : selectedMap.keySet()) {
            diaryIdList.add(diaryInfoList.get(key).getId());
        }
        return diaryIdList;
    }

    public List<DiaryInfo> getSelectedDiaryList() {
        List<DiaryInfo> selectedDiaryList = new ArrayList<>();
        for (Integer key : selectedMap.keySet()) {
            selectedDiaryList.add(diaryInfoList.get(key));
        }
        return selectedDiaryList;
    }

    /**
     * Swaps the backing list without adding pinned entries or notifying the view.
     */
    public void setDataList(List<DiaryInfo> diaryInfoList){
        this.diaryInfoList = diaryInfoList;
    }
    public void removeData(int position){
        diaryInfoList.remove(position);
    }

    @NonNull
    @Override
    public ItemDefaultDiaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDefaultDairyBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_default_dairy, parent, false);
        return new ItemDefaultDiaryViewHolder(itemBinding);
    }

    public List<DiaryInfo> getDiaryInfoList() {
        return diaryInfoList;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemDefaultDiaryViewHolder holder, int position) {
        ItemDefaultDairyBinding itemBinding = holder.binding;
        DiaryInfo diaryInfo = diaryInfoList.get(position);

        // The first label is the two-digit day of the month. The second joins the month from
        // TimeUtils.getMonthEn, a dot and the four-digit year.
        String dayStr = TimeUtils.getDate(diaryInfo.getDiaryTime(), "dd");
        itemBinding.tvDay.setText(dayStr);
        String monthYear = TimeUtils.getMonthEn(diaryInfo.getDiaryTime()) + "." + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy");
        itemBinding.tvDateTime.setText(monthYear);

        // With no title shown, the content may use three lines instead of two.
        if (TextUtils.isEmpty(diaryInfo.getTitle())) {
            itemBinding.tvTitle.setVisibility(View.GONE);
            itemBinding.tvContent.setMaxLines(3);
        } else {
            itemBinding.tvTitle.setVisibility(View.VISIBLE);
            itemBinding.tvTitle.setText(diaryInfo.getTitle());
            itemBinding.tvContent.setMaxLines(2);
        }

        // A change type of 2 shows the tvNeedSync tag; any other value hides it.
        if (diaryInfo.getChangeType() == 2) {
            itemBinding.tvNeedSync.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvNeedSync.setVisibility(View.GONE);
        }

        // A null or empty summary shows a fixed placeholder text instead.
        if (diaryInfo.getSketchText() != null && diaryInfo.getSketchText().length() > 0) {
            itemBinding.tvContent.setText(diaryInfo.getSketchText());
        } else {
            itemBinding.tvContent.setText("无文字内容或简介");
        }

        if (diaryInfo.isSetTop()) {
            itemBinding.ivSetTop.setVisibility(View.VISIBLE);
        } else {
            itemBinding.ivSetTop.setVisibility(View.GONE);
        }

        // The strip shows only for a nonzero category id whose known colour is nonzero. A category
        // stored with colour 0 is hidden just like an unknown one.
        if (diaryInfo.getCategoryId() != 0) {
            int categoryColor = getCategoryColor(diaryInfo.getCategoryId());
            if (categoryColor != 0) {
                itemBinding.categoryView.setVisibility(View.VISIBLE);
                itemBinding.categoryView.setBackgroundColor(categoryColor);
            } else {
                itemBinding.categoryView.setVisibility(View.GONE);
            }
        } else {
            itemBinding.categoryView.setVisibility(View.GONE);
        }

        setImageTypesetting(itemBinding, diaryInfo, listItemStyleCode, imageViewWidth);

        CalendarEventInfo calendarEventInfo = diaryInfo.getEventInfo();
        if (calendarEventInfo != null) {
            // The alarm line is the event start as year, month, day, hour and minute, then a space
            // and the event description.
            String timeStr = TimeUtils.getDate(calendarEventInfo.getEventStartTime(), "yyyy年MM月dd日 HH:mm");
            itemBinding.tvAlarmClock.setText(timeStr + " " + calendarEventInfo.getEventDesc());
            itemBinding.tvAlarmClock.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvAlarmClock.setVisibility(View.GONE);
        }

        // Checkbox state is restored from selectedMap on every bind, because a recycled row keeps
        // the previous row's check.
        if (isMultiSelection) {
            if (selectedMap.get(position) != null && selectedMap.get(position).booleanValue() == true) {
                itemBinding.checkbox.setChecked(true);
            } else {
                itemBinding.checkbox.setChecked(false);
            }
            itemBinding.checkbox.setVisibility(View.VISIBLE);
        } else {
            itemBinding.checkbox.setVisibility(View.GONE);
        }

        // By the time this runs, the click has already flipped the checkbox, so it is overwritten
        // with the inverse of the map's state. The map, not the widget, decides the new state,
        // using the position this row was bound at.
        itemBinding.checkbox.setOnClickListener(v -> {
            itemBinding.checkbox.setChecked(!isSelectedItem(position));
            setItemSelectState(position, itemBinding.checkbox.isChecked());
            onDiaryItemClickListener.onMultiSelectionChange();
        });

        // In multi-selection, a tap on the content toggles the checkbox the same way a direct tap
        // does.
        itemBinding.layoutDiaryContent.setOnClickListener(v -> {
            if (!isMultiSelection) {
                onDiaryItemClickListener.onItemClick(position, diaryInfo);
            } else {
                itemBinding.checkbox.setChecked(!isSelectedItem(position));
                setItemSelectState(position, itemBinding.checkbox.isChecked());
                onDiaryItemClickListener.onMultiSelectionChange();
            }
        });
        // Long presses are ignored in multi-selection, but returning true still consumes them so
        // no click follows.
        itemBinding.layoutDiaryContent.setOnLongClickListener(v -> {
            if (!isMultiSelection) {
                onDiaryItemClickListener.onItemLongClick(position, diaryInfo);
            }
            return true;
        });
    }

    /**
     * Picks the image layout for one row from the style code. Codes outside 0 to 3 match no branch
     * and leave the image area as it was.
     */
    public static void setImageTypesetting(ItemDefaultDairyBinding itemBinding, DiaryInfo diaryInfo, int listItemStyleCode, int imageViewWidth) {
        if (listItemStyleCode == 0) {
            itemBinding.imageRelativeLayout.setVisibility(View.GONE);
        } else if (listItemStyleCode == 1) {
            if (diaryInfo.getCoverUrl() != null) {
                itemBinding.imageRelativeLayout.setVisibility(View.VISIBLE);
                // When the cover does not start with the fixed prefix checked here, the first
                // imageUrls entry is shown if present. split returns an empty array only for a
                // string made of commas, so "," gives length 0 and falls back to the cover.
                if (!diaryInfo.getCoverUrl().startsWith("http://images.example/v2/")) {
                    if (diaryInfo.getImageUrls() != null) {
                        String[] imgArr = diaryInfo.getImageUrls().split(",");
                        if (imgArr.length > 0) {
                            itemBinding.imageRelativeLayout.setData(imgArr[0], imageViewWidth);
                        } else {
                            itemBinding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                        }
                    } else {
                        itemBinding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                    }

                } else {
                    itemBinding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                }
            } else {
                itemBinding.imageRelativeLayout.setVisibility(View.GONE);
            }

        } else if (listItemStyleCode == 2) {
            // Styles 2 and 3 prefer the full imageUrls list and fall back to the cover as a list.
            // They differ only in the last argument to setDataList.
            if (!TextUtils.isEmpty(diaryInfo.getImageUrls())) {
                itemBinding.imageRelativeLayout.setVisibility(View.VISIBLE);
                itemBinding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getImageUrls()), imageViewWidth, 2);
            } else if (diaryInfo.getCoverUrl() != null) {
                itemBinding.imageRelativeLayout.setVisibility(View.VISIBLE);
                itemBinding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getCoverUrl()), imageViewWidth, 2);
            } else {
                itemBinding.imageRelativeLayout.setVisibility(View.GONE);
            }

        } else if (listItemStyleCode == 3) {
            if (!TextUtils.isEmpty(diaryInfo.getImageUrls())) {
                itemBinding.imageRelativeLayout.setVisibility(View.VISIBLE);
                itemBinding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getImageUrls()), imageViewWidth, 1);
            } else if (diaryInfo.getCoverUrl() != null) {
                itemBinding.imageRelativeLayout.setVisibility(View.VISIBLE);
                itemBinding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getCoverUrl()), imageViewWidth, 1);
            } else {
                itemBinding.imageRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将用“,”组装起来的url字符串转换为list集合
     *
     * @param imageUrlStr url列表
     */
    public static List<String> imageUrlsToList(String imageUrlStr) {
        // split drops trailing empty strings, so "a,b," gives [a, b]. Arrays.asList returns a
        // fixed-size list, so callers cannot add or remove elements.
        return Arrays.asList(imageUrlStr.split(","));
    }


    @Override
    public int getItemCount() {
        return diaryInfoList.size();
    }

    class ItemDefaultDiaryViewHolder extends RecyclerView.ViewHolder {
        private ItemDefaultDairyBinding binding;

        public ItemDefaultDiaryViewHolder(ItemDefaultDairyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
