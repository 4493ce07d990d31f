/*
 * Night-mode settings screen with three switches: a manual night skin, automatic switching on a
 * fixed 19:00 to 6:00 window, and a custom window picked through two time dialogs. Each choice is
 * saved in iShared and applied through AppCompatDelegate.setDefaultNightMode; the schedule paths
 * call it only when the computed mode differs from the current default. The automatic and custom
 * switches exclude each other and are disabled when the night skin is off. Because listeners call
 * setChecked on the other switches, one change can run several listeners in turn, so the order of
 * preference writes inside them decides what those nested listeners see.
 */
package com.teltevan.diary.ui.setting;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityDayNightSkinSettingBinding;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.SystemUtil;

import java.text.DecimalFormat;
import java.util.Calendar;

public class DayNightSkinSettingActivity extends BaseActivity {


    private ActivityDayNightSkinSettingBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DayNightSkinSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_night_skin_setting);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        boolean isNightSkin = iShared.getBoolean("IS_NIGHT_SKIN", false);
        binding.switchDayNightSkin.setChecked(isNightSkin);
        // Both schedule switches are usable only while the night skin is on; their checked state
        // is still restored from preferences.
        binding.switchAutoSkin.setEnabled(isNightSkin);
        binding.switchCustomAutoSkin.setEnabled(isNightSkin);
        boolean autoSkin = iShared.getBoolean("IS_AUTO_CHANGE_SKIN", false);
        binding.switchAutoSkin.setChecked(autoSkin);

        boolean customAuto = iShared.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
        binding.switchCustomAutoSkin.setChecked(customAuto);
        if (customAuto) {
            // Times are stored as the hour plus minutes divided by 100, so 19.00f means 19:00 and
            // 6.30f means 6:30.
            float start = iShared.getFloat("START_AUTO_CHANGE_TIME", 19.00f);
            float end = iShared.getFloat("END_AUTO_CHANGE_TIME", 6.00f);

            DecimalFormat timeFormat = new DecimalFormat("#0.00");
            // Formatting with two decimals and then swapping the dot for a colon turns 6.0f into
            // "6:00" and 21.3f into "21:30".
            String startFormat = timeFormat.format(start).replace(".", ":");
            String endFormat = timeFormat.format(end).replace(".", ":");
            String show = startFormat + "至" + endFormat + "自动切换成夜间模式";
            binding.tvCustomAutoSkinTips.setText(show);
        }

    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());

        binding.switchDayNightSkin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            iShared.putBoolean("IS_NIGHT_SKIN", isChecked);
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                // Unchecking a schedule switch that was checked fires its own listener, which
                // clears its preference and reapplies day mode since IS_NIGHT_SKIN is already
                // false; the write below sets the auto flag directly whether or not an event
                // fired.
                binding.switchAutoSkin.setEnabled(false);
                binding.switchAutoSkin.setChecked(false);

                binding.switchCustomAutoSkin.setEnabled(false);
                binding.switchCustomAutoSkin.setChecked(false);

                iShared.putBoolean("IS_AUTO_CHANGE_SKIN", false);
            }
        });

        binding.switchAutoSkin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            iShared.putBoolean("IS_AUTO_CHANGE_SKIN", isChecked);

            int configNightMode = AppCompatDelegate.getDefaultNightMode();
            if (isChecked) {
                // The custom preference is cleared before the custom switch is unchecked, so that
                // switch's off-listener finds it false and does nothing instead of resetting the
                // mode.
                iShared.putBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
                binding.switchCustomAutoSkin.setChecked(false);
                binding.tvCustomAutoSkinTips.setText("设置时间自动切换成夜间模式");

                // The fixed window is written into the same start and end keys the custom window
                // uses, then read back to compute the mode to apply.
                iShared.putFloat("START_AUTO_CHANGE_TIME", 19.00f);
                iShared.putFloat("END_AUTO_CHANGE_TIME", 6.00f);
                int currentNightMode = SystemUtil.getDayNightMode(iShared.getFloat("START_AUTO_CHANGE_TIME", 19.00f), iShared.getFloat("END_AUTO_CHANGE_TIME", 6.00f));
                if (configNightMode != currentNightMode) {
                    AppCompatDelegate.setDefaultNightMode(currentNightMode);
                }

            } else {
                // Turning automatic switching off falls back to the manual night-skin preference,
                // forcing night or day mode only when the current default differs.
                boolean isNightSkin = iShared.getBoolean("IS_NIGHT_SKIN", false);
                boolean autoSkin = iShared.getBoolean("IS_AUTO_CHANGE_SKIN", false);
                if (autoSkin) {
                    if (isNightSkin) {
                        if (configNightMode != AppCompatDelegate.MODE_NIGHT_YES) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    } else {
                        if (configNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    }
                } else {
                    if (isNightSkin) {
                        if (configNightMode != AppCompatDelegate.MODE_NIGHT_YES) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    } else {
                        if (configNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    }
                }
            }
        });


        binding.switchCustomAutoSkin.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                showTimeDialog("请选择当天开始时间",
                        (startPicker, hourOfDay, minute) -> {
                            // The picked time is used only while the picker view is present and
                            // shown.
                            if (startPicker != null && startPicker.isShown()) {
                                // The start time uses the same hour-plus-hundredths encoding, e.g.
                                // 22:15 becomes 22.15f.
                                float startTime = hourOfDay + minute * 0.01f;
                                showTimeDialog("请选择隔天结束时间",
                                        (endPicker, endHour, endMinute) -> {
                                            if (endPicker != null && endPicker.isShown()) {
                                                float endTime = endHour + endMinute * 0.01f;
                                                // The window must wrap past midnight: start 22.00
                                                // with end 6.30 passes, while end 23.00 after start
                                                // 22.00, or an equal time, is rejected and the
                                                // switch is put back to its stored state.
                                                if (endTime >= startTime) {
                                                    binding.switchCustomAutoSkin.setChecked(iShared.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));
                                                    IToast.show(context, "设置失败，第二天时间不得大于第一天时间！");
                                                    return;
                                                }
                                                // Unchecking the auto switch runs its off-listener,
                                                // which applies the manual mode; the scheduled mode
                                                // computed below is applied afterwards and so takes
                                                // effect last.
                                                iShared.putBoolean("IS_AUTO_CHANGE_SKIN", false);
                                                binding.switchAutoSkin.setChecked(false);

                                                iShared.putBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", true);
                                                int configNightMode = AppCompatDelegate.getDefaultNightMode();
                                                iShared.putFloat("START_AUTO_CHANGE_TIME", startTime);
                                                iShared.putFloat("END_AUTO_CHANGE_TIME", endTime);
                                                int currentNightMode = SystemUtil.getDayNightMode(startTime, endTime);
                                                if (configNightMode != currentNightMode) {
                                                    AppCompatDelegate.setDefaultNightMode(currentNightMode);
                                                }
                                                DecimalFormat timeFormat = new DecimalFormat("#0.00");
                                                String startFormat = timeFormat.format(startTime).replace(".", ":");
                                                String endFormat = timeFormat.format(endTime).replace(".", ":");
                                                String show = startFormat + "至" + endFormat + "自动切换成夜间模式";
                                                binding.tvCustomAutoSkinTips.setText(show);
                                            }
                                        },
                                        dialog -> {
                                            // Cancelling either dialog forces the switch off and
                                            // then back to the stored custom flag, so the switch
                                            // ends matching the preference.
                                            binding.switchCustomAutoSkin.setChecked(false);
                                            binding.switchCustomAutoSkin.setChecked(iShared.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));
                                        });
                            }
                        },
                        dialog -> {
                            binding.switchCustomAutoSkin.setChecked(false);
                            binding.switchCustomAutoSkin.setChecked(iShared.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));
                        });

            } else {
                // Only a custom window that was actually stored is cleared; an uncheck done by
                // code while the flag is already false changes nothing.
                boolean isCustomOpen = iShared.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
                if (isCustomOpen) {
                    iShared.putBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
                    int configNightMode = AppCompatDelegate.getDefaultNightMode();
                    String show = "设置时间自动切换成夜间模式";
                    binding.tvCustomAutoSkinTips.setText(show);

                    // With the schedule gone, the manual night-skin preference decides the mode.
                    boolean isNightSkin = iShared.getBoolean("IS_NIGHT_SKIN", false);
                    if (isNightSkin) {
                        if (configNightMode != AppCompatDelegate.MODE_NIGHT_YES) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    } else {
                        if (configNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    }
                }
            }
        });

    }


    /**
     * Shows a 24-hour time picker preset to the current hour and minute, with msg given as a toast
     * rather than as the dialog title; listener receives the chosen time and cancelListener runs
     * when the dialog is cancelled.
     */
    private void showTimeDialog(String msg, TimePickerDialog.OnTimeSetListener listener, DialogInterface.OnCancelListener cancelListener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.setOnCancelListener(cancelListener);
        timePickerDialog.show();
        IToast.show(context, msg);
    }

}
