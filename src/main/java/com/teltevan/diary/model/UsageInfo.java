package com.teltevan.diary.model;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description:功能使用次数（普通版的额度）：1 上传照片按天计，2 文字识别、3 语音识别按月计
 */
public class UsageInfo extends LitePalSupport {

    private int type;
    private String period;//计数周期，按天为"yyyyMMdd"，按月为"yyyyMM"
    private int useCount;

    public int getUseCount() {
        return useCount;
    }

    private static String getPeriod(long time, int type) {
        // Type 1 counts per day; any other type counts per month. Locale.US keeps the digits
        // ASCII, and the device time zone decides where a day or month begins.
        return new SimpleDateFormat(type == 1 ? "yyyyMMdd" : "yyyyMM", Locale.US).format(new Date(time));
    }

    /**
     * The usage of the day (type 1) or month (types 2 and 3) holding time; null when there is
     * none yet.
     */
    public static UsageInfo getUsageInfo(long time, int type) {
        return LitePal.where("type=? and period=?", type + "", getPeriod(time, type))
                .findFirst(UsageInfo.class);
    }

    /**
     * Adds count uses to the day or month holding time.
     */
    public static void saveUsageInfo(long time, int type, int count) {
        // A missing row is created with a zero count, so the first call stores exactly count.
        UsageInfo info = getUsageInfo(time, type);
        if (info == null) {
            info = new UsageInfo();
            info.type = type;
            info.period = getPeriod(time, type);
        }
        info.useCount += count;
        info.save();
    }
}
