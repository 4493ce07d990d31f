/*
 * Lets the user style the diary editor for the current day or night mode: a background image with
 * adjustable alpha, plus header, content and footer colors. onCreate picks which config to edit
 * (one restored after recreation, the stored one, or a fresh default), initViews paints it onto
 * the preview views, and initEvents wires the toggles and pickers, which all mutate the single
 * editorConfig field and update the preview at once. Nothing reaches the store until Done, which
 * requires VIP status and first copies a newly picked image into the app's background directory on
 * an IO thread. Toggling the mode only previews it through AppCompatDelegate, and finish puts the
 * committed theme back.
 */
package com.teltevan.diary.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.common.AppFileDir;
import com.teltevan.diary.common.store.EditorConfigStore;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityEditorBgSettingBinding;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.EditorConfig;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.ImageSelectorUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 编辑界面背景设置页面
 */
public class EditorBgSettingActivity extends BaseActivity {

    ActivityEditorBgSettingBinding binding;
    EditorConfigStore editorConfigStore;
    /**
     * The one config instance edited in place by every handler; reset replaces it, Done persists
     * it, and onSaveInstanceState parcels it across recreation.
     */
    EditorConfig editorConfig;
    private VipStore vipStore;
    // 是否已保存配置
    boolean isSave = false;

    /**
     * Takes no extras: the mode being edited comes from currMode, not from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditorBgSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor_bg_setting);
        if (savedInstanceState != null){
            // 恢复页面重建前未保存的配置
            editorConfig = savedInstanceState.getParcelable("EDITOR_CONFIG");
        }
        vipStore = VipStore.getInstance(context);
        editorConfigStore = EditorConfigStore.getInstance(context);
        // A config restored from savedInstanceState for the same mode takes precedence over the
        // stored one, so unsaved edits survive a rotation; after a mode switch the stored config
        // for currMode is shown.
        EditorConfig config = editorConfigStore.getEditorConfigInfo(currMode);
        // 若存在配置信息则直接赋值
        if (config != null && (editorConfig == null || editorConfig.getThemeMode() != currMode)) {
            editorConfig = config;
            // Marks the config as already persisted.
            isSave = true;
        }else if (editorConfig == null){
            // Nothing stored and nothing restored, so editing starts from defaults; initViews then
            // stamps currMode onto them.
            editorConfig = new EditorConfig();
        }
        // Views are filled before listeners are attached, so the initial setProgress and setText
        // calls do not run through any handler.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // Day mode selects tvNightNo and any other value selects tvNightYes. This matches the
        // toasts on save.
        if (currMode == AppCompatDelegate.MODE_NIGHT_NO) {
            binding.tvNightNo.setSelected(true);
            binding.tvNightYes.setSelected(false);
        } else {
            binding.tvNightNo.setSelected(false);
            binding.tvNightYes.setSelected(true);
        }
        // Stamps the shown mode onto a restored or default config; Done builds the copied file
        // name and picks its toast from this value.
        editorConfig.setThemeMode(currMode);

        // A non-empty path whose file no longer exists leaves the preview and label as the layout
        // defines them; only an empty path resets them explicitly.
        if (!TextUtils.isEmpty(editorConfig.getImgBgPath())) {
            if (new File(editorConfig.getImgBgPath()).exists()) {
                GlideUtil.loadLocalImg(context, binding.ivBg, editorConfig.getImgBgPath());
                binding.tvImgBg.setText("已选择");
            }
        } else {
            binding.tvImgBg.setText("请选择");
            binding.ivBg.setImageDrawable(null);
        }
        // The stored alpha is applied unchanged both as the seek-bar position and as the image
        // view's alpha.
        binding.seekBarImgBGAlpha.setProgress(editorConfig.getImgBgAlpha());
        binding.ivBg.setAlpha(editorConfig.getImgBgAlpha());

        // Color 0 means unset, so the background is cleared rather than painted and the label
        // shows all zeros; a picked transparent black is treated the same way. %08X prints the
        // ARGB int as eight uppercase hex digits, e.g. 0x80FF0000 becomes #80FF0000.
        if (editorConfig.getHeaderBgColor() != 0) {
            binding.layoutTitle.setBackgroundColor(editorConfig.getHeaderBgColor());
            binding.tvHeaderBgColor.setText("当前色值：#" + String.format("%08X", editorConfig.getHeaderBgColor()));
        } else {
            binding.layoutTitle.setBackground(null);
            binding.tvHeaderBgColor.setText("当前色值：#00000000");
        }
        if (editorConfig.getContentBgColor() != 0) {
            binding.layoutContent.setBackgroundColor(editorConfig.getContentBgColor());
            binding.tvContentBgColor.setText("当前色值：#" + String.format("%08X", editorConfig.getContentBgColor()));
        } else {
            binding.layoutContent.setBackground(null);
            binding.tvContentBgColor.setText("当前色值：#00000000");
        }
        if (editorConfig.getFooterBgColor() != 0) {
            binding.layoutAction.setBackgroundColor(editorConfig.getFooterBgColor());
            binding.tvFooterBgColor.setText("当前色值：#" + String.format("%08X", editorConfig.getFooterBgColor()));
        } else {
            binding.layoutAction.setBackground(null);
            binding.tvFooterBgColor.setText("当前色值：#00000000");
        }
    }

    @Override
    protected void initEvents() {
        // Backing out drops unsaved edits; finish still restores the committed theme.
        binding.layoutActionBack.setOnClickListener(v -> finish());

        binding.tvNightNo.setOnClickListener(v -> {
            // A tap on the mode that is already selected is ignored, so no redundant night-mode
            // call is made.
            if (binding.tvNightNo.isSelected()) {
                return;
            }
            binding.tvNightNo.setSelected(true);
            binding.tvNightYes.setSelected(false);
            // A preview only: AppCompat recreates the activity in the new mode, where onCreate
            // loads that mode's stored config if one exists, and finish later reverts to the mode
            // the preferences commit to.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        });

        binding.tvNightYes.setOnClickListener(v -> {
            if (binding.tvNightYes.isSelected()) {
                return;
            }
            binding.tvNightYes.setSelected(true);
            binding.tvNightNo.setSelected(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        });

        binding.tvImgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen image comes back through onActivityResult, which sets the path and
                // preview.
                ImageSelectorUtil.selectEditorBG(EditorBgSettingActivity.this);
            }
        });

        binding.seekBarImgBGAlpha.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Runs on every drag step, updating config and preview together; the value is
                // persisted only by Done.
                EditorBgSettingActivity.this.editorConfig.setImgBgAlpha(seekParams.progressFloat);
                binding.ivBg.setAlpha(seekParams.progressFloat);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        binding.tvHeaderBgColor.setOnClickListener(v -> {
            // Each picker opens at the section's current color, with an alpha slider and no
            // presets, so transparency can be chosen.
            ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setAllowPresets(false)
                    .setDialogId(0)
                    .setColor(editorConfig.getHeaderBgColor())
                    .setShowAlphaSlider(true)
                    .create();
            colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    // Preview and label change immediately; the store is written only by Done.
                    binding.layoutTitle.setBackgroundColor(color);
                    editorConfig.setHeaderBgColor(color);
                    binding.tvHeaderBgColor.setText("当前色值：#" + String.format("%08X", color));
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            colorPickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
        });

        // Same flow as the header picker, applied to the content area.
        binding.tvContentBgColor.setOnClickListener(v -> {
            ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setAllowPresets(false)
                    .setDialogId(0)
                    .setColor(editorConfig.getContentBgColor())
                    .setShowAlphaSlider(true)
                    .create();
            colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    binding.layoutContent.setBackgroundColor(color);
                    editorConfig.setContentBgColor(color);
                    binding.tvContentBgColor.setText("当前色值：#" + String.format("%08X", color));
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            colorPickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
        });

        // Same flow as the header picker, applied to the footer area.
        binding.tvFooterBgColor.setOnClickListener(v -> {
            ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setAllowPresets(false)
                    .setDialogId(0)
                    .setColor(editorConfig.getFooterBgColor())
                    .setShowAlphaSlider(true)
                    .create();
            colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    binding.layoutAction.setBackgroundColor(color);
                    editorConfig.setFooterBgColor(color);
                    binding.tvFooterBgColor.setText("当前色值：#" + String.format("%08X", color));
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            colorPickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
        });

        binding.layoutActionDone.setOnClickListener(v -> {
            // Non-VIP users can preview every change, but saving is refused with a toast.
            if (vipStore.isVip()) {
                // 如果选择了背景图则保存到指定的目录下
                if (!TextUtils.isEmpty(editorConfig.getImgBgPath())) {
                    String dir = AppFileDir.getBGDir(context);
                    // 若路径在指定目录，则不再次copy
                    if (!editorConfig.getImgBgPath().contains(dir)) {
                        // The copy runs on the IO scheduler; onSubscribe shows the progress dialog
                        // and the results arrive on the main thread, where the views and store are
                        // touched.
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            try {
                                // The name is the directory, a fixed prefix, the theme mode number
                                // and the source's suffix, so each mode keeps one file that a
                                // later save with the same suffix overwrites. For MODE_NIGHT_YES
                                // (2) the name begins editor_bg_2.
                                String targetPath = dir + "editor_bg_" + editorConfig.getThemeMode() + FileUtil.getSuffix(editorConfig.getImgBgPath());
                                if (FileUtil.copyFile(editorConfig.getImgBgPath(), targetPath)) {
                                    emitter.onNext(targetPath);
                                } else {
                                    // A failed copy keeps the original picked path, and that path
                                    // is still saved.
                                    emitter.onNext(editorConfig.getImgBgPath());
                                }
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e.getCause());
                            }
                        }).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        showProgressDialog("正在保存...",null);
                                    }

                                    @Override
                                    public void onNext(String savedPath) {
                                        editorConfig.setImgBgPath(savedPath);
                                        // The copied path is set before storing, so the next save
                                        // finds it inside the directory and skips copying.
                                        editorConfigStore.setEditorConfigInfo(editorConfig,false);
                                        // 将保存标识修改为true
                                        isSave = true;
                                        if (editorConfig.getThemeMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                                            IToast.show(context,"日间模式下的样式配置成功");
                                        } else {
                                            IToast.show(context,"夜间模式下的样式配置成功");
                                        }
                                        hideProgressDialog();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the config is not stored and isSave keeps its
                                        // value.
                                        hideProgressDialog();
                                        IToast.show(context,e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        // The image is already in the background directory, so the config is saved
                        // with no copy.
                        editorConfigStore.setEditorConfigInfo(editorConfig,false);
                        // 将保存标识修改为true
                        isSave = true;
                        if (editorConfig.getThemeMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                            IToast.show(context,"日间模式下的样式配置成功");
                        } else {
                            IToast.show(context,"夜间模式下的样式配置成功");
                        }
                    }
                }else {
                    // No image chosen: only the colors and alpha are saved.
                    editorConfigStore.setEditorConfigInfo(editorConfig,false);
                    // 将保存标识修改为true
                    isSave = true;
                    if (editorConfig.getThemeMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                        IToast.show(context,"日间模式下的样式配置成功");
                    } else {
                        IToast.show(context,"夜间模式下的样式配置成功");
                    }
                }
            } else {
                IToast.show(context,"该功能会员可用！");
            }
        });

        binding.tvReSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsDialog.showTipsDialog(EditorBgSettingActivity.this, "提示", "确定重置当前模式的所有样式？", "取消", "重置", new TipsDialog.OnTipsButtonClickListener() {
                    @Override
                    public void onPositiveClickListener() {
                        // Unlike other edits, reset is persisted at once: a fresh config keeps
                        // currMode and is stored with the second argument true, where Done passes
                        // false, and initViews then redraws the defaults.
                        EditorBgSettingActivity.this.editorConfig = new EditorConfig();
                        EditorBgSettingActivity.this.editorConfig.setThemeMode(EditorBgSettingActivity.this.currMode);
                        editorConfigStore.setEditorConfigInfo(EditorBgSettingActivity.this.editorConfig,true);
                        initViews();
                    }

                    @Override
                    public void onNegativeClickListener() {

                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        // The committed theme (night skin and its auto switching, as MyApplication applies it) is
        // restored if a preview toggle differs from it.
        boolean isNightSkin = iShared.getBoolean("IS_NIGHT_SKIN", false);
        // Auto switching counts as on if either the automatic or the custom automatic flag is set.
        boolean isAuto = iShared.getBoolean("IS_AUTO_CHANGE_SKIN", false) || iShared.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
        // Day skin gives day mode; night skin without auto gives night mode; with auto on, the
        // mode comes from the start and end values, which default to 19 and 6.
        int mode = !isNightSkin ? AppCompatDelegate.MODE_NIGHT_NO : !isAuto ? AppCompatDelegate.MODE_NIGHT_YES
                : com.teltevan.diary.utils.SystemUtil.getDayNightMode(iShared.getFloat("START_AUTO_CHANGE_TIME", 19f), iShared.getFloat("END_AUTO_CHANGE_TIME", 6f));
        // 若更换了主题样式但是取消了编辑则恢复之前的主题样式
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            // The mode is set only when it differs, so leaving without a preview toggle changes no
            // theme.
            AppCompatDelegate.setDefaultNightMode(mode);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the config as it was.
        switch (resultCode) {
            case RESULT_OK:
                // 结果回调
                if (requestCode == 9994) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Only the first selection is used; its real path is stored and shown, but
                        // it is copied only on Done.
                        this.editorConfig.setImgBgPath(selectList.get(0).getRealPath());
                        GlideUtil.loadLocalImg(context, binding.ivBg, editorConfig.getImgBgPath());
                        binding.tvImgBg.setText("已选择");
                    }else{
                        IToast.show(context,"获取图片失败");
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.clear();
            // 将当前配置注入到下次的页面，保留未保存的修改
            outState.putParcelable("EDITOR_CONFIG", editorConfig);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
