/*
 * Static helpers for system interaction: opening the app-details and location settings screens,
 * checking location providers and connectivity, asking the media scanner to index a file, sending
 * the user to the store page with a reminder time, and picking day or night mode from the clock.
 * None of them hold state; gradeApp is the only one that writes shared preferences.
 */
package com.teltevan.diary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltevan.diary.common.ISharedPreferences;

import java.io.File;
import java.util.Calendar;

/**
 * 系统相关工具
 */
public class SystemUtil {

    /**
     * 跳转权限设置
     *
     * @param activity 当前Activity
     */
    public static void openAppSetting(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // Request code 990 identifies this screen when the activity's onActivityResult is
            // called. If the screen cannot be started, the catch shows a toast instead.
            activity.startActivityForResult(intent, 990);
        } catch (Exception e) {
            IToast.show(activity, "跳转失败，请手动到设置中开启权限！");
        }
    }

    /**
     * 跳转GPS设置
     *
     * @param activity 当前Activity
     */
    public static void openGpsSetting(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 991 tells the return from the location settings screen apart from the
            // 990 used above.
            activity.startActivityForResult(intent, 991);
        } catch (Exception e) {
            IToast.show(activity, "跳转失败，请手动到设置中开启GPS！");
        }
    }

    /**
     * 判断地理位置开关是否打开
     *
     * @param context 上下文
     * @return 开关状态
     */
    public static boolean isOpenGps(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS信息
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 获取网络位置信息
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider is enough, so location counts as on even when only network positioning
        // is enabled.
        return gps || network;
    }

    /**
     * 判断是否联网
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager cManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cManager != null) {
            NetworkInfo info = cManager.getActiveNetworkInfo();
            // All three checks must pass; a null info means there is no active network at all.
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * 通知系统媒体库扫描文件
     */
    public static void updateMediaStore(Context context, String picName) {
        // Every exception is swallowed, so a failed scan request is silent to the caller.
        try {
            // From API 19, the scanner is asked about the single file, and once it reports a URI a
            // scan broadcast is also sent for that URI. Older versions instead broadcast a
            // media-mounted event for the file's parent directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(context, new String[]{picName},
                        null, (path, uri) -> {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        });
            } else {
                String relationDir = new File(picName).getParent();
                File file = new File(relationDir);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 跳转到应用商店进行打分
     */
    public static void gradeApp(Activity activity) {
        ISharedPreferences shared = ISharedPreferences.getInstance(activity);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // If no installed app handles this market URI, startActivity throws, and the catch
            // stores showGradeDialog as false.
            intent.setData(Uri.parse("market://details?id=com.teltevan.diary"));
            activity.startActivity(intent);
        } catch (Exception e) {
            IToast.show(activity, "该设备暂时不支持打分");
            shared.putBoolean("showGradeDialog", false);
        } finally {
            // The next reminder is pushed 30 days out whether or not the store opened. The 30L
            // forces long arithmetic, because 30*24*3600*1000 = 2,592,000,000 ms would overflow an
            // int.
            shared.putLong("nextGradeAppTime", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        }
    }

    /**
     * 返回白天或者夜间模式
     *
     * @param night   几点起算晚上（不含）之前
     * @param morning 几点起算白天
     * @return 大于等于{@code morning}且小于{@code night}的是白天，其他的是晚上
     */
    public static int getDayNightMode(float night, float morning) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes become hundredths, not fractions of an hour: 18:30 gives 18.30, so night = 18.5
        // switches modes at 18:50, not 18:30.
        float time = (float) hour + (float) minute * 0.01f;

        // Day runs from morning inclusive to night exclusive. With night 19 and morning 7, 06:59
        // (6.59) and 19:00 are night, and 07:00 is day. If night is not above morning, no time
        // qualifies and night mode is always returned.
        if (time < night && time >= morning) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        } else {
            return AppCompatDelegate.MODE_NIGHT_YES;
        }
    }
}
