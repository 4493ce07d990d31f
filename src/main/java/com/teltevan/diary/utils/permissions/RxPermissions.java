/*
 * Wraps Android runtime permission requests as an Observable that emits one Boolean. If every
 * permission is already granted, request emits true at once. Otherwise it finds or attaches a
 * headless PermissionsFragment under TAG, and that fragment calls requestPermissions. The
 * fragment's onRequestPermissionsResult pushes the combined result into a PublishSubject and then
 * completes it.
 */
package com.teltevan.diary.utils.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限请求：request()发出一个Boolean，全部授予为true
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // defer runs the grant check on each subscription rather than when request is called.
        return Observable.defer(() -> {
            if (isGranted(permissions)) {
                return Observable.just(true);
            }
            return getPermissionsFragment().request(permissions);
        });
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment getPermissionsFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions can be called
            // on it right away. Later requests reuse it through findFragmentByTag.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 无界面的Fragment，用来接收权限请求结果
     */
    public static class PermissionsFragment extends Fragment {

        private PublishSubject<Boolean> subject;

        Observable<Boolean> request(String[] permissions) {
            // A new subject is made for each request. Only the latest one receives a result.
            subject = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results carrying any other request code are ignored.
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // An empty grantResults array gives false. Otherwise every entry must be granted, so
            // one denial among two gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
