/*
 * Feeds a RecyclerView with four fixed preview rows, one for each diary list style, drawn in the
 * timeline layout. The constructor captures one timestamp, fills the sample URL lists and computes
 * an image width. onBindViewHolder stamps every row with that same timestamp, shows the date title
 * only above the first row, and picks the title, description and image mode by position. Tapping a
 * row's content area passes the displayed title and the position to the listener.
 */
package com.teltevan.diary.ui.setting.liststyle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ItemDiaryTimeLineBinding;
import com.teltevan.diary.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ItemTimeLineViewHolder> {

    private List<String> gridSampleUrls;
    private List<String> adaptiveSampleUrls;

    private OnItemClickListener onItemClickListener;

    /**
     * Taken once in the constructor, so every row and every rebind shows the same date and time.
     */
    private long currTime;
    /**
     * Screen width less 128dp. For example, with dip2px(128) returning 384 on a 1080px screen, the
     * width is 696px.
     */
    private int imageViewWidth;

    public TimeLineAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        currTime = System.currentTimeMillis();

        // Sample images shown in the style previews
        gridSampleUrls = new ArrayList<>();
        // Six URLs for the grid preview at position 2; the adaptive list below repeats the first
        // five.
        gridSampleUrls.add("http://cdn.example/samples/6c3626c2-8516-49df-94c0-fee121cd9ca41551023563563.jpg");
        gridSampleUrls.add("http://cdn.example/samples/961e4695-ca13-4c2f-914e-ae46cc2a51921545673593716.webp");
        gridSampleUrls.add("http://cdn.example/samples/7932e4af-5ff0-4c1f-a5b3-e4d086a41da81545673419277.webp");
        gridSampleUrls.add("http://cdn.example/samples/e367b8f6-d315-47d4-be1a-c2e3f4293b001545673346765.webp");
        gridSampleUrls.add("http://cdn.example/samples/870bc020-a1ec-43d0-8bf5-178cf41c6e421546907075788.webp");
        gridSampleUrls.add("http://cdn.example/samples/65f17913-d18c-46ee-8ad8-6fa25b73b6021546474905431.webp");

        adaptiveSampleUrls = new ArrayList<>();
        adaptiveSampleUrls.add("http://cdn.example/samples/6c3626c2-8516-49df-94c0-fee121cd9ca41551023563563.jpg");
        adaptiveSampleUrls.add("http://cdn.example/samples/961e4695-ca13-4c2f-914e-ae46cc2a51921545673593716.webp");
        adaptiveSampleUrls.add("http://cdn.example/samples/7932e4af-5ff0-4c1f-a5b3-e4d086a41da81545673419277.webp");
        adaptiveSampleUrls.add("http://cdn.example/samples/e367b8f6-d315-47d4-be1a-c2e3f4293b001545673346765.webp");
        adaptiveSampleUrls.add("http://cdn.example/samples/870bc020-a1ec-43d0-8bf5-178cf41c6e421546907075788.webp");

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageViewWidth = screenWidth - ScreenUtils.dip2px(context, 128);
    }

    @NonNull
    @Override
    public ItemTimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the root gets layout params from the
        // parent; RecyclerView attaches the view itself.
        ItemDiaryTimeLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_diary_time_line, parent, false);

        return new ItemTimeLineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTimeLineViewHolder holder, int position) {
        // Only the first row shows the date title. The else branch is needed because a holder
        // recycled from row 0 would otherwise keep the title visible.
        if (position == 0) {
            holder.binding.layoutDateTitle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutDateTitle.setVisibility(View.GONE);
        }
        // The day appears as month/day, e.g. 03/07, with weekday plus year and hour:minute in the
        // views below.
        final String date = TimeUtils.getDate(currTime, "MM/dd");
        holder.binding.tvDay.setText(date);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(currTime);
        holder.binding.tvYear.setText(TimeUtils.getWeekOfDate(currTime) + " " + TimeUtils.getDate(currTime, "yyyy"));
        final String dateTime = TimeUtils.getDate(currTime, "HH:mm");
        holder.binding.tvTime.setText(dateTime);

        // Four branches match the fixed item count. Each sets the image layout's visibility itself
        // because holders are recycled across positions.
        if (position == 0) {
            holder.binding.tvTitle.setText("纯文本列表样式");
            holder.binding.tvSketchText.setText("仅显示文本内容，不显示图片。供喜欢极致简洁的用户使用。（免费使用）");

            holder.binding.imageRelativeLayout.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.binding.tvTitle.setText("单图列表样式");
            holder.binding.tvSketchText.setText("显示文本内容以及一张封面图片。供喜欢不太单调的又简洁的用户使用。（免费使用）");

            holder.binding.imageRelativeLayout.setVisibility(View.VISIBLE);
            holder.binding.imageRelativeLayout.setData("http://cdn.example/samples/6c3626c2-8516-49df-94c0-fee121cd9ca41551023563563.jpg", imageViewWidth);
        } else if (position == 2) {
            holder.binding.tvTitle.setText("六宫格列表样式");
            holder.binding.tvSketchText.setText("供喜欢图文并茂的用户使用。（会员可用，新写日记生效）");

            holder.binding.imageRelativeLayout.setVisibility(View.VISIBLE);
            // The grid preview passes 2 as the third argument where the adaptive one passes 1,
            // with the same width.
            holder.binding.imageRelativeLayout.setDataList(gridSampleUrls, imageViewWidth, 2);
        } else if (position == 3) {
            holder.binding.tvTitle.setText("图片自适应列表样式");
            holder.binding.tvSketchText.setText("供喜欢图文并茂的用户使用。（会员可用，新写日记生效）");

            holder.binding.imageRelativeLayout.setVisibility(View.VISIBLE);
            holder.binding.imageRelativeLayout.setDataList(adaptiveSampleUrls, imageViewWidth, 1);
        }

        // Captures the bound position. The title is read when clicked, so the listener gets the
        // text currently shown.
        holder.binding.layoutDiaryContent.setOnClickListener(view -> {
            onItemClickListener.onItemClick(holder.binding.tvTitle.getText().toString(), position);
        });
    }

    @Override
    public int getItemCount() {
        // One row for each style branch; a larger count would add rows this adapter never fills.
        return 4;
    }

    /**
     * Keeps the binding so the bind code reaches every view directly.
     */
    class ItemTimeLineViewHolder extends RecyclerView.ViewHolder {

        private ItemDiaryTimeLineBinding binding;

        public ItemTimeLineViewHolder(ItemDiaryTimeLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
