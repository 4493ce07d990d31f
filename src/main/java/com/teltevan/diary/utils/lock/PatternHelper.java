/*
 * Drives setting and checking of an unlock pattern, where a pattern is the ordered list of hit
 * point indexes. Setting takes two matching draws. The first draw is kept in memory, and the
 * second must equal it before a SHA-256 digest of the list's text form is stored under
 * PATTERN_KEY. Checking hashes the drawn list the same way and compares it with the stored digest.
 * Each validate call overwrites message, isOk and isFinish, so callers read the getters right
 * after it.
 */
package com.teltevan.diary.utils.lock;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.utils.SHA256;

import java.util.List;

/**
 * 图案锁：设置时需要连续绘制两次相同图案（至少连接4个点），
 * 保存的是图案的SHA-256摘要；校验时与保存的摘要比对。
 * 每次validate后通过isOk()/getMessage()/isFinish()读取结果。
 */
public class PatternHelper {

    // 保存图案摘要的key
    public static final String PATTERN_KEY = "GESTURE_NEW_LOCK_PATTERN";
    /**
     * Shorter lists fail both flows before any hashing is done.
     */
    private static final int MIN_SIZE = 4;

    private String message;
    private boolean isOk;
    private boolean isFinish;
    // 第一次绘制的图案，等待第二次确认
    private String firstPattern;

    /**
     * 设置图案
     */
    public void validateForSetting(ISharedPreferences iShared, List<Integer> hitIndexList) {
        isOk = false;
        isFinish = false;
        if (hitIndexList == null || hitIndexList.size() < MIN_SIZE) {
            // A draw that is too short also drops any pending first draw, so setting starts over
            // from the beginning.
            firstPattern = null;
            message = "至少连接" + MIN_SIZE + "个点，请重新绘制";
            return;
        }
        // List.toString gives text such as "[0, 1, 2, 3]". Order matters, so the same points drawn
        // in another order count as a different pattern.
        String pattern = hitIndexList.toString();
        if (firstPattern == null) {
            firstPattern = pattern;
            isOk = true;
            message = "请再次绘制解锁图案";
        } else if (firstPattern.equals(pattern)) {
            iShared.putString(PATTERN_KEY, SHA256.hashStr(pattern));
            isOk = true;
            isFinish = true;
            message = "设置成功";
        } else {
            firstPattern = null;
            message = "与上次绘制不一致，请重新绘制";
        }
    }

    /**
     * 校验图案
     */
    public void validateForChecking(ISharedPreferences iShared, List<Integer> hitIndexList) {
        String saved = iShared.getString(PATTERN_KEY, null);
        isOk = hitIndexList != null && hitIndexList.size() >= MIN_SIZE && saved != null
                && saved.equals(SHA256.hashStr(hitIndexList.toString()));
        isFinish = isOk;
        message = isOk ? "解锁成功" : "图案错误，请重新绘制";
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return isOk;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
