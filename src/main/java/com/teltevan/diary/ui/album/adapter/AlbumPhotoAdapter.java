/*
 * Shows an album's photos in a grid in which date-group header rows and photo cells share one flat
 * list of PhotoInfo, and each item's isShowDetails flag alone decides whether it is drawn as a
 * header or a photo. Two flags steer binding. isChangeAction puts photo cells into a selection
 * mode that writes the checked state back into each PhotoInfo, and isShowGroupAction decides
 * whether headers offer their more-actions button. User actions go out through
 * OnPhotoActionListener. The list setters and flag setters change state without notifying, so the
 * caller must trigger a refresh for rows to rebind.
 */
package com.teltevan.diary.ui.album.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ItemAlbumPhotoBinding;
import com.teltevan.diary.databinding.ItemAlbumPhotoTimeBinding;
import com.teltevan.diary.model.photo.PhotoInfo;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.TimeUtils;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

import java.util.List;

public class AlbumPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM_TYPE_PHOTO as a header.
     */
    private static final int ITEM_TYPE_PHOTO = 1;
    private static final int ITEM_TYPE_PHOTO_HEADER = 2;
    private List<PhotoInfo> photoInfoList;
    private Context context;
    /**
     * Selection mode, off by default; when on, photo taps toggle selection instead of reporting a
     * click, and long-press is disabled.
     */
    private boolean isChangeAction = false;
    /**
     * On by default; when off, header rows keep their more-actions button INVISIBLE, so it still
     * takes up its space.
     */
    private boolean isShowGroupAction = true;
    private OnPhotoActionListener onPhotoActionListener;

    public AlbumPhotoAdapter(Context context, List<PhotoInfo> photoInfoList, OnPhotoActionListener onPhotoActionListener) {
        super();
        this.context = context;
        this.photoInfoList = photoInfoList;
        this.onPhotoActionListener = onPhotoActionListener;
    }

    public List<PhotoInfo> getPhotoInfoList() {
        return photoInfoList;
    }

    public void setPhotoInfoList(List<PhotoInfo> photoInfoList) {
        this.photoInfoList = photoInfoList;
    }

    /**
     * Appends to the current list in place, so the list given to the constructor or setter must be
     * mutable; no notify call is made here.
     */
    public void addDataList(List<PhotoInfo> photoInfoList) {
        this.photoInfoList.addAll(photoInfoList);
    }

    public boolean isChangeAction() {
        return isChangeAction;
    }

    public void setChangeAction(boolean changeAction) {
        isChangeAction = changeAction;
    }

    public boolean isShowGroupAction() {
        return isShowGroupAction;
    }

    public void setShowGroupAction(boolean showGroupAction) {
        isShowGroupAction = showGroupAction;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_PHOTO) {
            ItemAlbumPhotoBinding photoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_album_photo, parent, false);
            return new AlbumPhotoViewHolder(photoBinding);
        } else {
            ItemAlbumPhotoTimeBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_album_photo_time, parent, false);
            return new AlbumPhotoHeaderViewHolder(headerBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_PHOTO) {
            PhotoInfo photoInfo = photoInfoList.get(position);
            ItemAlbumPhotoBinding binding = ((AlbumPhotoViewHolder) holder).binding;
            GlideUtil.loadSmallCoverImg(context, binding.ivImage, photoInfo.getPhotoUrl());
            // Reading the selection from the model on every bind keeps a recycled cell from
            // showing the previous item's check mark.
            binding.checkBox.setSelected(photoInfo.isSelected());
            if (!isChangeAction) {
                binding.layoutCheckBox.setVisibility(View.GONE);
                // Listeners are set again on every bind because one holder may be recycled between
                // normal and selection mode; the position passed on is the one captured at bind
                // time.
                binding.getRoot().setOnClickListener(v -> {
                    // Taps that DoubleClickUtils reports as a fast repeat are dropped.
                    if (DoubleClickUtils.isFastDoubleClick()) return;
                    onPhotoActionListener.onItemClick(position);
                });
                binding.getRoot().setOnLongClickListener(v -> {
                    onPhotoActionListener.onItemLongClick(photoInfo);
                    return true;
                });
            } else {
                binding.layoutCheckBox.setVisibility(View.VISIBLE);
                // Clearing the long-click listener stops a holder bound earlier in normal mode
                // from still firing onItemLongClick.
                binding.getRoot().setOnLongClickListener(null);
                binding.getRoot().setOnClickListener(v -> {
                    // Toggles the view first and then copies its state into the PhotoInfo, so the
                    // model, the check box and the callback carry the same new value; for example,
                    // an unselected photo tapped once reports true.
                    binding.checkBox.setSelected(!binding.checkBox.isSelected());
                    photoInfo.setSelected(binding.checkBox.isSelected());
                    onPhotoActionListener.onItemSelected(binding.checkBox.isSelected(), position, photoInfo);
                });
            }
        } else if (viewType == ITEM_TYPE_PHOTO_HEADER) {
            PhotoInfo photoHeaderInfo = photoInfoList.get(position);
            ItemAlbumPhotoTimeBinding headerBinding = ((AlbumPhotoHeaderViewHolder) holder).binding;
            // Header text is the creation date in the given pattern, followed by "|" and the city
            // only when the city is non-empty: city "X" gives "<date>|X", while a null or empty
            // city gives the date alone.
            headerBinding.tvCreateTime.setText(TimeUtils.getDate(photoHeaderInfo.getCreateTime(), "yyyy年MM月dd日") +
                    (TextUtils.isEmpty(photoHeaderInfo.getCity()) ? "" : ("|" + photoHeaderInfo.getCity())));
            // A description of only whitespace counts as empty and hides the description view.
            if (TextUtils.isEmpty(photoHeaderInfo.getRecordDesc().trim())) {
                headerBinding.tvDesc.setVisibility(View.GONE);
            } else {
                headerBinding.tvDesc.setVisibility(View.VISIBLE);
                headerBinding.tvDesc.setText(photoHeaderInfo.getRecordDesc());
            }
            // The more-actions button is clickable only when group actions are shown and selection
            // mode is off; in selection mode its listener is also cleared, so a recycled header
            // cannot open group actions.
            if (isShowGroupAction) {
                if (!isChangeAction) {
                    headerBinding.layoutActionMore.setVisibility(View.VISIBLE);
                    headerBinding.layoutActionMore.setOnClickListener(v -> {
                        if (DoubleClickUtils.isFastDoubleClick()) return;
                        onPhotoActionListener.onGroupClick(photoHeaderInfo);
                    });
                } else {
                    headerBinding.layoutActionMore.setVisibility(View.INVISIBLE);
                    headerBinding.layoutActionMore.setOnClickListener(null);
                }
            } else {
                headerBinding.layoutActionMore.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photoInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the item, so position must be a valid index into photoInfoList; callers that shift
        // positions, such as the span lookup, must stay within range.
        PhotoInfo photoInfo = photoInfoList.get(position);
        if (photoInfo.isShowDetails()) {
            return ITEM_TYPE_PHOTO_HEADER;
        } else {
            return ITEM_TYPE_PHOTO;
        }
    }

    public class AlbumPhotoViewHolder extends RecyclerView.ViewHolder {

        ItemAlbumPhotoBinding binding;

        public AlbumPhotoViewHolder(ItemAlbumPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AlbumPhotoHeaderViewHolder extends RecyclerView.ViewHolder {

        ItemAlbumPhotoTimeBinding binding;

        public AlbumPhotoHeaderViewHolder(ItemAlbumPhotoTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Takes this adapter's own indices, with no offset.
     */
    public boolean isHeaderView(int position) {
        return getItemViewType(position) == ITEM_TYPE_PHOTO_HEADER;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Skips layout position 0 and tests position - 1, the same one-row offset the span lookup
        // uses; when that item is a header, WrapperUtils.setFullSpan is asked to stretch this
        // holder across the row.
        int layoutPosition = holder.getLayoutPosition();
        if (layoutPosition != 0) {
            int preLayoutPosition = layoutPosition - 1;
            if (getItemViewType(preLayoutPosition) == ITEM_TYPE_PHOTO_HEADER) {
                WrapperUtils.setFullSpan(holder);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup already installed is kept and consulted for non-header rows, so span
            // rules set earlier still apply.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The position is the wrapper's, which puts one header row before this adapter's
                    // items, so position - 1 is this adapter's item: a photo header fills the row;
                    // any other row falls back to the previous lookup, or to 1 if there is none.
                    if (position != 0 && getItemViewType(position - 1) == ITEM_TYPE_PHOTO_HEADER) {
                        return gridLayoutManager.getSpanCount();
                    } else if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * A normal photo tap passes its bind-time index, a long-press passes the photo, the header
     * button passes the header item, and a selection tap passes the new checked state with the
     * index and item.
     */
    public interface OnPhotoActionListener {
        void onItemClick(int position);

        void onItemLongClick(PhotoInfo photoInfo);

        void onGroupClick(PhotoInfo photoInfo);

        void onItemSelected(boolean isSelected, int position, PhotoInfo photoInfo);
    }
}
