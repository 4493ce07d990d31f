/*
 * Drives the diary timeline list. It holds diary entries with pinned ones in front and works out
 * which rows start a new day and so show a date header. Each row is bound with time, category
 * color, title, excerpt, sync tag, reminder and images laid out by a stored style code. During
 * multi-selection mode, selection state is tracked by position in a map, and callers read it back
 * as ids or entries. updateItem and deleteItem change the list, rebuild the header map and notify
 * a LoadMoreWrapper passed by the caller, so row positions and headers stay aligned.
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

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ItemDiaryTimeLineBinding;
import com.teltevan.diary.model.CalendarEventInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.utils.TimeUtils;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimeLineDiaryAdapter extends RecyclerView.Adapter<TimeLineDiaryAdapter.ItemTimeLineViewHolder> {

    private Context context;

    /**
     * Owner id used by initCategoryColorMap to load that user's categories.
     */
    private long userId;
    // 笔记数据
    private List<DiaryInfo> diaryInfoList;
    // 笔记分类颜色
    private Map<Long, Integer> categoryColorMap;

    // 是否显示header
    private Map<Integer, Boolean> headerMap = new LinkedHashMap<>();

    // 是否选中
    private Map<Integer, Boolean> selectedMap = new LinkedHashMap<>();

    private OnDiaryItemClickListener onDiaryItemClickListener;

    /**
     * Decides whether a tap opens an entry or toggles its checkbox; it is changed through
     * setMultiSelection.
     */
    private boolean isMultiSelection = false;

    /**
     * Pixel width passed to the image layout: the screen width less 128dp normally, or less 176dp
     * in multi-selection mode.
     */
    private int imageViewWidth;

    /**
     * 列表item布局样式编码
     */
    private int listItemStyleCode;

    /**
     * Pinned entries are inserted one by one at index 0 of the given list itself, so they end up
     * in reverse order: pinned [A, B] and entries [C] give [B, A, C]. Headers and category colors
     * are built before any row is bound.
     */
    public TimeLineDiaryAdapter(Context context, long userId, List<DiaryInfo> diaryInfoList, List<DiaryInfo> topingDiaryInfoList, OnDiaryItemClickListener onDiaryItemClickListener) {
        this.context = context;
        this.userId = userId;
        this.diaryInfoList = diaryInfoList;
        if (topingDiaryInfoList != null && topingDiaryInfoList.size() > 0) {
            for (int i = 0; i < topingDiaryInfoList.size(); i++) {
                diaryInfoList.add(0, topingDiaryInfoList.get(i));
            }
        }
        this.onDiaryItemClickListener = onDiaryItemClickListener;
        // Example: a 1080px wide screen at density 3 gives 1080 - 384 = 696px.
        imageViewWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 128);
        // A missing preference gives style 1, and stored codes of 2 or more fall back to 1 for
        // users who are not VIP.
        listItemStyleCode = ISharedPreferences.getInstance(context).getInt("LIST_ITEM_STYLE_CODE", 1);
        if (listItemStyleCode >= 2 && !VipStore.getInstance(context).isVip()) {
            listItemStyleCode = 1;
        }
        initHeaderMap();
        initCategoryColorMap();
    }

    /**
     * Maps each category id to its color for getCategoryColor; it is public so callers can rebuild
     * the map after categories change.
     */
    public void initCategoryColorMap() {
        List<DiaryCategoryInfo> list = DiaryCategoryInfo.getCategoryList(userId);
        categoryColorMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            categoryColorMap.put(list.get(i).getCategoryId(), list.get(i).getCategoryColor());
        }
    }

    /**
     * Returns 0 both when the map is missing and when the id has no entry.
     */
    private int getCategoryColor(long categoryId) {
        if (categoryColorMap != null) {
            Integer color = categoryColorMap.get(categoryId);
            return color != null ? color : 0;
        }
        return 0;
    }

    /**
     * Appends a page of entries and rebuilds headers over the whole list; notifying the view is
     * left to the caller.
     */
    public void addDiaryList(List<DiaryInfo> diaryInfoList) {
        this.diaryInfoList.addAll(diaryInfoList);
        initHeaderMap();
    }

    /**
     * Unlike the constructor, this re-reads the style code first, so a style changed in settings
     * takes effect on reload. Pinned entries are again prepended in reverse order onto the list
     * passed in.
     */
    public void reSetData(List<DiaryInfo> topingDiaryInfoList, List<DiaryInfo> diaryInfoList) {
        listItemStyleCode = ISharedPreferences.getInstance(context).getInt("LIST_ITEM_STYLE_CODE", 1);
        if (listItemStyleCode >= 2 && !VipStore.getInstance(context).isVip())
            listItemStyleCode = 1;
        this.diaryInfoList = diaryInfoList;
        if (topingDiaryInfoList != null && topingDiaryInfoList.size() > 0) {
            for (int i = 0; i < topingDiaryInfoList.size(); i++) {
                this.diaryInfoList.add(0, topingDiaryInfoList.get(i));
            }
        }
        initHeaderMap();
    }

    /**
     * Marks which positions show a date header. Pinned entries never get one and do not update the
     * last seen date. Example: a pinned entry P followed by entries on 03/05, 03/05 and 03/04
     * gives P false, then true, false, true.
     */
    private void initHeaderMap() {
        headerMap.clear();
        String dateStr = null;
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).isSetTop()) {
                headerMap.put(i, false);
            } else {
                String newDate = TimeUtils.getDate(diaryInfoList.get(i).getDiaryTime(), "MM/dd");
                if (dateStr != null && newDate.equals(dateStr)) {
                    headerMap.put(i, false);
                } else {
                    headerMap.put(i, true);
                    dateStr = newDate;
                }
            }
        }
    }

    /**
     * Leaving multi-selection clears all selections. The adapter is not notified here, so rows
     * keep their old width and checkbox visibility until they are rebound.
     */
    public void setMultiSelection(boolean multiSelection) {
        isMultiSelection = multiSelection;
        if (isMultiSelection) {
            imageViewWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 176);
        } else {
            imageViewWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 128);
            selectedMap.clear();
        }
    }

    /**
     * Positions that were never toggled have no entry and count as unselected.
     */
    public boolean isSelectedItem(int position) {
        Boolean isSelect = selectedMap.get(position);
        if (isSelect == null) {
            return false;
        } else {
            return isSelect;
        }
    }

    public void setItemSelectState(int position, boolean isSelect) {
        selectedMap.put(position, isSelect);
    }

    /**
     * Unselected positions keep a false entry, so only true values are counted.
     */
    public int getSelectedItemCount() {
        int countSelected = 0;
        Collection<Boolean> values = selectedMap.values();
        for (Boolean isSelected : values) {
            if (isSelected != null && isSelected) {
                countSelected++;
            }
        }
        return countSelected;
    }

    /**
     * The map keeps the order in which positions were first toggled, so ids come back in that
     * order rather than in list order.
     */
    public List<Long> getSelectedDiaryIdList() {
        List<Long> idList = new ArrayList<>();
        Set<Integer> keys = selectedMap.keySet();
        for (Integer i : keys) {
            if (isSelectedItem(i)) {
                idList.add(diaryInfoList.get(i).getDiaryId());
            }
        }
        return idList;
    }

    /**
     * Same walk as getSelectedDiaryIdList but collects the int ids that updateItem and deleteItem
     * match on.
     */
    public ArrayList<Integer> getSelectedIdList() {
        ArrayList<Integer> idList = new ArrayList<>();
        Set<Integer> keys = selectedMap.keySet();
        for (Integer i : keys) {
            if (isSelectedItem(i)) {
                idList.add(diaryInfoList.get(i).getId());
            }
        }
        return idList;
    }

    /**
     * Returns the entry objects themselves; deleteItems passes them to removeAll.
     */
    public List<DiaryInfo> getSelectedDiaryList() {
        List<DiaryInfo> diaryList = new ArrayList<>();
        Set<Integer> keys = selectedMap.keySet();
        for (Integer i : keys) {
            if (isSelectedItem(i)) {
                diaryList.add(diaryInfoList.get(i));
            }
        }
        return diaryList;
    }

    @NonNull
    @Override
    public ItemTimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored one.
        ItemDiaryTimeLineBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_diary_time_line, parent, false);
        return new ItemTimeLineViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTimeLineViewHolder holder, int position) {
        ItemDiaryTimeLineBinding binding = holder.binding;
        DiaryInfo diaryInfo = diaryInfoList.get(position);

        // Unboxes the header flag directly, which relies on initHeaderMap having run after every
        // change in list size.
        if (headerMap.get(position)) {
            binding.tvDay.setText(TimeUtils.getDate(diaryInfo.getDiaryTime(), "MM/dd"));
            binding.tvYear.setText(TimeUtils.getWeekOfDate(diaryInfo.getDiaryTime()) + " " + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy"));
            binding.layoutDateTitle.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDateTitle.setVisibility(View.GONE);
        }

        // Pinned rows show their date in the time slot because they never carry a day header.
        if (diaryInfo.isSetTop()) {
            binding.tvTime.setText(TimeUtils.getDate(diaryInfo.getDiaryTime(), "MM/dd"));
            binding.layoutSetTop.setVisibility(View.VISIBLE);
        } else {
            binding.tvTime.setText(TimeUtils.getDate(diaryInfo.getDiaryTime(), "HH:mm"));
            binding.layoutSetTop.setVisibility(View.GONE);
        }

        // Category id 0 means no category, so the label is hidden.
        if (diaryInfo.getCategoryId() != 0L) {
            binding.rectLabelView.setVisibility(View.VISIBLE);
            binding.rectLabelView.setColor(getCategoryColor(diaryInfo.getCategoryId()));
        } else binding.rectLabelView.setVisibility(View.GONE);

        // Without a title the excerpt gets three lines instead of two.
        if (diaryInfo.getTitle() == null || diaryInfo.getTitle().isEmpty()) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvSketchText.setMaxLines(3);
        } else {
            binding.tvTitle.setText(diaryInfo.getTitle());
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvSketchText.setMaxLines(2);
        }

        // Only change type 2 shows the sync tag.
        if (diaryInfo.getChangeType() == 2) {
            binding.tvNeedSync.setVisibility(View.VISIBLE);
        } else {
            binding.tvNeedSync.setVisibility(View.GONE);
        }

        if (diaryInfo.getSketchText() != null && diaryInfo.getSketchText().length() > 0) {
            binding.tvSketchText.setText(diaryInfo.getSketchText());
        } else {
            // A fixed placeholder text is shown when the entry has no excerpt.
            binding.tvSketchText.setText("无文字内容或简介");
        }

        if (isMultiSelection) {
            // The checked state is read null-safely because untouched positions have no map entry.
            if (selectedMap.get(position) != null && selectedMap.get(position)) {
                binding.checkbox.setChecked(true);
            } else {
                binding.checkbox.setChecked(false);
            }
            binding.checkbox.setVisibility(View.VISIBLE);
        } else {
            binding.checkbox.setVisibility(View.GONE);
        }
        // Toggling flips the stored state rather than trusting the checkbox's own state, then
        // tells the listener so a selection count can update. The captured position is the one
        // from this bind.
        binding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.checkbox.setChecked(!isSelectedItem(position));
                setItemSelectState(position, binding.checkbox.isChecked());
                onDiaryItemClickListener.onMultiSelectionChange();
            }
        });
        // In multi-selection mode a tap on the content toggles the row the same way as the
        // checkbox instead of opening the entry.
        binding.layoutDiaryContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isMultiSelection) {
                    onDiaryItemClickListener.onItemClick(position, diaryInfo);
                } else {
                    binding.checkbox.setChecked(!isSelectedItem(position));
                    setItemSelectState(position, binding.checkbox.isChecked());
                    onDiaryItemClickListener.onMultiSelectionChange();
                }
            }
        });
        binding.layoutDiaryContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!isMultiSelection)
                    onDiaryItemClickListener.onItemLongClick(position, diaryInfo);
                // Returning true consumes the long press even in multi-selection mode, so no tap
                // follows it.
                return true;
            }
        });

        // Images are laid out last, using the width set for the current mode.
        setImageTypesetting(binding, diaryInfo, listItemStyleCode, imageViewWidth);

        CalendarEventInfo eventInfo = diaryInfo.getEventInfo();
        if (eventInfo != null) {
            // The reminder line shows its start as year, month, day and time, followed by its
            // description.
            binding.tvAlarmClock.setText(TimeUtils.getDate(eventInfo.getEventStartTime(), "yyyy年MM月dd日 HH:mm") + " " + eventInfo.getEventDesc());
            binding.tvAlarmClock.setVisibility(View.VISIBLE);
        } else {
            binding.tvAlarmClock.setVisibility(View.GONE);
        }
    }

    /**
     * Style 0 hides images and style 1 shows a single image. Styles 2 and 3 pass the whole url
     * list to the layout, with 2 or 1 as the last argument. Any other code leaves the image layout
     * as the recycled row left it. Style 1 hides images when there is no cover, even if image urls
     * exist.
     */
    public static void setImageTypesetting(ItemDiaryTimeLineBinding binding, DiaryInfo diaryInfo, int listItemStyleCode, int imageViewWidth) {
        if (listItemStyleCode == 0) {
            binding.imageRelativeLayout.setVisibility(View.GONE);
        } else if (listItemStyleCode == 1) {
            if (diaryInfo.getCoverUrl() != null) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                // Covers under this prefix are used directly; otherwise the first entry of
                // imageUrls is preferred. split returns an empty array only for a string of
                // commas, so the inner else that falls back to the cover is rarely reached.
                if (diaryInfo.getCoverUrl().startsWith("http://cdn.example/files/")) {
                    binding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                } else {
                    if (diaryInfo.getImageUrls() != null) {
                        String[] images = diaryInfo.getImageUrls().split(",");
                        if (images.length > 0) {
                            binding.imageRelativeLayout.setData(images[0], imageViewWidth);
                        } else {
                            binding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                        }
                    } else {
                        binding.imageRelativeLayout.setData(diaryInfo.getCoverUrl(), imageViewWidth);
                    }
                }
            } else {
                binding.imageRelativeLayout.setVisibility(View.GONE);
            }
        } else if (listItemStyleCode == 2) {
            // TextUtils.isEmpty treats null and "" alike; without image urls the cover alone
            // becomes a one-item list.
            if (!TextUtils.isEmpty(diaryInfo.getImageUrls())) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getImageUrls()), imageViewWidth, 2);
            } else if (diaryInfo.getCoverUrl() != null) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getCoverUrl()), imageViewWidth, 2);
            } else {
                binding.imageRelativeLayout.setVisibility(View.GONE);
            }
        } else if (listItemStyleCode == 3) {
            if (!TextUtils.isEmpty(diaryInfo.getImageUrls())) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getImageUrls()), imageViewWidth, 1);
            } else if (diaryInfo.getCoverUrl() != null) {
                binding.imageRelativeLayout.setVisibility(View.VISIBLE);
                binding.imageRelativeLayout.setDataList(imageUrlsToList(diaryInfo.getCoverUrl()), imageViewWidth, 1);
            } else {
                binding.imageRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When not removing, every matching id is updated; removal stops at the first match. headerMap
     * is rebuilt only on removal, so a change to the pin state can leave headers stale.
     */
    public void updateItem(DiaryInfo info, boolean isRemove, LoadMoreWrapper loadMoreWrapper) {
        for (int i = 0; i < diaryInfoList.size(); i++) {
            if (diaryInfoList.get(i).getId() == info.getId()) {
                if (isRemove) {
                    diaryInfoList.remove(i);
                    loadMoreWrapper.notifyItemRemoved(i);
                    initHeaderMap();
                    // After a removal every row from i to the end is rebound, since both positions
                    // and headers may have shifted; removing index 2 of 10 leaves 9 rows and
                    // refreshes rows 2 through 8.
                    loadMoreWrapper.notifyItemRangeChanged(i, getItemCount() - i);
                    return;
                } else {
                    // Only category and pin state are copied from info; every other field keeps
                    // its old value.
                    diaryInfoList.get(i).setCategoryId(info.getCategoryId());
                    diaryInfoList.get(i).setSetTop(info.isSetTop());
                    loadMoreWrapper.notifyItemChanged(i);
                }
            }
        }
    }

    public void deleteItems(List<Long> diaryIdList) {
        // No notify is sent, so the caller must refresh the view.
        diaryInfoList.removeAll(getSelectedDiaryList());
        // Headers are rebuilt because removed rows may have carried a day header that now belongs
        // to the next row.
        initHeaderMap();
    }

    public void deleteItem(DiaryInfo info, LoadMoreWrapper loadMoreWrapper) {
        // If no entry matches, firstChanged stays 0 and every row is refreshed.
        int firstChanged = 0;
        for (int j = 0; j < diaryInfoList.size(); j++) {
            if (diaryInfoList.get(j).getId() == info.getId()) {
                //更新数据&刷新item
                diaryInfoList.remove(j);
                loadMoreWrapper.notifyItemRemoved(j);
                firstChanged = j;
                break;
            }
        }
        initHeaderMap();
        // Example: removing index 3 of 10 refreshes rows 3 through 8 of the 9 that are left.
        loadMoreWrapper.notifyItemRangeChanged(firstChanged, getItemCount() - firstChanged);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, and split drops trailing empty
     * parts, so "a.jpg,b.jpg," yields two items.
     */
    public static List<String> imageUrlsToList(String imageUrls) {
        return Arrays.asList(imageUrls.split(","));
    }

    @Override
    public int getItemCount() {
        return diaryInfoList.size();
    }

    /**
     * Holds the row binding so onBindViewHolder can reach views without lookups.
     */
    class ItemTimeLineViewHolder extends RecyclerView.ViewHolder {
        private ItemDiaryTimeLineBinding binding;

        public ItemTimeLineViewHolder(ItemDiaryTimeLineBinding itemDiaryTimeLineBinding) {
            super(itemDiaryTimeLineBinding.getRoot());
            this.binding = itemDiaryTimeLineBinding;
        }
    }

}
