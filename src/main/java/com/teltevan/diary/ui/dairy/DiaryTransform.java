/*
 * Converts rich editor content to and from a list of BlockInfo records, and builds a short text
 * preview. getContent splits the editor text at newlines and turns each line into one block: a
 * media block when a BlockImageSpan sits at the line's end, otherwise a text block carrying its
 * block style and line-relative inline styles. Trailing blank text blocks are then trimmed.
 * dataItemListTransformToBlockInfoList upgrades the older DataItemInfo list into the same block
 * form. insertDataToEditText rebuilds the editor by taking blocks one at a time from a BlockQueue:
 * text is inserted directly, while media is handed to the activity, whose callback resumes the
 * chain until the queue is empty and the listener is told.
 */
package com.teltevan.diary.ui.dairy;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.EditText;

import com.teltevan.diary.model.diary.DataItemInfo;
import com.teltevan.diary.model.diary.ImageInfo;
import com.teltevan.diary.model.diary.TextInfo;
import com.teltevan.diary.model.diary.TextStyle;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.model.diary.v6.BlockMusicInfo;
import com.teltevan.diary.model.diary.v6.BlockTextInfo;
import com.teltevan.diary.model.diary.v6.BlockVideoInfo;
import com.elririx.richeditor.RichEditText;
import com.elririx.richeditor.callback.RecoveryViewListener;
import com.elririx.richeditor.model.IBlockImageSpanObtainObject;
import com.elririx.richeditor.model.ImageVm;
import com.elririx.richeditor.model.MusicVm;
import com.elririx.richeditor.model.VideoVm;
import com.elririx.richeditor.span.BlockImageSpan;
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
import com.elririx.richeditor.span.IBlockSpan;
import com.elririx.richeditor.span.IInlineSpan;
import com.elririx.richeditor.span.ItalicStyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：富文本编辑器数据转换
 */
public class DiaryTransform {
    /*
     * 行内样式
     * 1.加粗/2.斜体/3.删除线/4.下划线/5.背景颜色/6.前景颜色/7.字体大小/8.超链接
     */
    public final static int INLINE_TYPE_BOLD = 1;
    /**
     * The inline codes 1 to 8 are stored in TextStyle.spanType. getInlineStyles writes them and
     * insertBlock reads them back, and the legacy converter maps old codes onto them, so all three
     * must keep the same numbers.
     */
    public final static int INLINE_TYPE_ITALIC = 2;
    public final static int INLINE_TYPE_STRIKE_THROUGH = 3;
    public final static int INLINE_TYPE_UNDERLINE = 4;
    public final static int INLINE_TYPE_BACKGROUND_COLOR = 5;
    public final static int INLINE_TYPE_FOREGROUND_COLOR = 6;
    public final static int INLINE_TYPE_TEXT_SIZE = 7;
    public final static int INLINE_TYPE_URL = 8;

    /*
     * 块级样式
     * 1.首行缩进/2.标题/3.引用/4.无序列表/5.有序列表/6.居中
     */
    //正常文本
    public final static int BLOCK_TYPE_NORMAL = 0;
    //首行缩进
    public final static int BLOCK_TYPE_INDENT = 1;
    //标题
    public final static int BLOCK_TYPE_HEADLINE = 2;
    //引用
    public final static int BLOCK_TYPE_QUOTE = 3;
    //无序列表
    public final static int BLOCK_TYPE_UL = 4;
    //有序列表
    public final static int BLOCK_TYPE_OL = 5;
    //居中
    public final static int BLOCK_TYPE_ALIGN_CENTER = 6;

    /**
     * 获取EditText中全部内容
     *
     * @param editText editText
     * @return List<BlockInfo>
     */
    public static List<BlockInfo> getContent(final EditText editText) {
        // An empty editor yields an empty list, never null.
        List<BlockInfo> blockInfoList = new ArrayList<>();
        final Editable editable = editText.getEditableText();
        if (editable.length() <= 0) {
            return blockInfoList;
        }
        int start = 0;  //每一行开始下标
        int end = 0;  //每一行结束下标
        String text = editText.getEditableText().toString();
        final char enterChar = '\n';
        // Appending a newline when the text lacks one makes every line, the last included, end in
        // a newline. For example, "ab\ncd" becomes "ab\ncd\n", with newline positions [2, 5]
        // giving lines [0,2) and [3,5). The extra newline exists only in this string copy, not in
        // the editor.
        if (text.charAt(editable.length() - 1) != enterChar) {
            text = text + enterChar;
        }

        // Spans are read from the live editable, while line text is cut from the string copy.
        // Their indexes agree because the copy only adds a character at the very end.
        Editable editableText = editText.getEditableText();
        int length = text.length();
        List<Integer> enterPositionList = new ArrayList<>();
        for (int i = 0; i < length; i++) { //保存 全部换行符的下标
            if (text.charAt(i) == enterChar) {
                enterPositionList.add(i);
            }
        }

        // Each newline index closes one line. The line starts one past the previous newline, or at
        // 0 for the first line, and end is the newline itself, so [start, end) excludes it.
        for (int i = 0, size = enterPositionList.size(); i < size; i++) {
            if (i == 0) {
                start = 0;
            } else {
                start = enterPositionList.get(i - 1) + 1;
            }
            end = enterPositionList.get(i);

            // Only the character just before the newline is checked. A media span counts only if
            // it reaches the end of the line.
            BlockImageSpan[] blockImageSpans = editableText.getSpans(end - 1, end, BlockImageSpan.class);
            if (blockImageSpans.length > 0) {  //处理多媒体 真正的数据
                //这里默认为每个换行\n独占一段文字的话，段落尾部如果跟一个BlockImageSpan，那么BlockImageSpan也是独占一行
                IBlockImageSpanObtainObject blockImageSpanVm = blockImageSpans[0].getBlockImageSpanVm().getSpanObject();
                BlockInfo blockInfo = new BlockInfo();
                //2.图片,3.分隔,4.音乐,5.视频
                switch (blockImageSpanVm.getType()) {
                    case "image":
                        blockInfo.setType(2);
                        ImageVm imageVm = (ImageVm) blockImageSpanVm;
                        BlockImageInfo blockImageInfo = new BlockImageInfo();
                        blockImageInfo.setUpload(imageVm.isUpload());
                        blockImageInfo.setHeight(imageVm.getHeight());
                        blockImageInfo.setWidth(imageVm.getWidth());
                        blockImageInfo.setPath(imageVm.getPath());
                        blockInfo.setImageInfo(blockImageInfo);
                        break;
                    case "music":
                        blockInfo.setType(4);
                        MusicVm musicVm = (MusicVm) blockImageSpanVm;
                        BlockMusicInfo blockMusicInfo = new BlockMusicInfo();
                        blockMusicInfo.setPath(musicVm.getPath());
                        blockMusicInfo.setMusicName(musicVm.getMusicName());
                        blockMusicInfo.setMusicAuthor(musicVm.getMusicAuthor());
                        blockMusicInfo.setRecordFile(musicVm.isRecordFile());
                        blockMusicInfo.setUpload(musicVm.isUpload());
                        blockInfo.setMusicInfo(blockMusicInfo);
                        break;
                    case "video":
                        blockInfo.setType(5);
                        VideoVm videoVm = (VideoVm) blockImageSpanVm;
                        BlockVideoInfo blockVideoInfo = new BlockVideoInfo();
                        blockVideoInfo.setPath(videoVm.getPath());
                        blockVideoInfo.setWidth(videoVm.getWidth());
                        blockVideoInfo.setHeight(videoVm.getHeight());
                        blockInfo.setVideoInfo(blockVideoInfo);
                        break;
                    case "divider":
                        blockInfo.setType(3);
                        break;
                }
                blockInfoList.add(blockInfo);
                // A media line yields only the media block, so any text on that line before the
                // span is not saved.
                continue;
            }

            // This is the same range as [start, end), taken from the string copy.
            String str = null;
            if (i == 0) {  //若为第一行
                str = text.substring(0, end);
            } else { //其它情况
                str = text.substring(enterPositionList.get(i - 1) + 1, end);
            }
            if (null != str) {
                // The block style is likewise read from the line's last character, and only the
                // first span counts. A type string not listed below falls back to normal text.
                IBlockSpan[] blockSpans = editableText.getSpans(end - 1, end, IBlockSpan.class);
                if (blockSpans.length > 0) {
                    IBlockSpan blockSpan = blockSpans[0];
                    BlockInfo blockInfo = new BlockInfo();
                    BlockTextInfo blockTextInfo = new BlockTextInfo();

                    switch (blockSpan.getType()) {
                        case "block_quote":
                            blockTextInfo.setBlockType(BLOCK_TYPE_QUOTE);
                            break;
                        case "block_indent":
                            blockTextInfo.setBlockType(BLOCK_TYPE_INDENT);
                            break;
                        case "block_headline":
                            blockTextInfo.setBlockType(BLOCK_TYPE_HEADLINE);
                            break;
                        case "block_ul":
                            blockTextInfo.setBlockType(BLOCK_TYPE_UL);
                            break;
                        case "block_ol":
                            blockTextInfo.setBlockType(BLOCK_TYPE_OL);
                            // The ordered-list number is taken from the span so that insertBlock
                            // can pass it back to a new CustomOLSpan.
                            blockTextInfo.setIndex(((CustomOLSpan) blockSpan).getIndex());
                            break;
                        case "block_align_center":
                            blockTextInfo.setBlockType(BLOCK_TYPE_ALIGN_CENTER);
                            break;
                        default:
                            blockTextInfo.setBlockType(BLOCK_TYPE_NORMAL);
                            break;
                    }

                    blockTextInfo.setText(str);
                    // Inline styles are collected over [start, end), so offsets are relative to
                    // the line and the newline is never covered.
                    List<TextStyle> textStyles = getInlineStyles(editableText, start, end);
                    blockTextInfo.setTextStyles(textStyles);
                    blockInfo.setType(1);
                    blockInfo.setTextInfo(blockTextInfo);
                    blockInfoList.add(blockInfo);
                } else {
                    // A line with no block span is saved as normal text, with its inline styles.
                    BlockInfo blockInfo = new BlockInfo();
                    BlockTextInfo blockTextInfo = new BlockTextInfo();

                    blockTextInfo.setBlockType(BLOCK_TYPE_NORMAL);
                    blockTextInfo.setText(str);
                    List<TextStyle> textStyles = getInlineStyles(editableText, start, end);
                    blockTextInfo.setTextStyles(textStyles);
                    blockInfo.setType(1);
                    blockInfo.setTextInfo(blockTextInfo);
                    blockInfoList.add(blockInfo);
                }
            }
        }
        // Blank text blocks at the end of the list are removed before returning.
        return CleaningData(blockInfoList);
    }

    /**
     * @param blockInfoList 数据列表
     * @desc 清理数据
     * 清理所有末尾的空行符
     */
    private static List<BlockInfo> CleaningData(List<BlockInfo> blockInfoList) {
        // Walks backward from the last block and removes text blocks whose text is null or blank
        // after trim. It stops at the first non-blank text block or at any media block. For
        // example, [text "a", image, text "", text " "] loses only the last two entries. Blank
        // lines between content are kept, and the list is edited in place and returned.
        if (null == blockInfoList || blockInfoList.size() == 0) return blockInfoList;
        for (int i = blockInfoList.size() - 1; i >= 0; i--) {
            if (1 == blockInfoList.get(i).getType()) {
                BlockTextInfo textInfo = blockInfoList.get(i).getTextInfo();
                if (null == textInfo || null == textInfo.getText()
                        || TextUtils.isEmpty(textInfo.getText().trim()) || textInfo.getText().trim().equals("\r")) {
                    blockInfoList.remove(i);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return blockInfoList;
    }

    /**
     * 将富文本中Span转为自定义内联样式
     *
     * @param editable 整个富文本内容
     * @param start    每行的开始位置
     * @param end      每行的结束位置
     * @return 内联样式
     */
    private static List<TextStyle> getInlineStyles(Editable editable, int start, int end) {
        // Returns null rather than an empty list when start > end. getContent never reaches this,
        // because a line's start is never past its closing newline.
        if (start > end) {
            return null;
        }
        List<TextStyle> styles = new ArrayList<>();
        // Spans overlapping the line are found through this copy. Their positions are then read
        // from the full editable, which is why they must be clamped below.
        CharSequence text = editable.subSequence(start, end);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        IInlineSpan[] inlineSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), IInlineSpan.class);
        if (inlineSpans.length > 0) {
            for (IInlineSpan inlineSpan : inlineSpans) {
                TextStyle textStyle = new TextStyle();
                int spanStart = editable.getSpanStart(inlineSpan);  //获取Span的开始位置
                int spanEnd = editable.getSpanEnd(inlineSpan);

                // Clamps the span to the line and converts it to line-relative offsets. For
                // example, for a line [10,20) and a span [5,14), the span is clamped to [10,14)
                // and stored as start 0, end 4.
                spanStart = (spanStart < start) ? start : spanStart;
                spanEnd = (spanEnd > end) ? end : spanEnd;
                textStyle.setStart(spanStart - start);

                int spanLength = spanEnd - spanStart;
                textStyle.setEnd(textStyle.getStart() + spanLength);

                // The colour, size and URL cases cast the span to the matching platform class to
                // read its value, so a span reporting one of those type strings must be an
                // instance of that class. A type string not listed here still adds the TextStyle,
                // but without a spanType set here.
                switch (inlineSpan.getType()) {
                    case "bold":
                        textStyle.setSpanType(INLINE_TYPE_BOLD);
                        break;
                    case "italic":
                        textStyle.setSpanType(INLINE_TYPE_ITALIC);
                        break;
                    case "strike_through":
                        textStyle.setSpanType(INLINE_TYPE_STRIKE_THROUGH);
                        break;
                    case "underline":
                        textStyle.setSpanType(INLINE_TYPE_UNDERLINE);
                        break;
                    case "background_color":
                        textStyle.setSpanType(INLINE_TYPE_BACKGROUND_COLOR);
                        BackgroundColorSpan backgroundColorSpan = (BackgroundColorSpan) inlineSpan;
                        // Colours and sizes are both kept as an int in styleSpan, while the link
                        // target goes in the separate url field.
                        textStyle.setStyleSpan(backgroundColorSpan.getBackgroundColor());
                        break;
                    case "foreground_color":
                        textStyle.setSpanType(INLINE_TYPE_FOREGROUND_COLOR);
                        ForegroundColorSpan foregroundColorSpan = (ForegroundColorSpan) inlineSpan;
                        textStyle.setStyleSpan(foregroundColorSpan.getForegroundColor());
                        break;
                    case "text_size":
                        textStyle.setSpanType(INLINE_TYPE_TEXT_SIZE);
                        AbsoluteSizeSpan absoluteSizeSpan = (AbsoluteSizeSpan) inlineSpan;
                        textStyle.setStyleSpan(absoluteSizeSpan.getSize());
                        break;
                    case "inline_url":
                        textStyle.setSpanType(INLINE_TYPE_URL);
                        URLSpan urlSpan = (URLSpan) inlineSpan;
                        textStyle.setUrl(urlSpan.getURL());
                        break;
                }
                styles.add(textStyle);

            }
        }
        return styles;
    }

    /**
     * 生成简要
     *
     * @return String
     */
    public static String getSketchText(EditText editText) {
        // Removes every literal "[image]" marker and splits into lines. Trailing empty strings are
        // dropped by String.split.
        String allText = editText.getText().toString().replace("[image]", "");
        String[] strings = allText.split("\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            String str = strings[i].trim();
            // Blank lines are skipped, but kept lines are appended untrimmed. Appending stops
            // after the first line that pushes the builder past 100 characters.
            if (str.length() > 0) {
                builder.append(strings[i]);
                builder.append("\n");
                if (builder.length() > 100) {
                    break;
                }
            }
        }
        String sketch = builder.toString();
        if (sketch.endsWith("\n")) {
            sketch = sketch.substring(0, sketch.length() - 1);
        }
        // For example, two 60-character lines give "L1\nL2\n", which is 122 characters. Removing
        // the final newline leaves 121, and the result is cut to the first 100.
        return sketch.length() > 100 ? sketch.substring(0, 100) : sketch;
    }

    /**
     * @param dataItems:数据列表
     * @return List<BlockInfo>
     * @desc 将老的list结构转换为更新的结构
     */
    public static List<BlockInfo> dataItemListTransformToBlockInfoList(List<DataItemInfo> dataItems) {
        // An old item of type 2 becomes an image block, and any other type is read as text. An
        // item whose image or text info is null produces no block.
        List<BlockInfo> blockInfoList = new ArrayList<>();
        for (int i = 0; i < dataItems.size(); i++) {
            DataItemInfo dataItem = dataItems.get(i);
            BlockInfo blockInfo = new BlockInfo();
            //判断是否是图片
            if (dataItem.getType() == 2) {
                ImageInfo imageInfo = dataItem.getImageInfo();
                if (null != imageInfo) {
                    BlockImageInfo blockImageInfo = new BlockImageInfo();
                    blockImageInfo.setPath(imageInfo.getPath());
                    blockImageInfo.setWidth(imageInfo.getWidth());
                    blockImageInfo.setHeight(imageInfo.getHeight());
                    blockImageInfo.setUpload(imageInfo.isUpload());
                    blockInfo.setType(2);
                    blockInfo.setImageInfo(blockImageInfo);
                    blockInfoList.add(blockInfo);
                }
            } else {
                TextInfo textInfo = dataItem.getTextInfo();
                if (null != textInfo) {
                    BlockTextInfo blockTextInfo = new BlockTextInfo();
                    blockTextInfo.setText(textInfo.getText());
                    blockTextInfo.setBlockType(BLOCK_TYPE_NORMAL);
                    //若tagSectionStyle有值,会覆盖alignType
                    //处理tagSectionStyle
                    if (null != textInfo.getTagSectionStyle() && textInfo.getTagSectionStyle() > 0) {
                        if (textInfo.getTagSectionStyle() == 1) {  //首行缩进
                            blockTextInfo.setBlockType(BLOCK_TYPE_INDENT);
                            try {   //去掉开头的全角空格
                                // Drops a leading pair of full-width spaces, since the indent span
                                // now supplies the indent. The catch swallows any exception, for
                                // example from null text, and leaves the text as copied.
                                if (textInfo.getText().startsWith("　　")) {
                                    blockTextInfo.setText(textInfo.getText().substring(2));
                                }
                            } catch (Exception e) {
                            }
                        } else if (textInfo.getTagSectionStyle() == 2
                                || textInfo.getTagSectionStyle() == 3) {  //标题和引用都设置为引用
                            blockTextInfo.setBlockType(BLOCK_TYPE_QUOTE);
                        } else if (textInfo.getTagSectionStyle() == 4) {  //无序列表
                            blockTextInfo.setBlockType(BLOCK_TYPE_UL);
                            try {   //去掉开头的列表符号
                                // Drops a leading bullet character, since the UL span draws the
                                // bullet. Any exception is swallowed in the same way as for the
                                // indent case.
                                if (textInfo.getText().startsWith("▪")) {
                                    blockTextInfo.setText(textInfo.getText().substring(1));
                                }
                            } catch (Exception e) {
                            }
                        } else if (textInfo.getTagSectionStyle() == 5) {  //有序列表
                            blockTextInfo.setBlockType(BLOCK_TYPE_OL);
                            // For old ordered lists, the stored index is used to strip the leading
                            // number prefix "index.", drawn now by the span; text without it stays.
                            blockTextInfo.setIndex(null == textInfo.getTagSectionIndex() ? 0 : textInfo.getTagSectionIndex());
                            try {    //去掉开头的序号
                                // For example, index 3 gives the prefix "3.", so "3.Buy milk"
                                // becomes "Buy milk", while "3 Buy milk" is left unchanged. A null
                                // index becomes 0, giving the prefix "0.".
                                String number = blockTextInfo.getIndex() + ".";
                                if (textInfo.getText().startsWith(number)) {
                                    blockTextInfo.setText(textInfo.getText().substring(number.length()));
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if (null != textInfo.getAlignType() && textInfo.getAlignType() == 1) {  //居中
                        blockTextInfo.setBlockType(BLOCK_TYPE_ALIGN_CENTER);
                    }

                    // The old TextStyle objects and their list are edited in place and reused as
                    // the new block's styles.
                    if (null != textInfo.getTextStyles()) {
                        List<TextStyle> list = textInfo.getTextStyles();
                        // Walking from the end lets list.remove(j) delete an entry without
                        // shifting any entry not yet visited.
                        for (int j = list.size() - 1; j >= 0; j--) {
                            TextStyle style = list.get(j);
                            //样式超出文字长度时整体前移
                            if (style.getEnd() > blockTextInfo.getText().length()) {
                                int start = style.getStart() - (style.getEnd() - blockTextInfo.getText().length());
                                int end = style.getEnd() - (style.getEnd() - blockTextInfo.getText().length());
                                start = start >= 0 ? start : 0;
                                style.setStart(start);  //负数归零
                                style.setEnd(end); //修正后，start和end可能相等了
                            }
                            //转换旧的样式类型
                            if (style.getSpanType() == 0) {
                                if (style.getStyleSpan() == 0) {  //无样式，移除
                                    list.remove(j);
                                } else if (style.getStyleSpan() == 2) {  //斜体
                                    style.setSpanType(INLINE_TYPE_ITALIC);
                                } else {
                                    style.setSpanType(INLINE_TYPE_BOLD);
                                }
                            } else if (style.getSpanType() == 1) {
                                style.setSpanType(INLINE_TYPE_FOREGROUND_COLOR);
                            } else if (style.getSpanType() == 2) {
                                style.setSpanType(INLINE_TYPE_BACKGROUND_COLOR);
                            } else if (style.getSpanType() == 3) {
                                style.setSpanType(INLINE_TYPE_TEXT_SIZE);
                            } else if (style.getSpanType() == 4) {
                                style.setSpanType(INLINE_TYPE_UNDERLINE);
                            } else if (style.getSpanType() == 5) {
                                style.setSpanType(INLINE_TYPE_STRIKE_THROUGH);
                            } else if (style.getSpanType() == 6) {
                                style.setSpanType(INLINE_TYPE_URL);
                            }
                        }
                        blockTextInfo.setTextStyles(list);
                    }
                    blockInfo.setType(1);
                    blockInfo.setTextInfo(blockTextInfo);
                    blockInfoList.add(blockInfo);
                }
            }
        }
        return blockInfoList;
    }

    /**
     * Blocks are appended after whatever text the editor already holds. Because media blocks
     * continue through activity callbacks, this call can return before the rebuild is complete.
     */
    public static void insertDataToEditText(WriteDiaryActivity activity, RichEditText richEditText, List<BlockInfo> blockInfoList, RecoveryViewListener recoveryViewListener) {
        //还原数据
        BlockQueue blockQueue = new BlockQueue(blockInfoList);
        //还原布局
        iterationInsert(activity, richEditText, blockQueue, recoveryViewListener);
    }

    /**
     * @param richEditText:         富文本控件
     * @param recoveryViewListener: 布局恢复完成监听器
     * @desc 还原布局：1.每插入一个元素后：设置焦点到文字末尾；2.调用doXXX()执行插入
     */
    private static void iterationInsert(WriteDiaryActivity activity, RichEditText richEditText, BlockQueue blockQueue, RecoveryViewListener recoveryViewListener) {
        // Takes the next block from the queue. When the queue is empty, recoveryDone is called
        // once and the chain ends. Consecutive text blocks are inserted within one chain of nested
        // calls, while each media block resumes the chain from its callback.
        BlockInfo info = blockQueue.next();
        if (info == null) {
            if (recoveryViewListener != null) {
                recoveryViewListener.recoveryDone();
            }
            return;
        }
        insertBlock(activity, richEditText, info, blockQueue, recoveryViewListener);
    }

    /**
     * 插入Block
     *
     * @param activity              activity
     * @param richEditText          richEditText
     * @param blockInfo             blockInfo
     * @param recoveryViewListener  recoveryViewListener
     */
    private static void insertBlock(WriteDiaryActivity activity, RichEditText richEditText, BlockInfo blockInfo, BlockQueue blockQueue, RecoveryViewListener recoveryViewListener) {
        // A block whose type is none of 1 to 5 matches no branch, so nothing is inserted and
        // iterationInsert is not called again.
        if (blockInfo.getType() == 1) {  //文字
            BlockTextInfo textInfo = blockInfo.getTextInfo();
            // startIndex is the editor length before the insert. Every span for this block is
            // offset from it.
            int startIndex = richEditText.getText().length();
            StringBuilder stringBuilder = new StringBuilder(textInfo.getText());
            // A trailing newline keeps the next block on its own line. The block span then covers
            // startIndex up to length-1, which excludes that newline. For example, an empty editor
            // and the text "Hi" become "Hi\n", with the block span on [0,2).
            if (!stringBuilder.toString().endsWith("\n")) {
                stringBuilder.append('\n');
            }
            richEditText.getText().insert(richEditText.getText().length(), stringBuilder);
            if (textInfo.getBlockType() == BLOCK_TYPE_INDENT) {  //首行缩进
                richEditText.getText().setSpan(new CustomIndentSpan(activity), startIndex, richEditText.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (textInfo.getBlockType() == BLOCK_TYPE_HEADLINE) {  //标题
                richEditText.getText().setSpan(new HeadlineSpan(), startIndex, richEditText.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (textInfo.getBlockType() == BLOCK_TYPE_QUOTE) {  //引用
                richEditText.getText().setSpan(new CustomQuoteSpan(activity), startIndex, richEditText.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (textInfo.getBlockType() == BLOCK_TYPE_UL) {  //无序列表
                richEditText.getText().setSpan(new CustomULSpan(activity), startIndex, richEditText.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (textInfo.getBlockType() == BLOCK_TYPE_OL) {  //有序列表
                richEditText.getText().setSpan(new CustomOLSpan(activity, textInfo.getIndex()), startIndex, richEditText.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (textInfo.getBlockType() == BLOCK_TYPE_ALIGN_CENTER) { //居中
                richEditText.getText().setSpan(new CustomAlignmentSpan(), startIndex, richEditText.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //遍历样式
            List<TextStyle> textStyles = textInfo.getTextStyles();
            if (null != textStyles) {
                for (int j = 0; j < textStyles.size(); j++) {
                    TextStyle textStyle = textStyles.get(j);
                    // Stored offsets are relative to the block, so they are shifted by startIndex.
                    // For example, a style 0..4 in a block starting at 10 is set on [10,14).
                    int start = textStyle.getStart() + startIndex;
                    int end = startIndex + textStyle.getEnd();
                    if (textStyle.getSpanType() == INLINE_TYPE_BOLD) {
                        richEditText.getText().setSpan(new BoldStyleSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (textStyle.getSpanType() == INLINE_TYPE_ITALIC) {
                        richEditText.getText().setSpan(new ItalicStyleSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (textStyle.getSpanType() == INLINE_TYPE_STRIKE_THROUGH) {
                        richEditText.getText().setSpan(new CustomStrikeThroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (textStyle.getSpanType() == INLINE_TYPE_UNDERLINE) {
                        richEditText.getText().setSpan(new CustomUnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (textStyle.getSpanType() == INLINE_TYPE_BACKGROUND_COLOR) {
                        // A colour of 0 adds no colour span, while a size span is added whatever
                        // its value.
                        if (textStyle.getStyleSpan() != 0) {
                            richEditText.getText().setSpan(new CustomBackgroundColorSpan(textStyle.getStyleSpan()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (textStyle.getSpanType() == INLINE_TYPE_FOREGROUND_COLOR) {
                        if (textStyle.getStyleSpan() != 0) {
                            richEditText.getText().setSpan(new CustomForegroundColorSpan(textStyle.getStyleSpan()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (textStyle.getSpanType() == INLINE_TYPE_TEXT_SIZE) {
                        richEditText.getText().setSpan(new CustomAbsoluteSizeSpan(textStyle.getStyleSpan()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (textStyle.getSpanType() == INLINE_TYPE_URL) {
                        richEditText.getText().setSpan(new CustomURLSpan(textStyle.getUrl()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // Focus is taken and the caret moved to the end before the next block is processed.
            // Each media callback below repeats the same step, so every block starts from the end
            // of the text.
            richEditText.requestFocus();
            richEditText.setSelection(richEditText.getText().length());
            iterationInsert(activity, richEditText, blockQueue, recoveryViewListener);
        } else if (blockInfo.getType() == 2) {  //图片
            BlockImageInfo imageInfo = blockInfo.getImageInfo();
            ImageVm image = new ImageVm(imageInfo.getPath(), imageInfo.getWidth(), imageInfo.getHeight(), imageInfo.isUpload());
            // The chain continues only when the activity runs this callback. Until it does, no
            // further blocks are inserted and recoveryDone is not called.
            activity.doAddImage(image, () -> {
                richEditText.requestFocus();
                richEditText.setSelection(richEditText.getText().length());
                iterationInsert(activity, richEditText, blockQueue, recoveryViewListener);
            });
        } else if (blockInfo.getType() == 3) {  //分隔
            activity.handleAddDivider(() -> {
                richEditText.requestFocus();
                richEditText.setSelection(richEditText.getText().length());
                iterationInsert(activity, richEditText, blockQueue, recoveryViewListener);
            });
        } else if (blockInfo.getType() == 4) {  //音乐
            BlockMusicInfo musicInfo = blockInfo.getMusicInfo();
            // The music view model is built from path, name and author. The record-file and upload
            // flags are then set on it separately.
            MusicVm musicVm = new MusicVm(musicInfo.getPath(), musicInfo.getMusicName(), musicInfo.getMusicAuthor());
            musicVm.setRecordFile(musicInfo.isRecordFile());
            musicVm.setUpload(musicInfo.isUpload());
            activity.doAddMusic(musicVm, () -> {
                richEditText.requestFocus();
                richEditText.setSelection(richEditText.getText().length());
                iterationInsert(activity, richEditText, blockQueue, recoveryViewListener);
            });
        } else if (blockInfo.getType() == 5) {  //视频
            BlockVideoInfo videoInfo = blockInfo.getVideoInfo();
            VideoVm videoVm = new VideoVm(videoInfo.getPath(), videoInfo.getWidth(), videoInfo.getHeight());
            activity.doAddVideo(videoVm, () -> {
                richEditText.requestFocus();
                richEditText.setSelection(richEditText.getText().length());
                iterationInsert(activity, richEditText, blockQueue, recoveryViewListener);
            });
        }
    }

    /**
     * A cursor over the given list, which is held by reference rather than copied. Each block is
     * handed out once, in list order.
     */
    static class BlockQueue {
        private List<BlockInfo> blockInfoList;
        private int           position = 0;

        public BlockQueue(List<BlockInfo> blockInfoList) {
            this.blockInfoList = blockInfoList;
        }

        /**
         * Returns the block at the current position and advances by one, or returns null once
         * every block has been handed out. Being synchronized, concurrent callers never receive
         * the same block.
         */
        public synchronized BlockInfo next() {
            BlockInfo blockInfo = null;
            if (position < blockInfoList.size()) {
                blockInfo = blockInfoList.get(position);
                position++;
            }
            return blockInfo;
        }
    }
}
