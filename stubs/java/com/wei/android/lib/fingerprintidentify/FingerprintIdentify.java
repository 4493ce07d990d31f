// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), not served here: a device with no
// fingerprint hardware, so every check answers false.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    public FingerprintIdentify(Context context) {
    }

    public void setSupportAndroidL(boolean supportAndroidL) {
    }

    public void setExceptionListener(ExceptionListener exceptionListener) {
    }

    public void init() {
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public boolean isRegisteredFingerprint() {
        return false;
    }

    public boolean isFingerprintEnable() {
        return false;
    }

    /** With no hardware the check fails at once. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        listener.onFailed(false);
    }

    public void cancelIdentify() {
    }

    public interface ExceptionListener {
        void onCatchException(Throwable exception);
    }
}
