/*
 * Static helpers around Android runtime permissions. They request permissions, check which are
 * already granted, read grant results and detect permissions whose rationale should not be shown.
 */
package com.teltevan.diary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求工具类
 */
public class PermissionUtils {

    /**
     * 权限请求
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permission) {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * 权限查询
     */
    public static boolean checkPermission(Context context, String... permission) {
        boolean isAuth = false;
        // A null context counts as not granted.
        if (context == null) return isAuth;
        List<String> permissionList = new ArrayList<>();
        for (String s : permission) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(s);
            }
        }
        // Returns true only when no permission in the list was ungranted. Calling it with no
        // permissions at all therefore returns true.
        if (permissionList.size() == 0) {
            isAuth = true;
        }

        return isAuth;
    }

    /**
     * 判断同意的权限
     *
     * @param grantResults
     */
    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false at the first denied entry. An empty grantResults array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有权限不再提示申请说明
     */
    public static boolean checkPermissionsDeniedForever(Activity activity, String... permission) {
        List<String> refuseList = new ArrayList<>();
        for (String s : permission) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again. Only the list's size is used, so the
            // method returns true if any permission passed in gives false here.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) {
                refuseList.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        if (refuseList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }


}
