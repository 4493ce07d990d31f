/*
 * Runs a rich-text editor for one diary entry. The entry can start blank, come from an existing
 * diary loaded by local id, come from a draft, or be restored from preferences after the activity
 * is recreated. onCreate chooses the source and the diary time. initViews applies the theme, the
 * toolbar settings and the location and weather display. initEvents wires the toolbar and then
 * fills the editor from the chosen source. Typing feeds a word counter that triggers background
 * draft writes through LitePal, and saving builds a DiaryInfo with generateOrUploadDiary and
 * passes it with the editor's block list to WriteDiaryPresenter.
 */
package com.teltevan.diary.ui.dairy;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.common.store.EditorConfigStore;
import com.teltevan.diary.common.store.EditorToolConfigStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityWriteDiaryBinding;
import com.teltevan.diary.databinding.ItemEditorMusicBinding;
import com.teltevan.diary.dialog.CreateCalendarDialog;
import com.teltevan.diary.dialog.ImageSelectorActionDialog;
import com.teltevan.diary.dialog.InputMusicUrlDialog;
import com.teltevan.diary.dialog.InputUrlDialog;
import com.teltevan.diary.dialog.InputVideoUrlDialog;
import com.teltevan.diary.dialog.MediaActionDialog;
import com.teltevan.diary.dialog.RecordDialog;
import com.teltevan.diary.dialog.RichImageActionDialog;
import com.teltevan.diary.dialog.SaveDiaryDialog;
import com.teltevan.diary.dialog.SelectCategoryDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.dialog.WriteDiaryAtNightPopupWindow;
import com.teltevan.diary.model.CalendarEventInfo;
import com.teltevan.diary.model.EditorConfig;
import com.teltevan.diary.model.EditorToolConfig;
import com.teltevan.diary.model.ImageInfo;
import com.teltevan.diary.model.LocationData;
import com.teltevan.diary.model.UsageInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.DraftsInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.ui.album.SearchLocationActivity;
import com.teltevan.diary.ui.baiduai.orc.OrcActivity;
import com.teltevan.diary.ui.baiduai.recognition.RecognitionActivity;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.dairy.presenter.WriteDiaryPresenter;
import com.teltevan.diary.ui.launcher.LauncherActivity;
import com.teltevan.diary.ui.setting.VipMemberActivity;
import com.teltevan.diary.utils.CalendarReminderUtils;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ImageSelectorUtil;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.KeyBoardUtil;
import com.teltevan.diary.utils.PermissionUtils;
import com.teltevan.diary.utils.RichEditImageLoader;
import com.teltevan.diary.utils.ScreenUtils;
import com.teltevan.diary.utils.StatusBarCompat;
import com.teltevan.diary.utils.SystemUtil;
import com.teltevan.diary.utils.TimeUtils;
import com.teltevan.diary.utils.ViewUtil;
import com.teltevan.diary.utils.WeatherSearchUtil;
import com.teltevan.diary.utils.permissions.RxPermissions;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.yalantis.ucrop.UCrop;
import com.elririx.richeditor.callback.AddImageBlockViewListener;
import com.elririx.richeditor.callback.OnImageClickListener;
import com.elririx.richeditor.callback.RecoveryViewListener;
import com.elririx.richeditor.model.BlockImageSpanVm;
import com.elririx.richeditor.model.DividerVm;
import com.elririx.richeditor.model.ImageVm;
import com.elririx.richeditor.model.MusicVm;
import com.elririx.richeditor.model.StyleBtnVm;
import com.elririx.richeditor.model.VideoVm;
import com.elririx.richeditor.span.BlockImageSpan;
import com.elririx.richeditor.undoredo.UndoRedoHelper;
import com.elririx.richeditor.utils.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * 创建日记
 */
public class WriteDiaryActivity extends BaseActivity implements InputUrlDialog.OnSaveUrlListener, InputMusicUrlDialog.OnSaveMusicListener, InputVideoUrlDialog.OnSaveVideoUrlListener, SaveDiaryDialog.OnSaveDiaryListener, RecordDialog.OnRecordListener, OnImageClickListener {

    /**
     * Generated binding for the layout, set first in onCreate. Every listener and callback below
     * reads views through it.
     */
    ActivityWriteDiaryBinding binding;

    /**
     * Created in initPresenter. It receives both save paths and the member refresh after request
     * code 1020.
     */
    private WriteDiaryPresenter presenter;

    //为0 新增、其他 编辑
    private int diaryLocalId = 0;

    /**
     * Theme settings loaded only for VIP users in initViews. It stays null otherwise and is read
     * nowhere else in this file.
     */
    private EditorConfig editorConfig;
    /**
     * Decides which optional toolbar buttons stay visible. It is read once in initViews.
     */
    private EditorToolConfig editorToolConfig;

    /**
     * Bottom edge of the toolbar from the first layout pass. Integer.MIN_VALUE marks it as not yet
     * measured, so the first pass only records it and later passes compare against it.
     */
    private int rootBottom = Integer.MIN_VALUE;

    /**
     * Blocks a second save while one is pending. The save button and onSave set it, and
     * saveDiaryFail clears it. On success the activity finishes instead of clearing it.
     */
    private Boolean isSaving = false;

    /**
     * Span picked in the image action dialog. onActivityResult uses it as the target when a
     * replacement image (9991) or a crop result arrives.
     */
    private BlockImageSpan blockImageSpan;

    /**
     * Source of the VIP flag for the feature gates in initEvents. initViews reads the inherited
     * vipInfo instead.
     */
    private VipStore vipStore;

    /**
     * Block list restored from preferences after recreation. When present, initEvents fills the
     * editor from it instead of reloading the stored diary content.
     */
    private List<BlockInfo> blockInfoList;
    /**
     * Diary loaded by local id or restored from preferences, or null for a new entry.
     * generateOrUploadDiary works on a clone of it, so building a save does not change this
     * object.
     */
    private DiaryInfo diaryInfo;
    /**
     * Draft row currently being written. It starts as the draft opened by id, but the first
     * auto-save swaps in a fresh DraftsInfo, so the opened row (draftsLocalId) and the auto-saved
     * row can differ. onSaveDraft, onBack and saveDiarySuccess each reconcile the two.
     */
    private DraftsInfo draftsInfo;

    /**
     * Category passed in by the launcher, taken from the stored diary, or chosen in the category
     * dialog. Its id is written on save only when it is non-null.
     */
    private DiaryCategoryInfo categoryInfo;

    /**
     * Location built from the stored diary or returned by location search. When it is null, save
     * clears the address, coordinates, weather and temperature.
     */
    LocationData locationData;
    /**
     * Live weather from the last weather search for a picked location. When it is set, save takes
     * its temperature, and also its weather text unless the user picked a weather.
     */
    LocalWeatherLive localWeatherLive;

    /**
     * Reminder attached to this diary, taken from the stored diary or set by the reminder dialog.
     */
    private CalendarEventInfo calendarEventInfo;

    /**
     * Set when the reminder dialog saves, so updateCalendarEvent updates an existing calendar
     * entry rather than leaving it as it was.
     */
    private boolean eventIsChange = false;

    /**
     * Description of the reminder the diary had when it was loaded. updateCalendarEvent uses it as
     * the key to find or delete the calendar entry. Null means the diary started without a
     * reminder.
     */
    private String eventDesc;

    /**
     * Choices shown in the weather dialog. The index the user picks maps back into this array.
     */
    private String[] weatherItems = {"晴", "多云", "阴", "雨", "雪", "雾", "霾", "扬沙", "飑"};

    /**
     * Cleared for any entry that has an existing diary, restored state, a draft or a time extra.
     * The late-night banner can therefore appear only on a fresh blank entry.
     */
    private boolean isShowNightTips = true;
    /**
     * True when the editor was opened through one of the static launchers. When false, finish
     * opens the launcher screen before closing.
     */
    private boolean isFromAct;
    /**
     * Timestamp shown in the header and saved as the diary time. onCreate sets it, and the date
     * and time pickers change it.
     */
    long diaryTimeMillis;

    /**
     * Blocks a new auto-save while the previous one is still being built or written. Each async
     * completion and the error path clear it.
     */
    private boolean isDraftsSaving = false;

    /**
     * Latest word count reported by the editor. It is saved as the diary's word count, and onSave
     * requires it to be non-zero.
     */
    private int wordNumber;
    //记录更改内容字数
    private long changeWordNumber = 0;

    //草稿箱
    private int draftsLocalId = 0;

    /**
     * Chooses between the image source dialog and going straight to the local multi-picker. It is
     * read from preferences in onCreate.
     */
    private boolean isShowImgCloud = true;

    /**
     * Opens the editor on an existing diary. All four launchers use request code 1009 and set
     * START_FROM_ACT, so finish does not open the launcher screen.
     */
    public static void startFormDiaryLocalId(Activity activity, int diaryLocalId) {
        Intent intent = new Intent(activity, WriteDiaryActivity.class);
        intent.putExtra("DIARY_INFO_ID", diaryLocalId);
        intent.putExtra("START_FROM_ACT", true);
        activity.startActivityForResult(intent, 1009);
    }

    /**
     * Opens the editor to continue a draft; onCreate loads the DraftsInfo row with this id.
     */
    public static void startFormDraftsLocalId(Activity activity, int draftsLocalId) {
        Intent intent = new Intent(activity, WriteDiaryActivity.class);
        intent.putExtra("DRAFTS_INFO_ID", draftsLocalId);
        intent.putExtra("START_FROM_ACT", true);
        activity.startActivityForResult(intent, 1009);
    }

    //带日期标签
    public static void startFormTime(Activity activity, long time) {
        // A positive time extra overrides the diary time in onCreate and suppresses the late-night
        // banner.
        Intent intent = new Intent(activity, WriteDiaryActivity.class);
        intent.putExtra("DIARY_TIME_MILLIS", time);
        intent.putExtra("START_FROM_ACT", true);
        activity.startActivityForResult(intent, 1009);
    }

    //带分类标签
    public static void startFormCategory(Activity activity, DiaryCategoryInfo categoryInfo) {
        // The category travels as a Parcelable and becomes the entry's initial category marker.
        Intent intent = new Intent(activity, WriteDiaryActivity.class);
        intent.putExtra("DIARY_CATEGORY_INFO", categoryInfo);
        intent.putExtra("START_FROM_ACT", true);
        activity.startActivityForResult(intent, 1009);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the layout listener, the image loader and all later setup,
        // since each of them goes through it.
        binding = DataBindingUtil.setContentView(WriteDiaryActivity.this, R.layout.activity_write_diary);
        StatusBarCompat.translucentStatusBar(this, true);

        // Watches the toolbar's position to detect the soft keyboard; see mOnGlobalLayoutListener.
        binding.layoutAction.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        binding.richEditText.setImageLoader(new RichEditImageLoader());

        diaryLocalId = getIntent().getIntExtra("DIARY_INFO_ID", 0);
        // After recreation the saved id wins over the intent. onSaveInstanceState stores 0 when it
        // moved the content to preferences, which sends onCreate down the restore branch.
        if (savedInstanceState != null) diaryLocalId = savedInstanceState.getInt("DIARY_INFO_ID", diaryLocalId);
        categoryInfo = getIntent().getParcelableExtra("DIARY_CATEGORY_INFO");
        isFromAct = getIntent().getBooleanExtra("START_FROM_ACT", false);

        // Sources are checked in this order: an existing diary id, then recreated state, then a
        // draft id or a blank entry.
        if (diaryLocalId != 0) {
            //日志编辑
            diaryInfo = LitePal.find(DiaryInfo.class, diaryLocalId);
            // If the row no longer exists, the editor still opens, but as a new entry dated now.
            if (diaryInfo == null) {
                diaryTimeMillis = System.currentTimeMillis();
            } else {
                // A preference can make edits take the current time instead of the original diary
                // time.
                if (iShared.getBoolean("UPDATE_DIARY_CHANGE_TIME", false)) {
                    diaryTimeMillis = System.currentTimeMillis();
                } else {
                    diaryTimeMillis = diaryInfo.getDiaryTime();
                }

                // Shows a banner when a diary from an earlier calendar year is edited more than 30
                // days after its date. A diary dated 20 December and edited on 5 January is about
                // 16 days old, so no banner appears. The same diary edited on 1 March shows the
                // banner.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(diaryInfo.getDiaryTime());
                int diaryYear = calendar.get(Calendar.YEAR);

                calendar.setTimeInMillis(System.currentTimeMillis());
                if (calendar.get(Calendar.YEAR) > diaryYear) {
                    //是新的一年
                    long diff = calendar.getTimeInMillis() - diaryInfo.getDiaryTime();
                    //30天以上
                    if (diff > 86400000L * 30) {
                        showEditOtherYear(diaryYear);
                    }
                }
            }
            isShowNightTips = false;
        } else if (null != savedInstanceState) {
            // Restore after recreation. The flag, the diary and the block list come from the
            // preferences written by onSaveInstanceState, and the category comes from the Bundle.
            isFromAct = iShared.getBoolean("START_FROM_ACT", false);
            categoryInfo = savedInstanceState.getParcelable("DIARY_CATEGORY_INFO");

            if (diaryInfo == null) {
                // When onSaveInstanceState found an empty editor it stored empty strings. Both
                // checks then skip, and the entry starts blank, dated now.
                String diaryJson = iShared.getString("DIARY_INFO", "");
                if (!TextUtils.isEmpty(diaryJson)) {
                    diaryInfo = new JsonResolverUtil<DiaryInfo>() {
                    }.jsonParser(diaryJson);
                }

                String diaryContentJson = iShared.getString("DIARY_CONTENT", "");
                if (!TextUtils.isEmpty(diaryContentJson)) {
                    blockInfoList = new JsonResolverUtil<List<BlockInfo>>() {
                    }.jsonParser(diaryContentJson);
                }

                if (diaryInfo != null) {
                    diaryTimeMillis = diaryInfo.getDiaryTime();
                } else {
                    diaryTimeMillis = System.currentTimeMillis();
                }
                isShowNightTips = false;
            }
        } else {
            // Fresh start. A draft id loads that draft, and in either case the time starts as now.
            draftsLocalId = getIntent().getIntExtra("DRAFTS_INFO_ID", 0);
            //草稿箱编辑
            if (draftsLocalId != 0) {
                draftsInfo = LitePal.find(DraftsInfo.class, draftsLocalId);
                isShowNightTips = false;
            }
            diaryTimeMillis = System.currentTimeMillis();
        }

        // This check runs after every branch above, so a time extra also overrides an edited
        // diary's time.
        long dtm = getIntent().getLongExtra("DIARY_TIME_MILLIS", 0);
        if (dtm > 0) {
            diaryTimeMillis = dtm;
            isShowNightTips = false;
        }

        if (isShowNightTips) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // The banner shows from 00:00 through 03:29. At 02:50 the hour is below 3, so it
            // shows. At 03:45 the hour is 3 and the minute is 45, so it does not.
            if (hour <= 3) {
                //0:00----3:30
                if (hour == 3) {
                    int min = calendar.get(Calendar.MINUTE);
                    if (min < 30) {
                        showAtNightTips();
                    }
                } else {
                    showAtNightTips();
                }
            }
        }
        // Loaded before initEvents, whose click handlers read it for every VIP check.
        vipStore = VipStore.getInstance(context);
        isShowImgCloud = iShared.getBoolean("IS_SHOW_IMG_CLOUD", true);

        // initViews runs first so the theme, style buttons, category and location state are in
        // place before initEvents wires listeners and fills the editor.
        initViews();
        initEvents();
    }

    /**
     * Shows the banner unless the user turned it off in preferences. Tapping it opens a popup
     * whose actions go to AtNightPopupListener.
     */
    private void showAtNightTips() {
        if (iShared.getBoolean("IS_SHOW_AT_NIGHT_TIPS", true)) {
            binding.layoutAtNightTips.setVisibility(View.VISIBLE);
            binding.layoutAtNightTips.setOnClickListener(v -> WriteDiaryAtNightPopupWindow.showWriteDiaryAtNightPopupWindow(context, binding.layoutAtNightTips, new AtNightPopupListener(this)));
        }
    }

    /**
     * Creates the presenter that both save paths and the member refresh call.
     */
    @Override
    protected void initPresenter() {
        presenter = new WriteDiaryPresenter(this);
    }

    /**
     * Compares the toolbar's on-screen bottom with the first measured value. A smaller bottom
     * means the keyboard pushed it up, so the keyboard variant of the info bar is shown. For
     * example, a first bottom of 2200 and a later 1400 shows the keyboard layout, and a return to
     * 2200 shows the normal one. Both branches reset the scroll view's bottom padding to the info
     * bar's height only when it differs, so an unchanged height does not request another layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            binding.layoutAction.getGlobalVisibleRect(r);
            if (rootBottom == Integer.MIN_VALUE) {
                rootBottom = r.bottom;
            } else {
                if (r.bottom < rootBottom) {
                    showOtherWordContView(true);
                    if (binding.layoutDiaryInfo.getHeight() != binding.scrollView.getPaddingBottom()) {
                        binding.scrollView.setPadding(0, 0, 0, binding.layoutDiaryInfo.getHeight());
                    }
                } else {
                    showOtherWordContView(false);
                    if (binding.layoutDiaryInfo.getHeight() != binding.scrollView.getPaddingBottom()) {
                        binding.scrollView.setPadding(0, 0, 0, binding.layoutDiaryInfo.getHeight());
                    }
                }
            }
        }
    };

    /**
     * Swaps the two info bar variants so exactly one is visible after each call.
     */
    private void showOtherWordContView(boolean isShow) {
        if (isShow) {
            binding.includeDiaryInfo.layoutNotShowKeyBoard.setVisibility(View.GONE);
            binding.includeDiaryInfo.layoutShowKeyBoard.setVisibility(View.VISIBLE);
        } else {
            binding.includeDiaryInfo.layoutShowKeyBoard.setVisibility(View.GONE);
            binding.includeDiaryInfo.layoutNotShowKeyBoard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {

        binding.scrollView.setRichEditText(binding.richEditText);

        // Pushes the title bar below the translucent status bar set in onCreate.
        binding.layoutTitle.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);

        // The custom editor theme is a VIP feature, and currMode selects which saved theme
        // applies.
        if (vipInfo.isVip()) {
            editorConfig = EditorConfigStore.getInstance(context).getEditorConfigInfo(currMode);
            if (editorConfig != null) {
                if (!TextUtils.isEmpty(editorConfig.getImgBgPath())) {
                    // The background image is a local file path. It loads only when storage read
                    // permission is granted and the file still exists; otherwise the default
                    // background stays.
                    if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        File bgFile = new File(editorConfig.getImgBgPath());
                        if (bgFile.exists()) {
                            //背景图
                            GlideUtil.loadLocalImg(context, binding.ivBg, editorConfig.getImgBgPath());
                        }
                    }
                }

                // The alpha is applied even when no image was loaded.
                binding.ivBg.setAlpha(editorConfig.getImgBgAlpha());

                // A stored color of 0 means no custom color, so the layout's default stays.
                if (editorConfig.getHeaderBgColor() != 0) {
                    //顶部标题区域背景色
                    binding.layoutTitle.setBackgroundColor(editorConfig.getHeaderBgColor());
                }

                if (editorConfig.getContentBgColor() != 0) {
                    //中间内容区域背景色
                    binding.layoutContent.setBackgroundColor(editorConfig.getContentBgColor());
                }

                if (editorConfig.getFooterBgColor() != 0) {
                    //底部工具区域背景色
                    binding.layoutAction.setBackgroundColor(editorConfig.getFooterBgColor());
                }
            }
        }

        // Each tool switched off hides its button. A null config leaves every button visible.
        editorToolConfig = EditorToolConfigStore.getInstance(context).getEditorToolConfigInfo();
        if (editorToolConfig != null) {
            if (!editorToolConfig.isShowItalic()) {
                binding.layoutItalic.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowUnderline()) {
                binding.layoutUnderline.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowStrikeThrough()) {
                binding.layoutStrikeThrough.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowForeground()) {
                binding.layoutForeground.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowBackground()) {
                binding.layoutBackground.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowTextSize()) {
                binding.layoutTextSize.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowOl()) {
                binding.layoutOl.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowUl()) {
                binding.layoutUl.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowAddDivider()) {
                binding.layoutAddDivider.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowTime()) {
                binding.layoutTime.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowRecord()) {
                binding.layoutRecord.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowTransformationImage()) {
                binding.layoutTransformationImage.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowTransformationVoice()) {
                binding.layoutTransformationVoice.setVisibility(View.GONE);
            }

            if (!editorToolConfig.isShowUrl()) {
                binding.layoutUrl.setVisibility(View.GONE);
            }
        }

        // A stored reminder lights the bell icon and records its description as the lookup key for
        // updateCalendarEvent.
        if (diaryInfo != null) {
            calendarEventInfo = diaryInfo.getEventInfo();
            if (calendarEventInfo != null) {
                eventDesc = calendarEventInfo.getEventDesc();

                binding.ivNotify.setSelected(true);
            }
        }

        // The header shows the date at 18dp followed by the time at the default size, as in
        // "05月03日 21:40". showDiaryTimeDialog rebuilds the same label.
        String myDate = TimeUtils.getDate(diaryTimeMillis, "MM月dd日");
        SpannableStringBuilder spanStr = new SpannableStringBuilder(myDate);
        AbsoluteSizeSpan dSpan = new AbsoluteSizeSpan(18, true);
        spanStr.setSpan(dSpan, 0, myDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.append(" " + TimeUtils.getDate(diaryTimeMillis, "HH:mm"));
        binding.tvDiaryDay.setText(spanStr);

        // A non-zero stored category id replaces any category the launcher passed. Id 0 keeps the
        // launcher's value.
        if (diaryInfo != null) {
            if (diaryInfo.getCategoryId() != 0) {
                categoryInfo = DiaryCategoryInfo.getCategoryById(diaryInfo.getCategoryId());
                if (categoryInfo != null) {
                    binding.viewCategory.setCategoryColor(categoryInfo.getCategoryColor());
                }
            }
            // An existing diary without an address gets a fresh location lookup, unless the
            // address buttons are turned off in preferences.
            if (diaryInfo.getAddress() == null) {
                if (iShared.getBoolean("CLOSE_ADDRESS_BUTTON", false)) {
                    binding.includeDiaryInfo.tvWeather.setVisibility(View.GONE);
                    binding.includeDiaryInfo.tvLocation.setVisibility(View.GONE);
                } else {
                    loadLocation();
                }
            } else {
                // With a stored address, the saved location and weather are shown instead of a new
                // lookup. A blank weather becomes a placeholder, and the temperature is appended
                // only when present, as in "晴 25℃".
                locationData = LocationData.transformDiary(diaryInfo);

                binding.includeDiaryInfo.tvLocation.setText(diaryInfo.getAddress());

                if (diaryInfo.getWeather() == null || TextUtils.isEmpty(diaryInfo.getWeather().trim())) {
                    binding.includeDiaryInfo.tvWeather.setText("未获取当前天气");
                } else {
                    if (diaryInfo.getTemperature() == null || TextUtils.isEmpty(diaryInfo.getTemperature().trim())) {
                        binding.includeDiaryInfo.tvWeather.setText(diaryInfo.getWeather());
                    } else {
                        binding.includeDiaryInfo.tvWeather.setText(diaryInfo.getWeather() + " " + diaryInfo.getTemperature());
                    }
                }

                // The preference only hides the fields. locationData is kept, so save still writes
                // the stored address.
                if (iShared.getBoolean("CLOSE_ADDRESS_BUTTON", false)) {
                    binding.includeDiaryInfo.tvWeather.setVisibility(View.GONE);
                    binding.includeDiaryInfo.tvLocation.setVisibility(View.GONE);
                }
            }
        } else {
            // New entry: shows a launcher-supplied category and looks up the location unless that
            // is disabled.
            if (categoryInfo != null) {
                binding.viewCategory.setCategoryColor(categoryInfo.getCategoryColor());
            }
            if (iShared.getBoolean("CLOSE_ADDRESS_BUTTON", false)) {
                binding.includeDiaryInfo.tvWeather.setVisibility(View.GONE);
                binding.includeDiaryInfo.tvLocation.setVisibility(View.GONE);
            } else {
                loadLocation();
            }
        }

        // Each init method binds one toolbar button, its icons and a style type string to the
        // editor.
        initBold();
        initItalic();
        initUnderline();
        initStrikeThrough();
        initHeadline();
        initTextBackgroundColor();
        initTextForegroundColor();
        initTextSize();
        initBlockUL();
        initBlockQuote();
        initBlockAlignCenter();
        initBlockIndent();
        initBlockOL();

    }

    /**
     * Shows which year is being edited, then after 2.5 s fades it out over 1 s and removes it from
     * the layout.
     */
    private void showEditOtherYear(int diaryYear) {
        binding.tvEditOtherYear.setText("当前正在编辑" + diaryYear + "年的日记");
        binding.tvEditOtherYear.setVisibility(View.VISIBLE);
        Observable.timer(2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long aLong) throws Exception {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tvEditOtherYear, "alpha", 1f, 0f);
                animator.setDuration(1000);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            binding.tvEditOtherYear.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Starts a location and weather lookup only if GPS is on and the permission has not been
     * refused before. The flag is cleared on denial and set again when a location is picked.
     * Otherwise a placeholder is shown.
     */
    private void loadLocation() {
        //默认地址
        if (iShared.getBoolean("NEED_REQUEST_PERMISSION", true)) {
            //判断GPS是否打开
            if (SystemUtil.isOpenGps(context)) {
                getWeather();
            } else {
                binding.includeDiaryInfo.tvLocation.setText("未开启定位功能");
                binding.includeDiaryInfo.tvWeather.setText("未获取当前天气");
            }
        } else {
            binding.includeDiaryInfo.tvLocation.setText("未获取当前位置");
            binding.includeDiaryInfo.tvWeather.setText("未获取当前天气");
        }
    }

    private void getWeather() {
        // Requests fine location at runtime. A grant shows a loading text and starts the lookup. A
        // denial stores the refusal, so later entries skip the prompt in loadLocation.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                binding.includeDiaryInfo.tvWeather.setText("获取中...");
                binding.includeDiaryInfo.tvLocation.setText("获取中...");
                // Lookup results come back through LocationWeatherListener, which is given this
                // activity.
                WeatherSearchUtil weatherSearchUtil = new WeatherSearchUtil(context, new LocationWeatherListener(this));
                weatherSearchUtil.getWeather();
            } else {
                binding.includeDiaryInfo.tvLocation.setText("未开启定位权限");
                binding.includeDiaryInfo.tvWeather.setText("未获取当前天气");
                iShared.putBoolean("NEED_REQUEST_PERMISSION", false);
            }

        });
    }

    @Override
    protected void initEvents() {

        // VIP entries allow up to 20 images and others 2. The remaining allowance goes to the
        // picker, so a VIP entry that already has 5 images can pick 15 more. When the source
        // dialog is used, the listener receives the current count instead.
        binding.layoutImage.setOnClickListener(v -> {
            int imageCount = binding.richEditText.getImageCount();
            if (vipStore.isVip()) {
                if (imageCount < 20) {
                    KeyBoardUtil.hide(context, binding.richEditText);
                    if (isShowImgCloud) {
                        ImageSelectorActionDialog.showImageSelectorActionDialog(this, new MaxTwentyImageListener(this, imageCount));
                    } else {
                        ImageSelectorUtil.selectMultipleImage(this, 20 - imageCount);
                    }
                } else {
                    IToast.show(context, "每篇最多只能添加20张照片");
                }
            } else {
                if (imageCount < 2) {
                    KeyBoardUtil.hide(context, binding.richEditText);
                    if (isShowImgCloud) {
                        ImageSelectorActionDialog.showImageSelectorActionDialog(this, new MaxTwoImageListener(this, imageCount));
                    } else {
                        ImageSelectorUtil.selectMultipleImage(this, 2 - imageCount);
                    }
                } else {
                    IToast.show(context, "免费版每篇只能添加2张图片，会员版可添加20张");
                }
            }
        });

        //录音
        binding.layoutRecord.setOnClickListener(v -> {
            // Recording is VIP-only and needs storage and microphone permission.
            // RecordPermissionConsumer handles the grant, and a finished recording arrives in
            // onSaveRecord.
            KeyBoardUtil.hide(context, binding.richEditText);
            if (vipStore.isVip()) {
                new RxPermissions(WriteDiaryActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(new RecordPermissionConsumer(this));
            } else {
                TipsDialog.showTipsDialog(this, "提示", "录音功能，仅会员用户使用哦！", "关闭", "升级账号", new VipMemberTipsListener(this));
            }
        });

        //撤销
        binding.includeDiaryInfo.layoutUndo.setOnClickListener(v -> {
            // Undo and redo step through the editor's history. onDo below enables or disables both
            // buttons.
            binding.richEditText.undo();
        });
        //重做
        binding.includeDiaryInfo.layoutRedo.setOnClickListener(v -> {
            binding.richEditText.redo();
        });

        // A fast double tap is ignored, so one tap adds one divider.
        binding.layoutAddDivider.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            handleAddDivider(null);
        });

        // While the title has focus, the toolbar, info bar and divider line are hidden. They
        // return when focus leaves.
        binding.etTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.layoutAction.setVisibility(View.GONE);
                binding.layoutDiaryInfo.setVisibility(View.GONE);
                binding.viewLine.setVisibility(View.GONE);
            } else {
                binding.layoutAction.setVisibility(View.VISIBLE);
                binding.layoutDiaryInfo.setVisibility(View.VISIBLE);
                binding.viewLine.setVisibility(View.VISIBLE);
            }
        });

        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed title length out of 32, so "  Hi " shows 2/32.
                binding.tvTitleWord.setText(s.toString().trim().length() + "/32");
            }
        });

        // Turns on undo/redo and receives word-count and history changes from the editor.
        binding.richEditText.setUndoRedoEnable(true, new UndoRedoHelper.OnRichTextChangeListener() {
            @Override
            public void onChangeWordsNumber(int newNumber) {
                // Adds the size of each change, in either direction. Going from 100 to 104 adds 4,
                // and going from 104 to 98 adds 6, which reaches 10 and triggers an auto-save.
                changeWordNumber += Math.abs(newNumber - wordNumber);
                wordNumber = newNumber;

                if (wordNumber > 0) {
                    binding.includeDiaryInfo.tvWordCount.setText(wordNumber + " 字");
                    binding.includeDiaryInfo.tvWordCount1.setText(wordNumber + " 字");
                } else {
                    binding.includeDiaryInfo.tvWordCount.setText("字数统计");
                    binding.includeDiaryInfo.tvWordCount1.setText("字数统计");
                }

                // Auto-saves a draft after every 10 changed words, one write at a time. The
                // counter resets when a save starts, so edits made meanwhile count toward the next
                // one.
                if (!isDraftsSaving && changeWordNumber >= 10) {
                    isDraftsSaving = true;
                    changeWordNumber = 0;
                    // Building the block list and JSON happens on the main thread, because it
                    // reads the editor views. The database write is started from the observer below.
                    Observable.create((ObservableOnSubscribe<DraftsInfo>) e -> {
                        try {
                            // A failure while reading the editor reaches the error branch, which
                            // clears isDraftsSaving.
                            List<BlockInfo> blockInfoList = DiaryTransform.getContent(binding.richEditText);

                            // A new object is used when there is no draft, and also while
                            // draftsInfo is still the draft opened by id, so the opened row is
                            // left untouched. With no opened draft, draftsLocalId is 0 and an
                            // object not yet inserted also has id 0, so a new object is made until
                            // the first insert assigns an id.
                            if (draftsInfo == null || draftsInfo.getId() == draftsLocalId) {
                                //第一次保存
                                draftsInfo = new DraftsInfo();
                            }

                            draftsInfo.setTitle(binding.etTitle.getText().toString());
                            draftsInfo.setContent(JsonResolverUtil.toJson(blockInfoList));
                            draftsInfo.setSketchText(DiaryTransform.getSketchText(binding.richEditText));
                            draftsInfo.setCreateTime(System.currentTimeMillis());
                            draftsInfo.setUserId(userInfo.getUserId());

                            e.onNext(draftsInfo);
                            e.onComplete();
                        } catch (Exception e1) {
                            e.onError(new Throwable("离线保存失败！"));
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DraftsInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //doNothing
                        }

                        @Override
                        public void onNext(DraftsInfo entity) {
                            // A positive id means the row exists, so only the listed columns are
                            // updated. Otherwise the row is inserted.
                            if (entity.getId() > 0) {
                                ContentValues values = new ContentValues();

                                values.put("userId", entity.getUserId());
                                values.put("title", entity.getTitle());
                                values.put("content", entity.getContent());
                                values.put("sketchText", entity.getSketchText());
                                values.put("createTime", entity.getCreateTime());

                                // The busy flag is cleared when the async update finishes.
                                LitePal.updateAsync(DraftsInfo.class, values, entity.getId()).listen(row -> isDraftsSaving = false);
                            } else {
                                //插入数据
                                entity.saveAsync().listen(success -> {
                                    // entity is the object emitted from draftsInfo. Copying the
                                    // generated id keeps the field in step, so later auto-saves
                                    // update this row instead of inserting again.
                                    draftsInfo.setId(entity.getId());
                                    isDraftsSaving = false;
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            isDraftsSaving = false;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onDo(boolean canUndo, boolean canRedo) {

                // Each button and its container are enabled and clickable only when the history
                // has steps in that direction.
                binding.includeDiaryInfo.redo.setEnabled(canRedo);
                binding.includeDiaryInfo.layoutRedo.setEnabled(canRedo);
                binding.includeDiaryInfo.layoutRedo.setClickable(canRedo);
                binding.includeDiaryInfo.undo.setEnabled(canUndo);
                binding.includeDiaryInfo.layoutUndo.setEnabled(canUndo);
                binding.includeDiaryInfo.layoutUndo.setClickable(canUndo);
            }
        });

        binding.layoutTime.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // Inserts the current time at the cursor as plain text in the form yyyy年MM月dd日 HH:mm.
            CharSequence charSequence = TimeUtils.getDate(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm");
            binding.richEditText.getEditableText().insert(binding.richEditText.getSelectionStart(), charSequence);
        });

        // Image-to-text is open to VIP users. Other users may use it when no usage record is found
        // for key 2, or when the record shows fewer than 3 uses. The lookup uses the stored server
        // time and falls back to the device clock.
        binding.layoutTransformationImage.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            KeyBoardUtil.hide(context, binding.richEditText);
            if (vipStore.isVip()) {
                ImageSelectorUtil.selectSingleImageWithORC(WriteDiaryActivity.this);
            } else {
                UsageInfo usageInfo = UsageInfo.getUsageInfo(iShared.getLong("SERVER_TIME", System.currentTimeMillis()), 2);
                if (usageInfo == null) {
                    ImageSelectorUtil.selectSingleImageWithORC(WriteDiaryActivity.this);
                } else {
                    if (usageInfo.getUseCount() < 3) {
                        ImageSelectorUtil.selectSingleImageWithORC(WriteDiaryActivity.this);
                    } else {
                        Snackbar.make(binding.layoutContent, "普通版用户该功能每个月只能使用3次", Snackbar.LENGTH_LONG).setAction("关闭", view -> {

                        }).show();
                    }
                }
            }
        });

        binding.layoutTransformationVoice.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            KeyBoardUtil.hide(context, binding.richEditText);
            // Speech-to-text first needs storage, phone-state and microphone permission. The VIP
            // and usage checks then match image-to-text, using key 3, and the recognised text
            // returns with request code 1011.
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                if (granted) {
                    if (vipStore.isVip()) {
                        RecognitionActivity.start(this);
                    } else {
                        UsageInfo usageInfo = UsageInfo.getUsageInfo(iShared.getLong("SERVER_TIME", System.currentTimeMillis()), 3);
                        if (usageInfo == null) {
                            RecognitionActivity.start(this);
                        } else {
                            if (usageInfo.getUseCount() < 3) {
                                RecognitionActivity.start(this);
                            } else {
                                Snackbar.make(binding.layoutContent, "普通版用户该功能每个月只能使用3次", Snackbar.LENGTH_LONG).setAction("关闭", view -> {

                                }).show();
                            }
                        }
                    }

                } else {
                    IToast.show(context, "没有权限，无法使用功能,请在设置中开启！");
                }
            });
        });

        // Audio, video and web links are VIP-only. Other users get an upgrade prompt.
        binding.layoutUrl.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            if (vipStore.isVip()) {
                MediaActionDialog.showMediaActionDialog(this, new MediaActionListener(this));
            } else {
                TipsDialog.showTipsDialog(this, "提示", "插入音频、视频、网页链接，仅会员用户使用哦！", "关闭", "升级账号", new VipMemberTipsListener(this));
            }
        });

        // Opens location search seeded with the current location. Its result returns with request
        // code 1008.
        binding.includeDiaryInfo.tvLocation.setOnClickListener(v -> SearchLocationActivity.start(WriteDiaryActivity.this, locationData));

        binding.includeDiaryInfo.tvWeather.setOnClickListener(v -> showStringListDialog("选择天气", weatherItems, (dialog, which) -> {
            // Replaces only the weather word and keeps the text after the first space. "晴 25℃"
            // becomes "雨 25℃" when 雨 is picked, while a placeholder with no space becomes just
            // "雨". The tag holds the pick, and save prefers it over live weather.
            String[] strs = binding.includeDiaryInfo.tvWeather.getText().toString().split(" ");
            if (strs.length > 0) {
                if (strs.length > 1) {
                    binding.includeDiaryInfo.tvWeather.setText(weatherItems[which] + " " + strs[1]);
                } else {
                    binding.includeDiaryInfo.tvWeather.setText(weatherItems[which]);
                }
                binding.includeDiaryInfo.tvWeather.setTag(weatherItems[which]);
            }
        }));

        // Opens the date picker, then the time picker, both starting from the current diary time.
        binding.tvDiaryDay.setOnClickListener(v -> showDiaryTimeDialog(diaryTimeMillis));

        binding.layoutSave.setOnClickListener(v -> {
            // Ignores the tap while a save is pending or within the double-click window.
            synchronized (isSaving) {
                if (isSaving || DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                //移除回车
                CharSequence content = binding.richEditText.getText().toString().trim().replace("\r", "").replace("\n", "");
                // Content of only whitespace and line breaks counts as empty, so "\n \n" is
                // rejected.
                if (TextUtils.isEmpty(content)) {
                    IToast.show(context, "请输入内容");
                    return;
                }

                // Marks a save in progress before handing off to the presenter; a failed save
                // clears it again.
                isSaving = true;
                presenter.saveOrUpdateDiary(generateOrUploadDiary(), userInfo.getOptId(), DiaryTransform.getContent(binding.richEditText));
            }
        });

        binding.layoutNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reminders are VIP-only and need calendar read and write permission before the
                // dialog opens.
                if (vipStore.isVip()) {
                    new RxPermissions(WriteDiaryActivity.this).request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                CreateCalendarDialog.showCalendarDialog(WriteDiaryActivity.this, calendarEventInfo, new CreateCalendarDialog.OnCalendarEventListener() {
                                    @Override
                                    public void onCancel(CalendarEventInfo calendarEventInfo) {
                                        WriteDiaryActivity.this.calendarEventInfo = calendarEventInfo;
                                        binding.ivNotify.setSelected(false);
                                    }

                                    @Override
                                    public void onSave(CalendarEventInfo calendarEventInfo) {
                                        WriteDiaryActivity.this.calendarEventInfo = calendarEventInfo;
                                        eventIsChange = true;
                                        binding.ivNotify.setSelected(true);
                                    }
                                });
                            } else {
                                IToast.show(context, "没有权限，无法使用功能,请在设置中开启！");
                            }
                        }
                    });
                } else {
                    TipsDialog.showTipsDialog(WriteDiaryActivity.this, "提示", "事件提醒功能，仅会员用户使用哦！", "关闭", "升级账号", new VipMemberTipsDialogListener(WriteDiaryActivity.this));
                }
            }
        });

        binding.layoutCategory.setOnClickListener(v -> {
            // Lists this user's categories. Picking one with id 0 clears the color marker but
            // still stores that category, so save writes id 0.
            SelectCategoryDialog.showSelectCategoryDialog(this, true, DiaryCategoryInfo.getCategoryList(userInfo.getUserId()), category -> {
                categoryInfo = category;
                if (category.getCategoryId() != 0) {
                    binding.viewCategory.setCategoryColor(category.getCategoryColor());
                } else {
                    binding.viewCategory.setCategoryColor(null);
                }
            });
        });

        // Fills the editor from the source onCreate chose. Restored blocks are inserted directly,
        // while a loaded diary fetches its content through DiaryManager first. In each case the
        // keyboard opens 10 ms after insertion completes, posted to the editor.
        if (diaryInfo != null) {
            if (blockInfoList != null) {
                showProgressDialog("正在恢复...", di -> {});
                binding.etTitle.setText(diaryInfo.getTitle());
                DiaryTransform.insertDataToEditText(this, binding.richEditText, blockInfoList, new RecoveryViewListener() {
                    @Override
                    public void recoveryDone() {
                        hideProgressDialog();
                        binding.richEditText.postDelayed(() -> {
                            KeyBoardUtil.show(context, binding.richEditText);
                        }, 10);
                    }
                });
            } else {
                showProgressDialog("正在恢复...", di -> {});
                // Any failure while loading or inserting closes the editor with a toast instead of
                // leaving a partial entry.
                DiaryManager.getDiaryContent(context, diaryInfo, new DiaryManager.OnLoadDiaryContentListener() {
                    @Override
                    public void loadDone(List<BlockInfo> blockInfos) {
                        binding.etTitle.setText(diaryInfo.getTitle());
                        try {
                            DiaryTransform.insertDataToEditText(WriteDiaryActivity.this, binding.richEditText, blockInfos, () -> {
                                hideProgressDialog();
                                binding.richEditText.postDelayed(() -> {
                                    KeyBoardUtil.show(context, binding.richEditText);
                                }, 10);
                            });
                        } catch (Exception e) {
                            IToast.show(context, "加载日记失败！");
                            hideProgressDialog();
                            finish();
                        }
                    }

                    @Override
                    public void loadError() {
                        IToast.show(context, "加载日记失败！");
                        finish();
                    }
                });
            }
        } else if (draftsInfo != null) {
            try {
                showProgressDialog("正在恢复...", di -> {});
                binding.etTitle.setText(draftsInfo.getTitle());
                // Drafts store their content as block-list JSON, the same form the auto-save and
                // onSaveDraft write.
                List<BlockInfo> blockInfoList = new JsonResolverUtil<List<BlockInfo>>() {
                }.jsonParser(draftsInfo.getContent());
                DiaryTransform.insertDataToEditText(WriteDiaryActivity.this, binding.richEditText, blockInfoList,
                        () -> {
                            hideProgressDialog();
                            binding.richEditText.postDelayed(() -> KeyBoardUtil.show(context, binding.richEditText), 10);
                        });
            } catch (Exception e) {
                hideProgressDialog();
                IToast.show(context, "加载内容失败！");
                finish();
            }
        } else {
            // Blank entry: focus goes straight to the editor.
            binding.richEditText.requestFocus();
        }
    }

    /**
     * Picks a new diary time in two steps. The date dialog sets the year, month and day, updates
     * the header, and opens a time dialog seeded from the same Calendar. Dismissing the time
     * dialog keeps the new date with the old hour and minute.
     */
    private void showDiaryTimeDialog(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            //仅处理可见选择器的回调
            if (view != null && view.isShown()) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The date alone is applied and shown before the time dialog opens.
                diaryTimeMillis = calendar.getTimeInMillis();
                String myDate = TimeUtils.getDate(diaryTimeMillis, "MM月dd日");
                SpannableStringBuilder spanStr = new SpannableStringBuilder(myDate);
                AbsoluteSizeSpan dSpan = new AbsoluteSizeSpan(18, true);
                spanStr.setSpan(dSpan, 0, myDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.append(" " + TimeUtils.getDate(diaryTimeMillis, "HH:mm"));
                binding.tvDiaryDay.setText(spanStr);

                // This 24-hour picker edits the same Calendar, so the date chosen above is kept
                // when the hour and minute are set.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, (timePicker, hourOfDay, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);

                    diaryTimeMillis = calendar.getTimeInMillis();
                    String myDate1 = TimeUtils.getDate(diaryTimeMillis, "MM月dd日");
                    SpannableStringBuilder spanStr1 = new SpannableStringBuilder(myDate1);
                    AbsoluteSizeSpan dSpan1 = new AbsoluteSizeSpan(18, true);
                    spanStr1.setSpan(dSpan1, 0, myDate1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr1.append(" " + TimeUtils.getDate(diaryTimeMillis, "HH:mm"));
                    binding.tvDiaryDay.setText(spanStr1);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Builds the DiaryInfo to save from the screen state. An existing diary is cloned, or used
     * directly if clone returns null, so fields this method does not set keep the clone's values.
     * A new entry starts empty. Location, reminder, weather, category, time, word count and sketch
     * text are then taken from the activity's fields and views.
     */
    private DiaryInfo generateOrUploadDiary() {
        DiaryInfo diaryInfo;
        if (this.diaryInfo != null) {
            diaryInfo = (DiaryInfo) WriteDiaryActivity.this.diaryInfo.clone();
            if (diaryInfo == null) {
                diaryInfo = WriteDiaryActivity.this.diaryInfo;
            }
        } else {
            diaryInfo = new DiaryInfo();
        }

        diaryInfo.setTitle(binding.etTitle.getText().toString());

        diaryInfo.setUserId(userInfo.getUserId());

        // Without a location, the address, codes, coordinates, weather and temperature are set to
        // null.
        if (locationData != null) {
            diaryInfo.setAdCode(locationData.getAdCode());
            diaryInfo.setAddress(locationData.getAddress());
            diaryInfo.setCityCode(locationData.getCityCode());
            diaryInfo.setCity(locationData.getCity());
            diaryInfo.setProvince(locationData.getProvince());
            diaryInfo.setArea(locationData.getArea());
            // Coordinates are stored as strings built by concatenation.
            diaryInfo.setLatitude(locationData.getLatitude() + "");
            diaryInfo.setLongitude(locationData.getLongitude() + "");
        } else {
            diaryInfo.setAdCode(null);
            diaryInfo.setAddress(null);
            diaryInfo.setCityCode(null);
            diaryInfo.setCity(null);
            diaryInfo.setLatitude(null);
            diaryInfo.setLongitude(null);
            diaryInfo.setWeather(null);
            diaryInfo.setTemperature(null);
        }

        // The event is kept only while the bell is lit and an event exists.
        if (binding.ivNotify.isSelected() && calendarEventInfo != null) {
            diaryInfo.setEventContent(JsonResolverUtil.toJson(calendarEventInfo));
        } else {
            diaryInfo.setEventContent(null);
        }

        // Weather comes from the user's pick in the tag first, then live weather from a location
        // search, then the diary's existing weather, with null stored as an empty string.
        // Temperature is set only from live weather, with ℃ appended, so 25 becomes "25℃".
        if (localWeatherLive != null) {
            if (binding.includeDiaryInfo.tvWeather.getTag() != null) {
                diaryInfo.setWeather((String) binding.includeDiaryInfo.tvWeather.getTag());
            } else {
                diaryInfo.setWeather(localWeatherLive.getWeather());
            }

            diaryInfo.setTemperature(localWeatherLive.getTemperature() + "℃");
        } else {
            if (binding.includeDiaryInfo.tvWeather.getTag() != null) {
                diaryInfo.setWeather((String) binding.includeDiaryInfo.tvWeather.getTag());
            } else {
                if (diaryInfo.getWeather() == null || diaryInfo.getWeather().isEmpty()) {
                    diaryInfo.setWeather("");
                } else {
                    diaryInfo.setWeather(diaryInfo.getWeather());
                }
            }
        }

        // A null category leaves the clone's category id as it is.
        if (categoryInfo != null) {
            diaryInfo.setCategoryId(categoryInfo.getCategoryId());
        }

        // Time, word count and sketch text come from the current state. The two type values are
        // the same for every save from this screen.
        diaryInfo.setDiaryTime(diaryTimeMillis);
        diaryInfo.setWordCount(wordNumber);
        diaryInfo.setSketchText(DiaryTransform.getSketchText(binding.richEditText));
        diaryInfo.setDataType(1);
        diaryInfo.setChangeType(2);

        return diaryInfo;
    }

    /**
     * Fixed height handed to the divider span.
     */
    private int getImageMaxHeight() {
        return 1000;
    }

    /**
     * Width available to block spans: the screen width minus ScreenUtils.dip2px of 32dp. If that
     * conversion gives 96 on a 1080 px screen, the result is 984.
     */
    private int getEditTextWidthWithoutPadding() {
        return ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32);
    }

    /**
     * Inserts an image span at the editor width and keeps the aspect ratio. The listener fires
     * after insertion, which iterationAddImage uses to chain the images.
     */
    public void doAddImage(ImageVm imageVm, AddImageBlockViewListener listener) {
        int editTextWidthWithoutPadding = getEditTextWidthWithoutPadding();
        // Uses integer math, so a 1200×800 image at width 984 gets 800*984/1200 = 656. Network
        // images pass -1 for both sizes, which makes the height equal to the width.
        int imageHeight = imageVm.getHeight() * editTextWidthWithoutPadding / imageVm.getWidth();

        BlockImageSpanVm<ImageVm> blockImageSpanVm = new BlockImageSpanVm<>(imageVm, editTextWidthWithoutPadding, imageHeight);
        binding.richEditText.insertBlockImage(imageVm.getPath(), blockImageSpanVm, this, listener);
    }

    /**
     * Videos become block spans scaled like images. Tapping one in the editor only shows a toast.
     */
    public void doAddVideo(VideoVm videoVm, AddImageBlockViewListener listener) {
        int editTextWidthWithoutPadding = getEditTextWidthWithoutPadding();

        int imageHeight = videoVm.getHeight() * editTextWidthWithoutPadding / videoVm.getWidth();
        BlockImageSpanVm<VideoVm> blockImageSpanVm = new BlockImageSpanVm<>(videoVm, editTextWidthWithoutPadding, imageHeight);
        binding.richEditText.insertBlockImage(videoVm.getPath(), blockImageSpanVm, new OnImageClickListener() {
            @Override
            public void onClick(BlockImageSpanVm blockImageSpanVm, BlockImageSpan blockImageSpan) {
                IToast.show(context, "编辑页面不可播放！");
            }
        }, listener);
    }

    /**
     * Audio appears as a rendered snapshot. A music row is filled with "name-author", with the
     * author omitted when empty, laid out at the editor width and 44dp, and drawn into a bitmap
     * for the span.
     */
    public void doAddMusic(MusicVm musicVm, AddImageBlockViewListener listener) {
        ItemEditorMusicBinding musicBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_editor_music, null, false);
        StringBuilder sb = new StringBuilder();
        sb.append(musicVm.getMusicName());
        if (!TextUtils.isEmpty(musicVm.getMusicAuthor())) {
            sb.append("-" + musicVm.getMusicAuthor());
        }
        musicBinding.tvMusicName.setText(sb.toString());

        int width = getEditTextWidthWithoutPadding();
        int height = ScreenUtils.dip2px(context, 44);

        // The row is inflated with no parent, so it must be measured and laid out by hand before
        // it can be drawn.
        ViewUtil.layoutView(musicBinding.getRoot(), width, height);

        BlockImageSpanVm<MusicVm> blockImageSpanVm = new BlockImageSpanVm<>(musicVm, width, height);
        binding.richEditText.insertBlockImage(BitmapUtil.getBitmap(musicBinding.getRoot()), blockImageSpanVm, new OnImageClickListener() {
            @Override
            public void onClick(BlockImageSpanVm blockImageSpanVm, BlockImageSpan blockImageSpan) {
                IToast.show(context, "编辑页面不可试听！");
            }
        }, listener);
    }

    /**
     * Inserts the divider image as a block span at the editor width and the fixed divider height,
     * with no click handler.
     */
    public void handleAddDivider(AddImageBlockViewListener listener) {
        int editTextWidthWithoutPadding = getEditTextWidthWithoutPadding();
        BlockImageSpanVm<DividerVm> dividerVmBlockImageSpanVm = new BlockImageSpanVm<>(new DividerVm(), editTextWidthWithoutPadding, getImageMaxHeight());
        binding.richEditText.insertBlockImage(R.mipmap.image_divider_line, dividerVmBlockImageSpanVm, null, listener);
    }

    /**
     * Shows one progress dialog for the whole batch and inserts the picked images one at a time.
     */
    private void handleAddImage(final List<LocalMedia> selectList) {
        showProgressDialog("正在插入媒体...", di -> {});
        iterationAddImage(new ImageBlockQueue(selectList));
    }

    /**
     * Each insertion's completion calls this method again with the same queue. Images therefore go
     * in in picker order, and the dialog closes and the keyboard returns only after the last one.
     * Compressed paths from the picker are used.
     */
    private void iterationAddImage(final ImageBlockQueue queue) {
        LocalMedia media = queue.next();
        if (media != null) {
            doAddImage(new ImageVm(media.getCompressPath(), media.getWidth(), media.getHeight(), false), () -> {
                // 上一张添加完才开始下一张
                iterationAddImage(queue);
            });
        } else {
            hideProgressDialog();
            binding.richEditText.postDelayed(() -> {
                KeyBoardUtil.show(context, binding.richEditText);
            }, 10);
        }
    }

    /**
     * Cursor over the picked list for iterationAddImage.
     */
    class ImageBlockQueue {

        private int position;
        private List<LocalMedia> selectList;

        public ImageBlockQueue(List<LocalMedia> selectList) {
            this.position = 0;
            this.selectList = selectList;
        }

        /**
         * Returns the item at the cursor and advances it, or returns null once every item has been
         * handed out. An empty list gives null on the first call.
         */
        public synchronized LocalMedia next() {
            LocalMedia localMedia = null;
            if (position < selectList.size()) {
                localMedia = selectList.get(position);
                position++;
            }
            return localMedia;
        }
    }

    /**
     * Binds the bold button with its type string and its normal and highlighted icons. The init
     * methods below follow the same pattern with their own type and views.
     */
    private void initBold() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("bold")
                .setIvIcon(binding.ivBold)
                .setIconNormalResId(R.mipmap.icon_rich_bold)
                .setIconLightResId(R.mipmap.icon_rich_bold_selected)
                .setClickedView(binding.layoutBold)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initItalic() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("italic")
                .setIvIcon(binding.ivItalic)
                .setIconNormalResId(R.mipmap.icon_rich_i)
                .setIconLightResId(R.mipmap.icon_rich_i_selected)
                .setClickedView(binding.layoutItalic)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initUnderline() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("underline")
                .setIvIcon(binding.ivUnderline)
                .setIconNormalResId(R.mipmap.icon_rich_u)
                .setIconLightResId(R.mipmap.icon_rich_u_selected)
                .setClickedView(binding.layoutUnderline)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initStrikeThrough() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("strike_through")
                .setIvIcon(binding.ivStrikeThrough)
                .setIconNormalResId(R.mipmap.icon_rich_t)
                .setIconLightResId(R.mipmap.icon_rich_t_selected)
                .setClickedView(binding.layoutStrikeThrough)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initHeadline() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("block_headline")
                .setIvIcon(binding.ivHeadline)
                .setIconNormalResId(R.mipmap.icon_rich_headline)
                .setIconLightResId(R.mipmap.icon_rich_headline_selected)
                .setClickedView(binding.layoutHeadline)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initBlockQuote() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("block_quote")
                .setIvIcon(binding.ivQuote)
                .setIconNormalResId(R.mipmap.icon_rich_quote)
                .setIconLightResId(R.mipmap.icon_rich_quote_selected)
                .setClickedView(binding.layoutQuote)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initBlockUL() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("block_ul")
                .setIvIcon(binding.ivUl)
                .setIconNormalResId(R.mipmap.icon_rich_ul)
                .setIconLightResId(R.mipmap.icon_rich_ul_selected)
                .setClickedView(binding.layoutUl)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initBlockOL() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("block_ol")
                .setIvIcon(binding.ivOl)
                .setIconNormalResId(R.mipmap.icon_rich_ol)
                .setIconLightResId(R.mipmap.icon_rich_ol_selected)
                .setClickedView(binding.layoutOl)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initBlockAlignCenter() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("block_align_center")
                .setIvIcon(binding.ivAlignCenter)
                .setIconNormalResId(R.mipmap.icon_rich_align_center)
                .setIconLightResId(R.mipmap.icon_rich_align_center_selected)
                .setClickedView(binding.layoutAlignCenter)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    private void initBlockIndent() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("block_indent")
                .setIvIcon(binding.ivIndent)
                .setIconNormalResId(R.mipmap.icon_rich_indent)
                .setIconLightResId(R.mipmap.icon_rich_indent_selected)
                .setClickedView(binding.layoutIndent)
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    /**
     * Background color is chosen in a preset picker with an alpha slider.
     * TextBackgroundColorListener passes the chosen color to the editor's callback, and the
     * keyboard is hidden while the picker is shown.
     */
    private void initTextBackgroundColor() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("background_color")
                .setIvIcon(binding.ivBackground)
                .setIconNormalResId(R.mipmap.icon_rich_text_background)
                .setIconLightResId(R.mipmap.icon_rich_text_background_selected)
                .setClickedView(binding.layoutBackground)
                .setOnCatchValueListener(callback -> {
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_PRESETS).setAllowPresets(false).setDialogId(0).setShowAlphaSlider(true).create();
                    dialog.setColorPickerDialogListener(new TextBackgroundColorListener(WriteDiaryActivity.this, callback));
                    dialog.show(getSupportFragmentManager(), "color-picker-dialog");
                    KeyBoardUtil.hide(context, binding.richEditText);
                })
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    /**
     * Text color uses the same picker as the background, with TextForegroundColorListener handing
     * the result to the callback.
     */
    private void initTextForegroundColor() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("foreground_color")
                .setIvIcon(binding.ivForeground)
                .setIconNormalResId(R.mipmap.icon_rich_text_foreground)
                .setIconLightResId(R.mipmap.icon_rich_text_foreground_selected)
                .setClickedView(binding.layoutForeground)
                .setOnCatchValueListener(callback -> {
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_PRESETS).setAllowPresets(false).setDialogId(0).setShowAlphaSlider(true).create();
                    dialog.setColorPickerDialogListener(new TextForegroundColorListener(WriteDiaryActivity.this, callback));
                    dialog.show(getSupportFragmentManager(), "color-picker-dialog");
                    KeyBoardUtil.hide(context, binding.richEditText);
                })
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    /**
     * Text size swaps the style toolbar for a size slider, and TextSizeSeekListener handles slider
     * changes. Cancel swaps the toolbars back and reports false to the callback.
     */
    private void initTextSize() {
        StyleBtnVm styleBtnVm = new StyleBtnVm.Builder()
                .setType("text_size")
                .setIvIcon(binding.ivTextSize)
                .setIconNormalResId(R.mipmap.icon_rich_text_size)
                .setIconLightResId(R.mipmap.icon_rich_text_size_selected)
                .setClickedView(binding.layoutTextSize)
                .setOnCatchValueListener(callback -> {
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    actionViewAnim(binding.layoutCatchTextSize, binding.scrollViewStyle, false);
                    binding.seekBarTextSize.setOnSeekChangeListener(new TextSizeSeekListener(WriteDiaryActivity.this, callback));
                    binding.tvCancel.setOnClickListener(v -> {
                        if (DoubleClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        actionViewAnim(binding.scrollViewStyle, binding.layoutCatchTextSize, true);
                        callback.callback(false);
                    });
                })
                .build();
        binding.richEditText.initStyleButton(styleBtnVm);
    }

    //显示隐藏的图标
    final void actionViewAnim(ViewGroup catchAction, ViewGroup hideAction, boolean isShowCatchAction) {
        // Swaps two toolbars with a 450 ms slide and fade over 36dp. While it runs, both toolbars
        // are visible and their direct children are disabled, so taps cannot land mid-swap. At the
        // end hideAction is gone and all children are enabled again.
        int dip = ScreenUtils.dip2px(context, 36);
        ObjectAnimator hideAnimator;
        ObjectAnimator catchAnimator;

        // With true, the outgoing bar slides down and catchAction comes in from above. With false,
        // the outgoing bar slides up from its current offset and catchAction comes in from below.
        if (isShowCatchAction) {
            hideAnimator = ObjectAnimator.ofPropertyValuesHolder(hideAction, PropertyValuesHolder.ofFloat("translationY", 0f, dip), PropertyValuesHolder.ofFloat("alpha", 0.75f, 0f));
            catchAnimator = ObjectAnimator.ofPropertyValuesHolder(catchAction, PropertyValuesHolder.ofFloat("translationY", -dip, 0f), PropertyValuesHolder.ofFloat("alpha", 0.25f, 1f));
        } else {
            hideAnimator = ObjectAnimator.ofPropertyValuesHolder(hideAction, PropertyValuesHolder.ofFloat("translationY", -dip), PropertyValuesHolder.ofFloat("alpha", 0.75f, 0f));
            catchAnimator = ObjectAnimator.ofPropertyValuesHolder(catchAction, PropertyValuesHolder.ofFloat("translationY", dip, 0f), PropertyValuesHolder.ofFloat("alpha", 0.25f, 1f));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(450);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                catchAction.setVisibility(View.VISIBLE);
                hideAction.setVisibility(View.VISIBLE);
                for (int i = 0; i < catchAction.getChildCount(); i++) {
                    try {
                        View view = catchAction.getChildAt(i);
                        if (view != null) {
                            view.setEnabled(false);
                        }
                    } catch (Exception e) {

                    }
                }
                for (int i = 0; i < hideAction.getChildCount(); i++) {
                    try {
                        View view = hideAction.getChildAt(i);
                        if (view != null) {
                            view.setEnabled(false);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideAction.setVisibility(View.GONE);
                for (int i = 0; i < catchAction.getChildCount(); i++) {
                    try {
                        View view = catchAction.getChildAt(i);
                        if (view != null) {
                            view.setEnabled(true);
                        }
                    } catch (Exception e) {

                    }
                }
                for (int i = 0; i < hideAction.getChildCount(); i++) {
                    try {
                        View view = hideAction.getChildAt(i);
                        if (view != null) {
                            view.setEnabled(true);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(hideAnimator, catchAnimator);
        animatorSet.start();
    }

    /**
     * Save-as-draft choice from the back dialog. It writes the current content synchronously and
     * finishes on success; if the write fails, the editor stays open with a toast.
     */
    @Override
    public void onSaveDraft() {
        isDraftsSaving = true;
        List<BlockInfo> blockInfoList = DiaryTransform.getContent(binding.richEditText);

        // When auto-save moved the content to a different row, the originally opened draft is
        // deleted so only one copy remains.
        if (draftsInfo != null && draftsLocalId > 0 && draftsInfo.getId() != draftsLocalId) {
            //将旧元素删除
            DraftsInfo.deleteDraft(draftsLocalId);
        }

        // With neither an opened draft nor an auto-save, a new row is created. An opened draft
        // that was never auto-saved is updated in place.
        if (draftsInfo == null) {
            //第一次保存
            draftsInfo = new DraftsInfo();
        }

        draftsInfo.setTitle(binding.etTitle.getText().toString());
        draftsInfo.setContent(JsonResolverUtil.toJson(blockInfoList));
        draftsInfo.setSketchText(DiaryTransform.getSketchText(binding.richEditText));
        draftsInfo.setCreateTime(System.currentTimeMillis());
        draftsInfo.setUserId(userInfo.getUserId());

        if (DraftsInfo.saveOrUpdate(draftsInfo)) {
            finish();
        } else {
            IToast.show(context, "保存到草稿箱失败，请重试！");
        }
    }

    /**
     * Save choice from the back dialog. Unlike the save button, it also requires a non-zero word
     * count.
     */
    @Override
    public void onSave() {
        synchronized (isSaving) {
            if (isSaving || DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            //移除回车
            CharSequence content = binding.richEditText.getText().toString().trim().replace("\r", "").replace("\n", "");
            if (wordNumber == 0 || TextUtils.isEmpty(content)) {
                IToast.show(context, "请输入内容");
                return;
            }

            isSaving = true;
            presenter.saveOrUpdateDiary(generateOrUploadDiary(), userInfo.getOptId(), DiaryTransform.getContent(binding.richEditText));
        }
    }

    @Override
    public void onBack() {
        // Leaving without saving discards the auto-saved row but keeps the draft that was opened.
        if (draftsInfo != null && draftsInfo.getId() > 0 && draftsInfo.getId() != draftsLocalId) {
            DraftsInfo.deleteDraft(draftsInfo.getId());
        }
        finish();
    }

    /**
     * Inserts a finished recording as a local audio block marked not uploaded. audioTime takes the
     * name position of MusicVm's (url, name, author) order.
     */
    @Override
    public void onSaveRecord(File audioFile, String audioTime) {
        MusicVm musicVm = new MusicVm(audioFile.getAbsolutePath(), audioTime, "");
        musicVm.setRecordFile(true);
        musicVm.setUpload(false);
        doAddMusic(musicVm, null);
    }

    /**
     * Called when a block span in the editor is tapped. A range selection is collapsed to its
     * start, then the action dialog opens for that span.
     */
    @Override
    public void onClick(BlockImageSpanVm blockImageSpanVm, BlockImageSpan blockImageSpan) {
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        try {
            if (binding.richEditText.getSelectionStart() != binding.richEditText.getSelectionEnd()) {
                binding.richEditText.setSelection(binding.richEditText.getSelectionStart());
            }
        } catch (Exception e) {

        }
        RichImageActionDialog.showRichImageActionDialog(WriteDiaryActivity.this, blockImageSpan, new RichImageActionDialog.OnImageActionListener() {
            @Override
            public void onCut(BlockImageSpan blockImageSpan) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                WriteDiaryActivity.this.blockImageSpan = blockImageSpan;

                // Crop treats the span as holding an ImageVm. Cloud images and deleted local files
                // are refused, and a crop result returns with UCrop.REQUEST_CROP.
                ImageVm imageVm = (ImageVm) blockImageSpanVm.getSpanObject();

                if (imageVm.isUpload()) {
                    IToast.show(context, "云端图片，无法裁剪");
                } else {
                    //裁剪本地图片
                    File imgFile = new File(imageVm.getPath());
                    if (imgFile.exists()) {
                        ImageSelectorUtil.startCrop(WriteDiaryActivity.this, imageVm.getPath());
                    } else {
                        IToast.show(context, "本地图片已删除，无法裁剪");
                    }
                }
            }

            @Override
            public void onDelete(BlockImageSpan blockImageSpan) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                binding.richEditText.removeBlockImage(blockImageSpan);
            }

            @Override
            public void onReplace(BlockImageSpan blockImageSpan) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Remembers the span, then opens the single picker, whose result returns with
                // request code 9991.
                WriteDiaryActivity.this.blockImageSpan = blockImageSpan;
                ImageSelectorUtil.selectSingleImage(WriteDiaryActivity.this);
            }

            @Override
            public void onInsertBeforeSection(BlockImageSpan blockImageSpan) {
                binding.richEditText.insertBeforeSection(blockImageSpan);
            }

            @Override
            public void onInsertAfterSection(BlockImageSpan blockImageSpan) {
                binding.richEditText.insertAfterSection(blockImageSpan);
            }
        });
    }

    /**
     * Dispatches results by request code. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Multi-image pick from the toolbar, inserted through handleAddImage.
            if (requestCode == 9990) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (null != selectList && selectList.size() > 0) {

                    handleAddImage(selectList);
                } else {
                    IToast.show(context, "获取图片失败");
                }
            } else if (requestCode == 9995) {
                // Network image from the NETWORK_IMAGE_INFO extra. Its size is unknown, so -1 is
                // passed for both dimensions and the upload flag is set.
                if (null != data) {
                    ImageInfo imageInfo = data.getParcelableExtra("NETWORK_IMAGE_INFO");
                    if (imageInfo != null && imageInfo.getImageUrl() != null) {
                        ImageVm imageVm = new ImageVm(imageInfo.getImageUrl(), -1, -1,true);
                        showProgressDialog("正在插入媒体...", di -> {});
                        doAddImage(imageVm, () -> {
                            hideProgressDialog();
                            binding.richEditText.postDelayed(() -> {
                                KeyBoardUtil.show(context, binding.richEditText);
                            }, 10);
                        });
                    } else {
                        IToast.show(context, "获取图片失败");
                    }
                }
            } else if (requestCode == 9991) {
                // Replacement image for the span remembered in onReplace. It is ignored when no
                // span is remembered.
                if (null != blockImageSpan) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        replaceImageBlock(localMedia.getCompressPath(), localMedia.getWidth(), localMedia.getHeight());
                    } else {
                        IToast.show(context, "获取图片失败");
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped file replaces the remembered span at the crop's output size.
                if (null != blockImageSpan) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri == null) return;
                    int imageWidth = UCrop.getOutputImageWidth(data);
                    int imageHeight = UCrop.getOutputImageHeight(data);
                    replaceImageBlock(resultUri.getPath(), imageWidth, imageHeight);
                }
            } else if (requestCode == 9992) {
                // An image picked for text recognition goes to OrcActivity, whose result comes
                // back as 1010.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (null != selectList && selectList.size() > 0) {
                    OrcActivity.start(this, selectList.get(0), true);
                } else {
                    IToast.show(context, "获取图片失败");
                }
            } else if (requestCode == 1010) {
                if (data != null) {
                    LocalMedia localMedia = data.getParcelableExtra("LOCAL_MEDIA");
                    String orcResult = data.getStringExtra("ORC_RESULT");
                    // With an image, the image goes in first and the recognised text is inserted
                    // at the cursor after it. Without one, only the text is inserted.
                    if (localMedia != null) {
                        ImageVm imageVm = new ImageVm(localMedia.getCompressPath(), localMedia.getWidth(), localMedia.getHeight(),false);
                        showProgressDialog("正在插入媒体...", di -> {});
                        doAddImage(imageVm, () -> {
                            binding.richEditText.getEditableText().insert(binding.richEditText.getSelectionStart(), orcResult);
                            hideProgressDialog();
                        });
                    } else {
                        binding.richEditText.getEditableText().insert(binding.richEditText.getSelectionStart(), orcResult);
                    }
                }
            } else if (requestCode == 1011) {
                // Speech recognition text is inserted at the cursor.
                if (data != null) {
                    String recognitionResult = data.getStringExtra("RECOGNITION_RESULT");
                    binding.richEditText.getEditableText().insert(binding.richEditText.getSelectionStart(), recognitionResult);
                }
            } else if (requestCode == 1008) {
                // Location search result. A picked place turns automatic lookup back on, shows its
                // address and fetches live weather by its area code.
                if (data != null) {
                    locationData = data.getParcelableExtra("LOCATION_DATA");
                    if (locationData != null) {
                        iShared.putBoolean("NEED_REQUEST_PERMISSION", true);
                        binding.includeDiaryInfo.tvLocation.setText(locationData.getAddress());

                        WeatherSearch weatherSearch = new WeatherSearch(context);
                        WeatherSearchQuery weatherSearchQuery = new WeatherSearchQuery(locationData.getAdCode(), WeatherSearchQuery.WEATHER_TYPE_LIVE);
                        weatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                            @Override
                            public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {
                                try {
                                    if (localWeatherLiveResult.getLiveResult() != null) {
                                        localWeatherLive = localWeatherLiveResult.getLiveResult();
                                        binding.includeDiaryInfo.tvWeather.setText(localWeatherLiveResult.getLiveResult().getWeather() + " " + localWeatherLiveResult.getLiveResult().getTemperature() + "℃");
                                    } else {
                                        binding.includeDiaryInfo.tvWeather.setText("获取失败");
                                    }
                                    // New live weather replaces any manual pick, so the tag is
                                    // cleared.
                                    binding.includeDiaryInfo.tvWeather.setTag(null);
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                            }
                        });
                        weatherSearch.setQuery(weatherSearchQuery);
                        weatherSearch.searchWeatherAsyn();
                    } else {
                        // An empty result clears the location, turns off automatic lookup and
                        // resets both labels and the weather tag.
                        locationData = null;
                        iShared.putBoolean("NEED_REQUEST_PERMISSION", false);

                        binding.includeDiaryInfo.tvLocation.setText("未获取当前位置");
                        binding.includeDiaryInfo.tvWeather.setText("未获取当前天气");
                        binding.includeDiaryInfo.tvWeather.setTag(null);
                    }
                }
            } else if (requestCode == 1020) {
                // Refreshes this user's member information through the presenter.
                presenter.getMember(userInfo.getUserId());//更新信息
            }
        }
    }

    /**
     * Replaces the remembered span with a new image, and swallows any exception.
     */
    private void replaceImageBlock(String path, int width, int height) {
        try {
            int start = binding.richEditText.getText().getSpanStart(blockImageSpan);
            int end = binding.richEditText.getText().getSpanEnd(blockImageSpan);
            // Both positions are -1 when the span is no longer in the text, so nothing is
            // replaced.
            if (start == -1 && end == -1) return;

            // Selects the old span's range so the new image is inserted at that selection.
            binding.richEditText.setSelection(start, end);

            showProgressDialog("正在插入媒体...", di -> {});
            doAddImage(new ImageVm(path, width, height,false), () -> {
                hideProgressDialog();
            });
        } catch (Exception e) {

        }
    }

    /**
     * Inserts a text link with its label and URL.
     */
    @Override
    public void onSaveUrl(String linkText, String linkUrl) {
        binding.richEditText.insertUrl(linkText, linkUrl);
    }

    /**
     * Checks a music URL before inserting it. A MediaPlayer prepares the stream on an io thread,
     * and the first outcome wins: prepared with a positive duration inserts the block, prepared
     * without a duration reports an error, and 3 s passing reports an error. The state flag, read
     * and written under the activity lock, lets only the first outcome emit.
     */
    @Override
    public void onSaveMusicUrl(String name, String author, String url) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            //播放器
            MediaPlayer player;
            //状态：0未完成，1已完成
            int state = 0;

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // An exception from setDataSource leaves subscribe and reaches onError through
                // Observable.create, carrying its own message.
                player = new MediaPlayer();
                player.setDataSource(url);
                player.setOnPreparedListener(mp -> {
                    synchronized (WriteDiaryActivity.this) {
                        if (state == 0) {
                            if (player.getDuration() > 0) {
                                state = 1;
                                player = null;
                                e.onNext(true);
                                e.onComplete();
                            } else {
                                state = 1;
                                e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                            }
                        }
                    }
                });
                player.prepareAsync();
                //3秒超时
                Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    synchronized (WriteDiaryActivity.this) {
                        if (state == 0) {
                            state = 1;
                            player = null;
                            e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                            e.onComplete();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress dialog opens at subscription and closes in both onNext and onError.
                showProgressDialog("正在校验链接...", null);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                hideProgressDialog();

                // The link becomes an audio block with its name and author.
                MusicVm musicVm = new MusicVm(url, name, author);
                doAddMusic(musicVm, null);
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                IToast.show(context, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Checks a video URL the same way as onSaveMusicUrl, but with a 5 s timeout. It then grabs a
     * frame near the start as the block's preview, and the frame's size sets the block's aspect
     * ratio.
     */
    @Override
    public void onSaveVideoUrl(String url) {
        Observable.create(new ObservableOnSubscribe<Drawable>() {
            //播放器
            MediaPlayer player;
            //状态：0未完成，1已完成
            int state = 0;

            @Override
            public void subscribe(ObservableEmitter<Drawable> e) {
                try {
                    player = new MediaPlayer();
                    player.setDataSource(url);
                    player.setOnPreparedListener(mp -> {
                        synchronized (WriteDiaryActivity.this) {
                            if (state == 0) {
                                try {
                                    // When the duration is not positive, nothing is emitted and
                                    // state stays 0, so the timer reports the error.
                                    if (player.getDuration() > 0) {
                                        state = 1;
                                        player = null;
                                        Bitmap bitmap = null;
                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                        try {
                                            retriever.setDataSource(url, new HashMap());
                                            // The frame time is in microseconds, so 1000 is 1 ms
                                            // in. OPTION_CLOSEST_SYNC takes the nearest sync
                                            // frame.
                                            bitmap = retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                            if (null != bitmap) {
                                                e.onNext(new BitmapDrawable(context.getResources(), bitmap));
                                                e.onComplete();
                                            } else {
                                                e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                                        } catch (OutOfMemoryError throwable) {
                                            throwable.printStackTrace();
                                            e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                                        } finally {
                                            if (null != bitmap) {
                                                bitmap.recycle();
                                            }
                                            retriever.release();
                                        }
                                    }
                                } catch (Exception throwable) {
                                    e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                                }
                            }
                        }
                    });
                    player.prepareAsync();
                } catch (Exception e1) {
                    // A setup failure marks the check as done, so the timer does not emit a second
                    // error.
                    state = 1;
                    e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                }

                //5秒超时
                Observable.timer(5000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // On timeout the player is released and the link is reported as unplayable.
                    synchronized (WriteDiaryActivity.this) {
                        if (state == 0) {
                            state = 1;
                            player.release();
                            player = null;
                            e.onError(new Throwable("当前链接无法播放，请设置直达链接！"));
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Drawable>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgressDialog("正在校验链接...", null);
            }

            @Override
            public void onNext(Drawable drawable) {
                hideProgressDialog();
                // The preview drawable's intrinsic size gives the width and height that doAddVideo
                // scales.
                VideoVm videoVm = new VideoVm(url, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                doAddVideo(videoVm, null);
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                IToast.show(context, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Back with any non-blank text opens SaveDiaryDialog, whose choices arrive in onSave,
     * onSaveDraft or onBack. An empty editor just closes. Returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(binding.richEditText.getText().toString().trim())) {
                // The flag tells the dialog this is a new entry: there is no diary, or the diary's
                // id is 0.
                SaveDiaryDialog.showSaveDiaryDialog(WriteDiaryActivity.this, (diaryInfo == null || diaryInfo.getId() == 0), WriteDiaryActivity.this);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Syncs the system calendar with the saved diary's reminder, using eventDesc as the lookup
     * key. If the diary had a reminder and now has none, the entry is deleted. If it had one and
     * still has one, the entry is created when not found, or updated only if it was edited. If it
     * had none, a new reminder is added. The sync is skipped without calendar permission, and
     * errors are swallowed.
     */
    public void updateCalendarEvent(DiaryInfo diaryInfo) {
        //添加日程
        try {
            if (PermissionUtils.checkPermission(context, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
                if (eventDesc != null) {
                    CalendarEventInfo calendarEventInfo = diaryInfo.getEventInfo();
                    if (calendarEventInfo == null) {
                        CalendarReminderUtils.deleteCalendarEvent(context, eventDesc);
                    } else {
                        //查询
                        int eventId = CalendarReminderUtils.findCalendarEvent(context, eventDesc);
                        // An id of 0 means no matching calendar entry was found.
                        if (eventId == 0) {
                            //创建
                            CalendarReminderUtils.addCalendarEvent(context, calendarEventInfo);
                        } else {
                            if (eventIsChange) {
                                //更新
                                CalendarReminderUtils.updateCalendarEvent(context, eventId, calendarEventInfo);
                            }
                        }
                    }
                } else {
                    CalendarEventInfo calendarEventInfo = diaryInfo.getEventInfo();
                    if (calendarEventInfo != null) {
                        CalendarReminderUtils.addCalendarEvent(context, calendarEventInfo);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears isSaving after a failed save so the save button and onSave accept taps again.
     */
    public void saveDiaryFail() {
        isSaving = false;
    }

    /**
     * Handles a successful save. It clears the auto-saved draft and the opened draft, then returns
     * the diary's id and category id to the caller with RESULT_OK.
     */
    public void saveDiarySuccess(DiaryInfo diaryInfo) {
        KeyBoardUtil.hide(context, binding.richEditText);

        if (draftsInfo != null && draftsInfo.getId() > 0) {
            DraftsInfo.deleteDraft(draftsInfo.getId());
        }
        //删除之前的草稿
        if (draftsLocalId > 0) {
            DraftsInfo.deleteDraft(draftsLocalId);
        }

        Intent intent = new Intent();
        intent.putExtra("DIARY_INFO_ID", diaryInfo.getId());
        intent.putExtra("CATEGORY_ID", diaryInfo.getCategoryId());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * When the editor was not opened by one of the launchers, the launcher screen is started
     * before closing.
     */
    @Override
    public void finish() {
        if (!isFromAct) {
            startActivity(new Intent(context, LauncherActivity.class));
        }
        super.finish();
    }

    /**
     * Moves non-empty editor content into preferences instead of the Bundle. The diary and the
     * block list are stored as JSON along with the launch flag, and the saved id is set to 0 so
     * onCreate takes the restore branch.
     */
    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        try {
            List<BlockInfo> blockInfoList = DiaryTransform.getContent(binding.richEditText);
            // When the editor is empty the preference copy is cleared, so the restore branch
            // finds none after recreation.
            if (blockInfoList.size() > 0) {
                // The Bundle is cleared before the id is added, so besides DIARY_INFO_ID it holds
                // only what super adds afterwards.
                outState.clear();
                iShared.putString("DIARY_INFO", JsonResolverUtil.toJson(generateOrUploadDiary()));
                iShared.putString("DIARY_CONTENT", JsonResolverUtil.toJson(blockInfoList));
                iShared.putBoolean("START_FROM_ACT", isFromAct);
                diaryLocalId = 0;
                outState.putInt("DIARY_INFO_ID", diaryLocalId);
            } else {
                iShared.putString("DIARY_INFO", "");
                iShared.putString("DIARY_CONTENT", "");
            }

            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
