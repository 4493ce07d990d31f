/*
 * Export screen that collects a diary category, a date range, a sort order and an output format.
 * On export it loads the user's diaries, keeps those whose diary time falls inside the range and
 * hands them to ExportUtils in the chosen format. Each dialog callback stores its choice and calls
 * initViews again, so the labels always mirror the fields. The end date starts at the end of
 * today, and a start of 0 means no lower bound.
 */
package com.teltevan.diary.ui.setting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityExportBinding;
import com.teltevan.diary.dialog.FormatActionDialog;
import com.teltevan.diary.dialog.SelectCategoryDialog;
import com.teltevan.diary.dialog.SortActionDialog;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.ExportUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 导出日记：选择日记本、时间范围、排序和格式（1 PDF，2 TXT，3 JSON，4 HTML）
 */
public class ExportActivity extends BaseActivity implements FormatActionDialog.OnFormatActionListener,
        SortActionDialog.OnSortActionListener, SelectCategoryDialog.OnSelectCategoryListener {

    /**
     * Indexed by formatType - 1, so format 1 shows PDF and 4 shows HTML; formatType must stay
     * within 1..4.
     */
    private static final String[] FORMATS = {"PDF", "TXT", "JSON", "HTML"};

    private ActivityExportBinding binding;
    private ExportUtils exportUtils;
    private DiaryCategoryInfo categoryInfo;//null 为全部（不含加密日记本）
    private long startTime = 0;//0 为不限
    private long endTime;
    private int sortType = 2;//1 正序，2 倒序
    private int formatType = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export);
        if (userInfo == null) {
            finish();
            return;
        }
        exportUtils = new ExportUtils(this);
        // Starts at the end of the current day, so diaries written later today still fall inside
        // the default range.
        endTime = TimeUtils.getCurrDayEnd(System.currentTimeMillis());
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.tvCategory.setText(categoryInfo == null ? "全部" : categoryInfo.getCategoryName());
        binding.tvStartTime.setText(startTime == 0 ? "不限" : TimeUtils.getDate(startTime, "yyyy-MM-dd"));
        binding.tvEndTime.setText(TimeUtils.getDate(endTime, "yyyy-MM-dd"));
        binding.tvSort.setText(sortType == 1 ? "按时间正序" : "按时间倒序");
        binding.tvFormat.setText(FORMATS[formatType - 1]);
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        // Only categories from getCategoryListNotEncrypt are offered, so an encrypted diary book
        // cannot be chosen here.
        binding.layoutCategory.setOnClickListener(v -> SelectCategoryDialog.showSelectCategoryDialog(this, true,
                DiaryCategoryInfo.getCategoryListNotEncrypt(userInfo.getUserId()), this));
        binding.layoutStartTime.setOnClickListener(v -> showDateDialog(true));
        binding.layoutEndTime.setOnClickListener(v -> showDateDialog(false));
        binding.layoutSort.setOnClickListener(v -> SortActionDialog.showSortActionDialog(this, this));
        binding.layoutFormat.setOnClickListener(v -> FormatActionDialog.showFormatActionDialog(this, this));
        binding.tvExport.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            export();
        });
    }

    private void showDateDialog(boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today while the start is unset; otherwise it opens on the chosen
        // start or end date.
        if (isStart && startTime != 0) {
            calendar.setTimeInMillis(startTime);
        } else if (!isStart) {
            calendar.setTimeInMillis(endTime);
        }
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // picked keeps the current time of day. The TimeUtils helpers below are applied to it,
            // so picking one day for both ends gives a range from that day's start to its end.
            picked.set(year, month, dayOfMonth);
            if (isStart) {
                startTime = TimeUtils.getCurrDayStart(picked.getTimeInMillis());
            } else {
                endTime = TimeUtils.getCurrDayEnd(picked.getTimeInMillis());
            }
            initViews();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void export() {
        // With start left at 0 this check passes for any positive end time.
        if (startTime > endTime) {
            IToast.show(context, "开始日期不能晚于结束日期");
            return;
        }
        List<DiaryInfo> diaryInfoList = new ArrayList<>();
        // Page 1 with a page size of Integer.MAX_VALUE returns every diary in one call. The date
        // range is applied in the loop below, not in the query.
        for (DiaryInfo diaryInfo : DiaryInfo.getDiaryAllInfoList(userInfo.getUserId(), 1, Integer.MAX_VALUE, 0, categoryInfo, sortType)) {
            // Both bounds are inclusive, so a diary stamped exactly at endTime is exported.
            if (diaryInfo.getDiaryTime() >= startTime && diaryInfo.getDiaryTime() <= endTime) {
                diaryInfoList.add(diaryInfo);
            }
        }
        if (diaryInfoList.isEmpty()) {
            IToast.show(context, "所选范围内没有日记");
            return;
        }
        if (formatType == 1) {
            exportUtils.exportPdf(diaryInfoList);
        } else if (formatType == 2) {
            exportUtils.exportTxt(diaryInfoList);
        } else if (formatType == 3) {
            exportUtils.exportJson(diaryInfoList);
        } else {
            // Any format type other than 1, 2 or 3 is exported as HTML.
            exportUtils.exportHtml(diaryInfoList);
        }
    }

    @Override
    public void onFormat(int type) {
        formatType = type;
        initViews();
    }

    @Override
    public void onSort(int sortType) {
        this.sortType = sortType;
        initViews();
    }

    @Override
    public void onSelectCategory(DiaryCategoryInfo categoryInfo) {
        // A category with id 0 is stored as null, which initViews shows as the all label and the
        // query receives as no category filter.
        this.categoryInfo = categoryInfo.getCategoryId() == 0 ? null : categoryInfo;
        initViews();
    }
}
