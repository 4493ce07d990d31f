/*
 * Shows a month calendar where days holding diary entries are marked, and lists the entries of the
 * picked day below it. Picking a date in the calendar view drives the screen: it updates the
 * header labels, stores the day as currTime with the current time of day, and reloads the list.
 * The floating button opens the writing screen for that time. When a screen started from here
 * returns RESULT_OK, the list and the day marks are rebuilt, and this screen later finishes with
 * RESULT_OK so its own caller can refresh too.
 */
package com.teltevan.diary.ui.dairy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.ActivityCalendarBinding;
import com.teltevan.diary.databinding.IncludeEmptyDataBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.launcher.fm.adapter.DefaultDiaryAdapter;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class CalendarActivity extends BaseActivity implements CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener, OnDiaryItemClickListener {

    private ActivityCalendarBinding binding;

    private DefaultDiaryAdapter adapter;
    private EmptyWrapper emptyWrapper;
    /**
     * Year of the last selected date; the header button opens the year picker at this year.
     */
    private int year;
    /**
     * Selected day as epoch milliseconds; stays 0 until a date is selected or the list is first
     * built.
     */
    private long currTime;
    private long userId;
    private List<DiaryInfo> diaryInfoList;
    /**
     * Set once any child screen returns RESULT_OK; finish() then reports RESULT_OK to the caller.
     */
    private boolean isToResult = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        // The caller receives this screen's result under request code 1022.
        activity.startActivityForResult(intent, 1022);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
        // userId must be read before initViews, because setSchemes queries the marked days for
        // this user.
        userId = UserStore.getInstance(context).getUser().getUserId();
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        setSchemes();
    }

    @Override
    protected void initEvents() {
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnDateSelectedListener(this);
        binding.tvMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases. An open year picker is closed and the button restored.
                // With the calendar layout collapsed, the picker just opens. When the layout is
                // expanded, it also hides the lunar and year labels, shows the bare year and hides
                // the button, which closing the picker or a new date selection brings back.
                if(binding.calendarView.isYearSelectLayoutVisible()) {
                    binding.calendarView.closeYearSelectLayout();
                    binding.fabWriteDiary.show();
                } else if (!binding.calendarLayout.isExpand()){
                    binding.calendarView.showYearSelectLayout(year);
                } else {
                    binding.calendarView.showYearSelectLayout(year);
                    binding.tvLunar.setVisibility(View.GONE);
                    binding.tvYear.setVisibility(View.GONE);
                    binding.tvMonthDay.setText(String.valueOf(year));
                    binding.fabWriteDiary.hide();
                }
            }
        });

        binding.fabWriteDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currTime carries the clock time at which the date was picked, so picking today
                // stays below the click time and skips the dialog; only a later day asks for
                // confirmation.
                if (currTime > System.currentTimeMillis()) {
                    TipsDialog.showTipsDialog(CalendarActivity.this,
                            "提示", "您选择的日期大于当前时间，确定写在未来？", "取消",
                            "确定", new TipsDialog.OnTipsButtonClickListener() {
                                @Override
                                public void onPositiveClickListener() {
                                    WriteDiaryActivity.startFormTime(CalendarActivity.this, currTime);
                                }

                                @Override
                                public void onNegativeClickListener() {

                                }
                            });
                } else {
                    WriteDiaryActivity.startFormTime(CalendarActivity.this, currTime);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the year picker if it is open; only a second press leaves the screen.
        // The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.calendarView.isYearSelectLayoutVisible()) {
                binding.calendarView.closeYearSelectLayout();
                binding.fabWriteDiary.show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        binding.tvLunar.setVisibility(View.VISIBLE);
        binding.tvYear.setVisibility(View.VISIBLE);
        // Library months are 1-based, so March 5 shows as 3月5日.
        binding.tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        binding.tvYear.setText(String.valueOf(calendar.getYear()));
        binding.tvLunar.setText(calendar.getLunar());
        year = calendar.getYear();
        // Starting from now and overwriting only year, month and day keeps the present hour and
        // minute. java.util.Calendar months are 0-based, hence the minus one: library month 3
        // becomes MARCH, value 2.
        java.util.Calendar javaCalendar = java.util.Calendar.getInstance();
        javaCalendar.setTimeInMillis(System.currentTimeMillis());
        javaCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        currTime = javaCalendar.getTimeInMillis();
        // Must follow the currTime update, since the list is loaded for that value.
        initRecyclerView();
        if (!binding.fabWriteDiary.isShown()) {
            binding.fabWriteDiary.show();
        }
    }

    private void initRecyclerView() {
        // The first call builds the layout manager, adapter and empty view once; later calls only
        // swap the data list and notify through the wrapper, which is what the RecyclerView holds.
        if (emptyWrapper == null) {
            // Guards against loading the list for epoch zero when no date has been chosen yet.
            if (currTime == 0L) {
                currTime = System.currentTimeMillis();
            }
            MyLinearLayoutManager layoutManager =new MyLinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            diaryInfoList = DiaryInfo.getCurrDayDiaryList(userId, currTime);
            adapter = new DefaultDiaryAdapter(context, userId,
                    diaryInfoList, null, this);

            IncludeEmptyDataBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.include_empty_data, null, false);
            emptyBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            emptyBinding.tvNoData.setText("没有记录内容");

            // The wrapper is set on the RecyclerView instead of the adapter, so the inflated empty
            // view appears when the day has no entries.
            emptyWrapper = new EmptyWrapper(adapter);
            emptyWrapper.setEmptyView(emptyBinding.getRoot());
            binding.recyclerView.setAdapter(emptyWrapper);
        } else {
            diaryInfoList = DiaryInfo.getCurrDayDiaryList(userId, currTime);
            adapter.setDataList(diaryInfoList);
            emptyWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onYearChange(int year) {
        // Shows the year being browsed in the picker in place of the month and day.
        binding.tvMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void finish() {
        if (isToResult) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    private void setSchemes() {
        // Each timestamp becomes one marked day. java.util.Calendar months are 0-based, so one is
        // added to match the library: JANUARY, value 0, becomes month 1.
        List<Long> diaryScheme = DiaryInfo.getDiaryListWithScheme(userId);
        List<Calendar> calendars = new ArrayList<>();
        for (int i = 0; i < diaryScheme.size(); i++) {
            java.util.Calendar javaCalendar = java.util.Calendar.getInstance();
            javaCalendar.setTimeInMillis(diaryScheme.get(i));
            Calendar calendar = new Calendar();
            calendar.setYear(javaCalendar.get(java.util.Calendar.YEAR));
            calendar.setMonth(javaCalendar.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(javaCalendar.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setSchemeColor(ContextCompat.getColor(context, R.color.colorComplementary));
            calendar.setScheme("记");
            calendars.add(calendar);
        }
        binding.calendarView.setSchemeDate(calendars);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK under request code 1009 or 1012 reloads the list; RESULT_OK under any code
        // redraws the day marks and flags the result for finish().
        if (resultCode == RESULT_OK) {
            if (requestCode == 1009) {
                initRecyclerView();
            } else if (requestCode == 1012) {
                initRecyclerView();
            }
            setSchemes();
            isToResult = true;
        }
    }

    @Override
    public void onItemClick(int position, DiaryInfo diaryInfo) {
        // Opens the entry's reading screen; the long-press and multi-selection callbacks do
        // nothing here.
        ReadingDiaryActivity.start(this, diaryInfo, null);
    }

    @Override
    public void onItemLongClick(int position, DiaryInfo diaryInfo) {

    }

    @Override
    public void onMultiSelectionChange() {

    }
}
