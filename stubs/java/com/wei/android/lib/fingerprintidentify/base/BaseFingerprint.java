// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), not served here: the result listener
// of a fingerprint check.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface IdentifyListener {

        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
