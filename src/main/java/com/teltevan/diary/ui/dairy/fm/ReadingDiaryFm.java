/*
 * Shows one diary entry read-only. Its content blocks are fetched through DiaryManager and placed
 * in a DiaryContentAdapter. That adapter is wrapped by a HeaderAndFooterWrapper carrying a header
 * (date, week, title, category colour) and a footer (location, weather, word count, calendar
 * event). The fragment registers itself with MusicPlayerManager, so adapter callbacks start or
 * stop music and player state changes come back to redraw the matching row's icons. Image clicks
 * open PicsActivity, long presses open a copy dialog, and video players are released when rows
 * detach and when the fragment pauses.
 */
package com.teltevan.diary.ui.dairy.fm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.databinding.FmDiaryReadingBinding;
import com.teltevan.diary.databinding.IncludeReadingFooterBinding;
import com.teltevan.diary.databinding.IncludeReadingHeaderBinding;
import com.teltevan.diary.dialog.CopyDiaryDialog;
import com.teltevan.diary.model.CalendarEventInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.model.diary.v6.BlockMusicInfo;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.ui.dairy.DiaryManager;
import com.teltevan.diary.ui.dairy.fm.adapter.DiaryContentAdapter;
import com.teltevan.diary.ui.mp3.MusicPlayerHelper;
import com.teltevan.diary.ui.mp3.MusicPlayerManager;
import com.teltevan.diary.ui.photobrowser.PicsActivity;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.TimeUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 日记阅读页
 */
public class ReadingDiaryFm extends BaseFragment implements DiaryContentAdapter.OnDiaryContentItemClickListener, MusicPlayerHelper.OnMusicPlayerListener {
    private FmDiaryReadingBinding binding;
    /**
     * Header and footer bindings are created only inside loadDone, through initHeaderView and
     * initFooterView, so they stay null until content has loaded.
     */
    private IncludeReadingHeaderBinding headerBinding;
    private IncludeReadingFooterBinding footerBinding;
    /**
     * Set by getInstance. After the system recreates the fragment, it is re-read from LitePal
     * using the id that onSaveInstanceState stored.
     */
    private DiaryInfo diaryInfo;
    private DiaryContentAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Null until loadDone runs. The content long-click listener checks for null before using it.
     */
    private List<BlockInfo> blockInfoList;
    /**
     * Built lazily on the first image click and then reused for every later click on this fragment
     * instance.
     */
    private List<BlockImageInfo> imageInfoList;
    private MusicPlayerManager musicPlayerManager;   //播放器管理类

    /**
     * The entry is assigned straight to the field, not passed in a Bundle. Restoring it after
     * recreation therefore depends on the saved id read in onCreateView.
     */
    public static ReadingDiaryFm getInstance(DiaryInfo diaryInfo) {
        ReadingDiaryFm fm = new ReadingDiaryFm();
        fm.diaryInfo = diaryInfo;
        return fm;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The field is null only when this instance was not built by getInstance. It is then
        // looked up by the "DIARY_INFO_ID" key written in onSaveInstanceState.
        if (savedInstanceState != null && diaryInfo == null) {
            diaryInfo = LitePal.find(DiaryInfo.class, savedInstanceState.getInt("DIARY_INFO_ID"));
        }
        // The root view is kept across calls. Inflation, listener registration and the content
        // load happen only once per fragment, so the music listener is not added twice.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_diary_reading, container, false);
            rootView = binding.getRoot();
            musicPlayerManager = MusicPlayerManager.getInstance(getActivity().getApplication());
            // Registration on a static list. It is undone in onDestroy.
            MusicPlayerManager.addMusicPlayerListener(this);
            initViews();
            initEvents();
        }
        return rootView;
    }

    /**
     * 标签修改
     */
    public void onCategoryChange(DiaryInfo diaryInfo, DiaryCategoryInfo diaryCategoryInfo) {
        // Only the entry this fragment shows is updated. The category view is forced visible even
        // if initHeaderView left it hidden because the entry had no category.
        if (diaryInfo.getId() == this.diaryInfo.getId()) {
            headerBinding.categoryView.setCategoryColor(diaryCategoryInfo.getCategoryColor());
            headerBinding.categoryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        // The result comes back through this listener. The loading view stays visible until either
        // loadDone or loadError hides it.
        DiaryManager.getDiaryContent(context, diaryInfo, new DiaryManager.OnLoadDiaryContentListener() {
            @Override
            public void loadDone(List<BlockInfo> blockInfos) {
                binding.includeLoading.getRoot().setVisibility(View.GONE);
                blockInfoList = blockInfos;
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
                // The diary's search string is handed to the adapter along with the blocks, and
                // this fragment serves as the item click listener.
                adapter = new DiaryContentAdapter(context, blockInfos, diaryInfo.getSearchStr(), ReadingDiaryFm.this);
                wrapper = new HeaderAndFooterWrapper(adapter);
                // Header and footer are added to the wrapper before it is set on the RecyclerView.
                // Adapter positions are therefore shifted by one header row.
                initHeaderView();
                initFooterView();
                binding.recyclerView.setAdapter(wrapper);
                // Runs only after the adapter exists. notifyStateChange reads the adapter, which
                // is null before this point.
                musicPlayerManager.notifyRefreshData();
            }

            @Override
            public void loadError() {
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeLoading.getRoot().setVisibility(View.GONE);
                binding.includeLoadError.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initEvents() {
        // Retry hides the error view, shows the loading view again and reruns initViews. A
        // successful retry builds a new adapter and wrapper, and re-inflates the header and
        // footer.
        binding.includeLoadError.tvRefresh.setOnClickListener(view -> {
            binding.includeLoadError.getRoot().setVisibility(View.GONE);
            binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
            initViews();
        });
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player return null and are skipped. A player in full screen
                // is not released even though its row detached.
                VideoView videoView = view.findViewById(R.id.video_player);
                if (videoView != null && !videoView.isFullScreen()) {
                    videoView.release();
                }
            }
        });
        // Copies the text of all blocks. The guard skips the dialog before content has loaded or
        // when the entry has no blocks, but the press is still consumed by returning true.
        binding.layoutContent.setOnLongClickListener(view -> {
            if (blockInfoList != null && blockInfoList.size() > 0) {
                CopyDiaryDialog.showCopyDiaryDialog((AppCompatActivity) getActivity(), DiaryInfo.getDiaryContent(blockInfoList));
            }
            return true;
        });
    }

    private void initHeaderView() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_reading_header, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(params);
        // A category id of 0 skips the lookup. A lookup that finds nothing also leaves the
        // category view as the layout defines it.
        if (diaryInfo.getCategoryId() != 0) {
            DiaryCategoryInfo categoryInfo = DiaryCategoryInfo.findByCategoryId(diaryInfo.getCategoryId(), diaryInfo.getUserId());
            if (categoryInfo != null) {
                headerBinding.categoryView.setCategoryColor(categoryInfo.getCategoryColor());
                headerBinding.categoryView.setVisibility(View.VISIBLE);
            }
        }
        // The date is split across three views: year and month from the "yyyy年MM月" pattern,
        // two-digit day from "dd", and the weekday from TimeUtils.
        headerBinding.tvYear.setText(TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy年MM月"));
        headerBinding.tvDiaryDay.setText(TimeUtils.getDate(diaryInfo.getDiaryTime(), "dd"));
        headerBinding.tvWeek.setText(TimeUtils.getWeekOfDate(diaryInfo.getDiaryTime()));
        // A null or empty title hides the title view instead of showing blank text.
        if (diaryInfo.getTitle() == null || diaryInfo.getTitle().isEmpty()) {
            headerBinding.tvTitle.setVisibility(View.GONE);
        } else {
            headerBinding.tvTitle.setText(diaryInfo.getTitle());
        }
        wrapper.addHeaderView(headerBinding.getRoot());
    }

    private void initFooterView() {
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_reading_footer, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerBinding.getRoot().setLayoutParams(params);
        if (!TextUtils.isEmpty(diaryInfo.getAddress())) {
            footerBinding.tvLocation.setText(diaryInfo.getAddress());
        } else {
            footerBinding.tvLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(diaryInfo.getWeather())) {
            // Weather and temperature are joined with a space, so weather "晴" with temperature
            // "25℃" shows "晴 25℃". A temperature without weather is not shown, since the whole
            // view is hidden.
            if (!TextUtils.isEmpty(diaryInfo.getTemperature())) {
                footerBinding.tvWeather.setText(diaryInfo.getWeather() + " " + diaryInfo.getTemperature());
            } else {
                footerBinding.tvWeather.setText(diaryInfo.getWeather());
            }
        } else {
            footerBinding.tvWeather.setVisibility(View.GONE);
        }
        if (diaryInfo.getWordCount() > 0) {
            // A count of 120 shows "120字". Zero or less hides the view.
            footerBinding.tvWordCount.setText(diaryInfo.getWordCount() + "字");
        } else {
            footerBinding.tvWordCount.setVisibility(View.GONE);
        }
        CalendarEventInfo eventInfo = diaryInfo.getEventInfo();
        if (eventInfo != null) {
            // The event start time is formatted down to the minute, then a space and the event
            // description follow.
            footerBinding.tvAlarmClock.setText(TimeUtils.getDate(eventInfo.getEventStartTime(), "yyyy年MM月dd日 HH:mm") + " " + eventInfo.getEventDesc());
            footerBinding.tvAlarmClock.setVisibility(View.VISIBLE);
        } else {
            footerBinding.tvAlarmClock.setVisibility(View.GONE);
        }
        wrapper.addFootView(footerBinding.getRoot());
    }

    public List<BlockInfo> getBlockInfoList() {
        return blockInfoList;
    }

    public DiaryInfo getDiaryInfo() {
        return diaryInfo;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The bundle is cleared before super runs, so it holds only the diary id and whatever
        // super adds. Any exception here is swallowed.
        try {
            outState.clear();
            if (diaryInfo != null) {
                outState.putInt("DIARY_INFO_ID", diaryInfo.getId());
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    /**
     * 内容-- 图片
     */
    @Override
    public void onImageClick(BlockImageInfo imageInfo) {
        if (imageInfoList == null) {
            imageInfoList = new ArrayList<>();
            // Collects the image info of every type 2 block in list order. That order becomes the
            // page order in PicsActivity.
            for (int i = 0; i < blockInfoList.size(); i++) {
                if (blockInfoList.get(i).getType() == 2) {
                    imageInfoList.add(blockInfoList.get(i).getImageInfo());
                }
            }
        }
        // Matching is by path, and the first match wins. With three images where the clicked one
        // shares the second image's path, selectPosition becomes 1. With no match it stays 0,
        // opening the first image.
        int selectPosition = 0;
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (imageInfoList.get(i).getPath().equals(imageInfo.getPath())) {
                selectPosition = i;
                break;
            }
        }
        PicsActivity.start(getActivity(), selectPosition, imageInfoList);
    }

    /**
     * 复制内容
     */
    @Override
    public void onItemLongClick() {
        // Unlike the content long-click, which checks the block list, this path requires a word
        // count above zero. Otherwise it shows a toast instead of the dialog.
        if (diaryInfo != null && diaryInfo.getWordCount() > 0) {
            CopyDiaryDialog.showCopyDiaryDialog((AppCompatActivity) getActivity(), DiaryInfo.getDiaryContent(blockInfoList));
        } else {
            IToast.show(context, "无内容可复制");
        }
    }

    /**
     * 内容-- 音乐
     */
    @Override
    public void onPlayMusic(BlockMusicInfo musicInfo, boolean isPlaying) {
        // The adapter's flag chooses between starting this block's music and stopping the player.
        if (isPlaying) {
            musicPlayerManager.start(musicInfo);
        } else {
            musicPlayerManager.stop();
        }

    }

    @Override
    public void notifyStateChange(MusicPlayerHelper.PlayState state, BlockMusicInfo blockMusicInfo) {
        try {
            // Searches the adapter's own list for the first type 4 block whose music path matches.
            // Its playing flag is set true only for PLAYING, and false for every other state.
            List<BlockInfo> blockInfos = adapter.getBlockInfoList();
            int position = -1;
            for (int i = 0; i < blockInfos.size(); i++) {
                if (blockInfos.get(i).getType() == 4 && blockInfos.get(i).getMusicInfo().getPath().equals(blockMusicInfo.getPath())) {
                    blockInfos.get(i).setPlaying(state == MusicPlayerHelper.PlayState.PLAYING);
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                //由于recyclerView添加了HeaderView，所以position相当于加了1（从0开始）
                View view = binding.recyclerView.getLayoutManager().findViewByPosition(position + 1);
                if (view != null) {
                    final ProgressBar loading = view.findViewById(R.id.loading);
                    final ImageView startIcon = view.findViewById(R.id.ivStart);
                    final ImageView stopIcon = view.findViewById(R.id.ivStop);
                    // Every state except PLAYING shows the start icon and hides the stop icon. The
                    // loading spinner is hidden in all five states.
                    switch (state) {
                        case IDLE: //空闲
                            loading.setVisibility(View.GONE);
                            stopIcon.setVisibility(View.GONE);
                            startIcon.setVisibility(View.VISIBLE);
                            break;
                        case PLAYING: //播放中
                            loading.setVisibility(View.GONE);
                            startIcon.setVisibility(View.GONE);
                            stopIcon.setVisibility(View.VISIBLE);
                            break;
                        case PAUSE: //暂停
                            loading.setVisibility(View.GONE);
                            stopIcon.setVisibility(View.GONE);
                            startIcon.setVisibility(View.VISIBLE);
                            break;
                        case FINISH: //播放完毕
                            loading.setVisibility(View.GONE);
                            stopIcon.setVisibility(View.GONE);
                            startIcon.setVisibility(View.VISIBLE);
                            break;
                        case RELEASE: //释放播放器
                            loading.setVisibility(View.GONE);
                            stopIcon.setVisibility(View.GONE);
                            startIcon.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Failures are printed and ignored. One example is the adapter still being null when a
            // state change arrives before content has loaded.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener that onCreateView added, so the player stops calling back into this
        // fragment.
        MusicPlayerManager.removeMusicPlayerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, the video players managed through VideoViewManager's shared instance are
        // released.
        VideoViewManager.instance().release();
    }
}
