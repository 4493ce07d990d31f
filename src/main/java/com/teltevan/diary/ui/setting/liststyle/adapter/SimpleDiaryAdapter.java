/*
 * Feeds a RecyclerView with four fixed preview rows, one for each diary list style, each laid out
 * as a default diary entry stamped with the current date. The constructor works out one image
 * width from the screen width and fills two URL lists. onBindViewHolder picks the title,
 * description and image mode by position, and it reuses that width and those lists. Tapping a
 * row's content area passes the row's displayed title and its position to the listener given to
 * the constructor.
 */
package com.teltevan.diary.ui.setting.liststyle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ItemDefaultDairyBinding;
import com.teltevan.diary.utils.ScreenUtils;
import com.teltevan.diary.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleDiaryAdapter extends RecyclerView.Adapter<SimpleDiaryAdapter.ItemDefaultDiaryViewHolder> {

    private Context context;

    private List<String> gridSampleUrls;
    private List<String> adaptiveSampleUrls;

    /**
     * Pixel width handed to the image layout for every preview. It is fixed at construction, so a
     * later change in screen width is not picked up.
     */
    private int imageViewWidth;

    private OnItemClickListener onItemClickListener;

    public SimpleDiaryAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Screen width less 84dp as converted by ScreenUtils.dip2px. For example, a 1080px-wide
        // screen where dip2px returns 252 gives 828px.
        imageViewWidth = screenWidth - ScreenUtils.dip2px(context, 84);

        // Sample images shown in the style previews
        gridSampleUrls = new ArrayList<>();
        // Six URLs feed the grid preview at position 2.
        gridSampleUrls.add("http://cdn.example/samples/6c3626c2-8516-49df-94c0-fee121cd9ca41551023563563.jpg");
        gridSampleUrls.add("http://cdn.example/samples/961e4695-ca13-4c2f-914e-ae46cc2a51921545673593716.webp");
        gridSampleUrls.add("http://cdn.example/samples/7932e4af-5ff0-4c1f-a5b3-e4d086a41da81545673419277.webp");
        gridSampleUrls.add("http://cdn.example/samples/e367b8f6-d315-47d4-be1a-c2e3f4293b001545673346765.webp");
        gridSampleUrls.add("http://cdn.example/samples/870bc020-a1ec-43d0-8bf5-178cf41c6e421546907075788.webp");
        gridSampleUrls.add("http://cdn.example/samples/65f17913-d18c-46ee-8ad8-6fa25b73b6021546474905431.webp");

        adaptiveSampleUrls = new ArrayList<>();
        // Five URLs, the same as the first five of the grid list, feed the adaptive preview at
        // position 3.
        adaptiveSampleUrls.add("http://cdn.example/samples/6c3626c2-8516-49df-94c0-fee121cd9ca41551023563563.jpg");
        adaptiveSampleUrls.add("http://cdn.example/samples/961e4695-ca13-4c2f-914e-ae46cc2a51921545673593716.webp");
        adaptiveSampleUrls.add("http://cdn.example/samples/7932e4af-5ff0-4c1f-a5b3-e4d086a41da81545673419277.webp");
        adaptiveSampleUrls.add("http://cdn.example/samples/e367b8f6-d315-47d4-be1a-c2e3f4293b001545673346765.webp");
        adaptiveSampleUrls.add("http://cdn.example/samples/870bc020-a1ec-43d0-8bf5-178cf41c6e421546907075788.webp");
    }

    @NonNull
    @Override
    public ItemDefaultDiaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDefaultDairyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_default_dairy, null, false);

        return new ItemDefaultDiaryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemDefaultDiaryViewHolder holder, int position) {
        ItemDefaultDairyBinding binding = holder.binding;
        // The clock is read on every bind, so a row rebound later shows the date at that moment
        // rather than when the adapter was made.
        final long currTime = System.currentTimeMillis();
        final String day = TimeUtils.getDate(currTime, "dd");
        binding.tvDay.setText(day);
        binding.tvDateTime.setText(TimeUtils.getMonthEn(currTime) + "." + TimeUtils.getDate(currTime, "yyyy"));

        // The description is capped at two lines in every row.
        binding.tvContent.setMaxLines(2);

        // getItemCount fixes four rows, so these branches cover positions 0 to 3. Each branch sets
        // the image layout's visibility because a recycled holder may still carry the state of
        // another position.
        if (position == 0) {
            holder.binding.tvTitle.setText("纯文本列表样式");
            holder.binding.tvContent.setText("仅显示文本内容。供喜欢极致简洁的用户使用。（免费使用）");

            binding.imageRelativeLayout.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.binding.tvTitle.setText("单图列表样式");
            holder.binding.tvContent.setText("供喜欢不太单调的又简洁的用户使用。（免费使用）");

            binding.imageRelativeLayout.setVisibility(View.VISIBLE);
            // The single-image preview uses the same first URL as both lists, at the full computed
            // width.
            binding.imageRelativeLayout.setData("http://cdn.example/samples/6c3626c2-8516-49df-94c0-fee121cd9ca41551023563563.jpg", imageViewWidth);
        } else if (position == 2) {
            holder.binding.tvTitle.setText("六宫格列表样式");
            holder.binding.tvContent.setText("供喜欢图文并茂的用户使用。（会员可用，新写日记生效）");

            binding.imageRelativeLayout.setVisibility(View.VISIBLE);
            // The third argument is 2 here and 1 for the adaptive preview at position 3, with the
            // same width in both.
            holder.binding.imageRelativeLayout.setDataList(gridSampleUrls, imageViewWidth, 2);
        } else if (position == 3) {
            holder.binding.tvTitle.setText("图片自适应列表样式");
            holder.binding.tvContent.setText("供喜欢图文并茂的用户使用。（会员可用，新写日记生效）");

            holder.binding.imageRelativeLayout.setVisibility(View.VISIBLE);
            holder.binding.imageRelativeLayout.setDataList(adaptiveSampleUrls, imageViewWidth, 1);
        }

        // The lambda captures the bound position and reads the title only at click time. Each
        // rebind replaces the previous listener on this view.
        binding.layoutDiaryContent.setOnClickListener(view -> {
            onItemClickListener.onItemClick(binding.tvTitle.getText().toString(), position);
        });
    }

    @Override
    public int getItemCount() {
        // Constant four, one row for each style branch in onBindViewHolder. A larger count would
        // add rows whose title and images this adapter never sets.
        return 4;
    }

    /**
     * Keeps the data binding so onBindViewHolder reaches the row's views directly.
     */
    class ItemDefaultDiaryViewHolder extends RecyclerView.ViewHolder {

        private ItemDefaultDairyBinding binding;

        public ItemDefaultDiaryViewHolder(ItemDefaultDairyBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

}
