/*
 * Renders a diary's blocks read-only in a RecyclerView. Each block's type from getItemViewType
 * picks a layout in onCreateViewHolder, and onBindViewHolder then fills the view according to the
 * holder's class. Text blocks get one paragraph span, their inline style spans and a search
 * highlight. Images are sized from their stored width and height, music rows show a play or stop
 * icon, and videos get a player with a controller. Clicks, long clicks and play or stop requests
 * go to the listener, and music state comes back only through the block list and a rebind.
 */
package com.teltevan.diary.ui.dairy.fm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.teltevan.diary.R;
import com.teltevan.diary.databinding.IncludeReadDiaryDividerBinding;
import com.teltevan.diary.databinding.IncludeReadDiaryImageBinding;
import com.teltevan.diary.databinding.IncludeReadDiaryMusicBinding;
import com.teltevan.diary.databinding.IncludeReadDiaryTextBinding;
import com.teltevan.diary.model.diary.TextStyle;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.model.diary.v6.BlockMusicInfo;
import com.teltevan.diary.model.diary.v6.BlockTextInfo;
import com.teltevan.diary.model.diary.v6.BlockVideoInfo;
import com.teltevan.diary.ui.dairy.DiaryTransform;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.ImageUtil;
import com.teltevan.diary.utils.ScreenUtils;
import com.elririx.richeditor.span.BoldStyleSpan;
import com.elririx.richeditor.span.CustomAbsoluteSizeSpan;
import com.elririx.richeditor.span.CustomAlignmentSpan;
import com.elririx.richeditor.span.CustomBackgroundColorSpan;
import com.elririx.richeditor.span.CustomForegroundColorSpan;
import com.elririx.richeditor.span.CustomIndentSpan;
import com.elririx.richeditor.span.CustomOLSpan;
import com.elririx.richeditor.span.CustomQuoteSpan;
import com.elririx.richeditor.span.CustomStrikeThroughSpan;
import com.elririx.richeditor.span.CustomULSpan;
import com.elririx.richeditor.span.CustomURLSpan;
import com.elririx.richeditor.span.CustomUnderlineSpan;
import com.elririx.richeditor.span.HeadlineSpan;
import com.elririx.richeditor.span.ItalicStyleSpan;

import java.util.List;

/**
 * Display-only adapter: it never edits blocks, except that callers may change the shared list they
 * passed in and then notify it.
 */
public class DiaryContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, dp-to-px conversion, span construction and Glide loading.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so positions, counts and view types always reflect the
     * caller's current list.
     */
    private List<BlockInfo> blockInfoList;
    /**
     * Null or empty turns off search highlighting for every text block.
     */
    private String searchStr;
    /**
     * Called without a null check in every click handler, so it must be non-null before any row is
     * clicked.
     */
    private OnDiaryContentItemClickListener onDiaryContentItemClickListener;

    /**
     * Returns the same list the adapter reads from, so changes made through it show after a notify
     * call.
     */
    public List<BlockInfo> getBlockInfoList() {
        return blockInfoList;
    }

    public DiaryContentAdapter(Context context, List<BlockInfo> blockInfoList, String searchStr, OnDiaryContentItemClickListener onDiaryContentItemClickListener) {
        this.context = context;
        this.blockInfoList = blockInfoList;
        this.searchStr = searchStr;
        this.onDiaryContentItemClickListener = onDiaryContentItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types are BlockInfo.getType() values: 1 text, 2 image, 4 music, 5 video. Any
        // other value, such as 3, gets the divider layout.
        if (viewType == 1) {
            IncludeReadDiaryTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_read_diary_text, parent, false);
            return new DiaryTextViewHolder(binding);
        } else if (viewType == 2) {
            IncludeReadDiaryImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_read_diary_image, parent, false);
            return new DiaryImageViewHolder(binding);
        } else if (viewType == 4) {
            IncludeReadDiaryMusicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_read_diary_music, parent, false);
            return new DiaryMusicViewHolder(binding);
        } else if (viewType == 5) {
            // The video layout is inflated without data binding; its holder finds the player by
            // id.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_read_diary_video, parent, false);
            return new DiaryVideoViewHolder(view);
        } else {
            IncludeReadDiaryDividerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_read_diary_divider, parent, false);
            return new DiaryDividerViewHolder(binding);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiaryTextViewHolder) {
            // Setting a span with a range outside the text throws IndexOutOfBoundsException. The
            // catch logs it, so one bad block cannot stop the list from binding.
            try {
                DiaryTextViewHolder diaryTextViewHolder = (DiaryTextViewHolder) holder;
                IncludeReadDiaryTextBinding binding = diaryTextViewHolder.binding;
                // New params on each bind give every text row a 3.3dp bottom margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dip2px(context, 3.3f));
                binding.getRoot().setLayoutParams(layoutParams);
                BlockInfo blockInfo = blockInfoList.get(position);
                BlockTextInfo blockTextInfo = blockInfo.getTextInfo();
                SpannableString spannableString;
                // A null text becomes an empty string, so the 0..0 paragraph spans below stay
                // valid.
                if (blockTextInfo.getText() != null) {
                    spannableString = new SpannableString(blockTextInfo.getText());
                } else {
                    spannableString = new SpannableString("");
                }
                // Only one paragraph-level span is set per block, and it covers the whole text;
                // unknown block types get none.
                switch (blockTextInfo.getBlockType()) {
                    case DiaryTransform.BLOCK_TYPE_INDENT:
                        spannableString.setSpan(new CustomIndentSpan(context), 0,
                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case DiaryTransform.BLOCK_TYPE_HEADLINE:
                        spannableString.setSpan(new HeadlineSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case DiaryTransform.BLOCK_TYPE_QUOTE:
                        spannableString.setSpan(new CustomQuoteSpan(context), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case DiaryTransform.BLOCK_TYPE_UL:
                        spannableString.setSpan(new CustomULSpan(context), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case DiaryTransform.BLOCK_TYPE_OL:
                        // The list span gets the block's index, which it needs for its item
                        // number.
                        spannableString.setSpan(new CustomOLSpan(context, blockTextInfo.getIndex()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case DiaryTransform.BLOCK_TYPE_ALIGN_CENTER:
                        spannableString.setSpan(new CustomAlignmentSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    default:
                        break;
                }
                // Inline styles come after the paragraph span, and their start and end are offsets
                // into this block's own text.
                List<TextStyle> styles = blockTextInfo.getTextStyles();
                if (styles != null && styles.size() > 0) {
                    for (TextStyle textStyle : styles) {
                        int start = textStyle.getStart();
                        int end = textStyle.getEnd();
                        switch (textStyle.getSpanType()) {
                            case DiaryTransform.INLINE_TYPE_BOLD:
                                spannableString.setSpan(new BoldStyleSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case DiaryTransform.INLINE_TYPE_ITALIC:
                                spannableString.setSpan(new ItalicStyleSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case DiaryTransform.INLINE_TYPE_STRIKE_THROUGH:
                                spannableString.setSpan(new CustomStrikeThroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case DiaryTransform.INLINE_TYPE_UNDERLINE:
                                spannableString.setSpan(new CustomUnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case DiaryTransform.INLINE_TYPE_BACKGROUND_COLOR:
                                // A style value of 0 means no colour here, so no background or
                                // foreground span is added. Size spans are added even
                                // when the value is 0.
                                if (textStyle.getStyleSpan() != 0) {
                                    spannableString.setSpan(new CustomBackgroundColorSpan(textStyle.getStyleSpan()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                break;
                            case DiaryTransform.INLINE_TYPE_FOREGROUND_COLOR:
                                if (textStyle.getStyleSpan() != 0) {
                                    spannableString.setSpan(new CustomForegroundColorSpan(textStyle.getStyleSpan()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                break;
                            // The stored size goes straight to the span, with no zero check,
                            // unlike the two colour cases.
                            case DiaryTransform.INLINE_TYPE_TEXT_SIZE:
                                spannableString.setSpan(new CustomAbsoluteSizeSpan(textStyle.getStyleSpan()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            // The URL span is clickable only because of the movement method set
                            // below.
                            case DiaryTransform.INLINE_TYPE_URL:
                                spannableString.setSpan(new CustomURLSpan(textStyle.getUrl()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // A non-empty spannable means getText() was not null, so the highlight search
                // below never runs on a null string.
                if (spannableString.length() > 0) {
                    //高亮标记搜索内容
                    if (searchStr != null && searchStr.length() > 0) {
                        signSearchStr(blockTextInfo.getText(), spannableString, searchStr, 0);
                    }
                }
                // LinkMovementMethod lets URL spans take taps inside the TextView.
                binding.tvSection.setText(spannableString);
                binding.tvSection.setMovementMethod(LinkMovementMethod.getInstance());
                // Returning true consumes the long click, so no click action follows it.
                binding.getRoot().setOnLongClickListener(v -> {
                    onDiaryContentItemClickListener.onItemLongClick();
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof DiaryImageViewHolder) {
            // The image branch has no try block, so an exception here is not caught in this
            // adapter.
            IncludeReadDiaryImageBinding binding = ((DiaryImageViewHolder) holder).binding;
            BlockImageInfo info = blockInfoList.get(position).getImageInfo();
            // Width must be non-zero, because the height formula below divides by it.
            int imgWidth = info.getWidth();
            int imgHeight = info.getHeight();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.WRAP_CONTENT);
            //动态设置图片大小
            layoutParams.height = (context.getResources().getDisplayMetrics().widthPixels
                    - ScreenUtils.dip2px(context, 36)) * imgHeight / imgWidth;
            layoutParams.setMargins(0, ScreenUtils.dip2px(context, 5f), 0, ScreenUtils.dip2px(context, 8.3f));
            binding.getRoot().setLayoutParams(layoutParams);
            // The inner view takes the same computed height as the root, so both display paths
            // fill the sized frame.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , layoutParams.height);
            // An image taller than four times its width goes to the web view instead of Glide. A
            // 500x2100 image does, since 2100 > 2000, while 500x2000 stays in the ImageView.
            if (imgHeight > imgWidth * 4) {
                binding.webView.setLayoutParams(params);
                binding.webView.setVisibility(View.VISIBLE);
                binding.ivImage.setVisibility(View.GONE);
                ImageUtil.readLargePicture(binding.webView, info.getPath(), false);
            } else {
                binding.ivImage.setLayoutParams(params);
                binding.webView.setVisibility(View.GONE);
                binding.ivImage.setVisibility(View.VISIBLE);
                // Uploaded images and local files use different Glide helpers, chosen by
                // isUpload(), with the same path field.
                if (info.isUpload()) {
                    GlideUtil.loadNormalImg(context, binding.ivImage, info.getPath());
                } else {
                    GlideUtil.loadLocalImg(context, binding.ivImage, info.getPath());
                }
            }
            // The click passes the bound block's image info, captured at bind time.
            binding.getRoot().setOnClickListener(v -> onDiaryContentItemClickListener.onImageClick(info));
            binding.getRoot().setOnLongClickListener(v -> {
                onDiaryContentItemClickListener.onItemLongClick();
                return true;
            });

        } else if (holder instanceof DiaryMusicViewHolder) {
            IncludeReadDiaryMusicBinding binding = ((DiaryMusicViewHolder) holder).binding;
            BlockInfo blockInfo = blockInfoList.get(position);
            BlockMusicInfo info = blockInfo.getMusicInfo();
            // Shows "name-author", or just the name when the author is empty.
            StringBuilder musicName = new StringBuilder();
            musicName.append(info.getMusicName());
            if (!TextUtils.isEmpty(info.getMusicAuthor())) {
                musicName.append("-" + info.getMusicAuthor());
            }
            binding.tvMusicName.setText(musicName.toString());
            // Each bind clears the loading view, and the icon is then set from the block's
            // isPlaying() flag, not from what the row showed before.
            binding.loading.setVisibility(View.GONE);
            if (blockInfo.isPlaying()) {
                binding.ivStart.setVisibility(View.GONE);
                binding.ivStop.setVisibility(View.VISIBLE);
            } else {
                binding.ivStart.setVisibility(View.VISIBLE);
                binding.ivStop.setVisibility(View.GONE);
            }
            binding.layoutPlayAction.setOnClickListener(v -> {
                // Fast repeated taps are dropped, so one tap cannot start and then stop in quick
                // succession.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The visible icon is the current play state. Starting shows the loading view and
                // hides both icons. A later rebind from the block's isPlaying() hides loading
                // again and shows the matching icon. Stopping flips the icons straight away.
                if (binding.ivStart.getVisibility() == View.VISIBLE) {
                    binding.loading.setVisibility(View.VISIBLE);
                    binding.ivStart.setVisibility(View.GONE);
                    binding.ivStop.setVisibility(View.GONE);
                    onDiaryContentItemClickListener.onPlayMusic(info, true);
                } else if (binding.ivStop.getVisibility() == View.VISIBLE) {
                    binding.ivStart.setVisibility(View.VISIBLE);
                    binding.ivStop.setVisibility(View.GONE);
                    onDiaryContentItemClickListener.onPlayMusic(info, false);
                }
            });
            binding.getRoot().setOnLongClickListener(v -> {
                onDiaryContentItemClickListener.onItemLongClick();
                return true;
            });

        } else if (holder instanceof DiaryVideoViewHolder) {
            try {
                DiaryVideoViewHolder videoViewHolder = (DiaryVideoViewHolder) holder;
                // The thumbnail ImageView belongs to the controller, so the cover image shows
                // inside the player's controls.
                ImageView imageView = videoViewHolder.controller.getThumb();
                BlockInfo blockInfo = blockInfoList.get(position);
                BlockVideoInfo info = blockInfo.getVideoInfo();
                // The same path serves as both the cover image source and the playback URL.
                GlideUtil.loadVideoImage(context, imageView, info.getPath());
                videoViewHolder.mVideoView.setUrl(info.getPath());
                // An empty title keeps a recycled controller from showing text from an earlier
                // binding.
                videoViewHolder.controller.setTitle("");//设置视频标题
                // The controller made once in the holder is attached again on every bind.
                videoViewHolder.mVideoView.setVideoController(videoViewHolder.controller);
                videoViewHolder.itemView.setOnLongClickListener(v -> {
                    onDiaryContentItemClickListener.onItemLongClick();
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof DiaryDividerViewHolder) {
            try {
                DiaryDividerViewHolder diaryDividerViewHolder = (DiaryDividerViewHolder) holder;
                // Dividers show nothing from their block; binding only wires the long click.
                diaryDividerViewHolder.binding.getRoot().setOnLongClickListener(v -> {
                    onDiaryContentItemClickListener.onItemLongClick();
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文本内容 高亮搜索关键词句
     *
     * @param resultsContent 展示内容
     * @param spContent      操作对象
     * @param searchStr      关键词句
     * @param spanIndex      位置数据
     */
    private void signSearchStr(String resultsContent, SpannableString spContent, String searchStr, int spanIndex) {
        // Highlights each non-overlapping match from spanIndex on, white text on blue, and then
        // recurses from the end of the match. Example: text "abab" with "ab": the match at 0 ends
        // at 2, and 2+2 <= 4, so it recurses. The match at 2 ends at 4, and 6 > 4, so it stops.
        // The recursion depth equals the number of matches. The search runs on the plain text, so
        // offsets match the spannable one-to-one.
        int sign = resultsContent.indexOf(searchStr, spanIndex);
        if (sign >= 0) {
            int endIndex = sign + searchStr.length();
            spContent.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), sign, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spContent.setSpan(new BackgroundColorSpan(Color.parseColor("#2c8bff")), sign, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Recurses only if another full match could still fit after this one, which saves a
            // search that cannot succeed.
            if ((endIndex + searchStr.length()) <= spContent.length()) {
                signSearchStr(resultsContent, spContent, searchStr, endIndex);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every block, dividers and unknown types included.
        return blockInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The block's own type is the RecyclerView view type, which decides the layout and holder
        // class in onCreateViewHolder.
        return blockInfoList.get(position).getType();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the section TextView without view
     * lookups.
     */
    public class DiaryTextViewHolder extends RecyclerView.ViewHolder {
        IncludeReadDiaryTextBinding binding;

        public DiaryTextViewHolder(IncludeReadDiaryTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }

    /**
     * Keeps the binding that gives access to both the ImageView and the web view for large
     * pictures.
     */
    public class DiaryImageViewHolder extends RecyclerView.ViewHolder {
        IncludeReadDiaryImageBinding binding;

        public DiaryImageViewHolder(IncludeReadDiaryImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }


    /**
     * Keeps the binding for the name text, loading view, play and stop icons and their click area.
     */
    public class DiaryMusicViewHolder extends RecyclerView.ViewHolder {
        IncludeReadDiaryMusicBinding binding;

        public DiaryMusicViewHolder(IncludeReadDiaryMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the binding only so the root can get a long-click listener.
     */
    public class DiaryDividerViewHolder extends RecyclerView.ViewHolder {
        IncludeReadDiaryDividerBinding binding;

        public DiaryDividerViewHolder(IncludeReadDiaryDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Player, controller and root view are set once per holder and reused on every bind of a
     * recycled row.
     */
    public class DiaryVideoViewHolder extends RecyclerView.ViewHolder {
        private VideoView mVideoView;
        private StandardVideoController controller;
        /**
         * Holds the same view passed to the superclass, and the long click in onBindViewHolder
         * uses it.
         */
        private View itemView;

        DiaryVideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mVideoView = itemView.findViewById(R.id.video_player);
            // The player is screen width minus 32dp wide, at 16:9 plus one pixel. Example: 1080px
            // at density 3 gives 984px wide and 984*9/16+1 = 554px high.
            int width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width * 9 / 16 + 1);
            mVideoView.setLayoutParams(layoutParams);
            //创建控制器
            controller = new StandardVideoController<>(itemView.getContext());
            controller.setEnableOrientation(true);

        }

    }

    /**
     * Callbacks for row actions; the adapter does no playback or navigation itself.
     */
    public interface OnDiaryContentItemClickListener {
        void onImageClick(BlockImageInfo blockImageInfo);

        void onItemLongClick();

        /**
         * isPlay is true when the start icon was tapped and false for stop. The caller should
         * update the block's playing flag and rebind to clear the loading view.
         */
        void onPlayMusic(BlockMusicInfo blockMusicInfo, boolean isPlay);
    }

}
