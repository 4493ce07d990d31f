/*
 * Adapts a GDT template 2.0 ad data object to ADSuyi's native express interface. Setting the ad
 * info stores it, registers this object for its events and starts rendering. Click, expose and
 * close events are forwarded to the base adapter's listener, and media events go to an optional
 * video listener. Release destroys the ad data and then clears it through renderAd(null).
 */
package cn.zalretro.adsuyi.adapter.gdt.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

/**
 * 功能描述：广点通[模板2.0]模板渲染广告Adapter
 */
public abstract class GdtNativeExpressAdapter extends GdtBaseAdapter implements ADSuyiNativeExpressAdInfo, AdEventListener, MediaEventListener {

    //native模板视频监听
    private ADSuyiNativeVideoListener videoListener;

    public GdtNativeExpressAdapter(String adSlotId) {
        super(adSlotId);
    }

    @Override
    public void setAdapterAdInfo(Object adapterAdInfo) {
        // Every assignment goes through renderAd, including the null from release. A value that is
        // not NativeExpressADData2 throws ClassCastException.
        renderAd((NativeExpressADData2) adapterAdInfo);
    }

    public void renderAd(NativeExpressADData2 adData) {
        // This uses the base setter directly, because this class's own setter would call renderAd
        // again and recurse.
        super.setAdapterAdInfo(adData);
        // A null ad is stored but not rendered, and release relies on this to clear the ad.
        if (getAdapterAdInfo() == null)
            return;
        //模板渲染
        ((NativeExpressADData2) getAdapterAdInfo()).setAdEventListener(this);
        ((NativeExpressADData2) getAdapterAdInfo()).render();
    }

    @Override
    public View getNativeExpressAdView(@NonNull ViewGroup container) {
        // The container's click and touch listeners are cleared before the SDK's view is returned.
        // The result is null when no ad is held.
        ADSuyiViewUtil.releaseClickTouchListener(container);
        return getAdapterAdInfo() == null ? null : ((NativeExpressADData2) getAdapterAdInfo()).getAdView();
    }

    /**
     * Left empty because rendering already starts when the ad info is set.
     */
    @Override
    public void render(@NonNull ViewGroup container) {
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return getAdapterAdInfo() != null && ((NativeExpressADData2) getAdapterAdInfo()).isVideoAd();
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener videoListener) {
        // For a non-video ad, or when no ad is held, the listener is not stored and no video
        // callbacks fire. The ad must therefore be set before this is called.
        if (isVideo()) {
            this.videoListener = videoListener;
            ((NativeExpressADData2) getAdapterAdInfo()).setMediaListener(this);
        }
    }

    /**
     * The base type is raw here, so each event casts the listener to ADSuyiNativeAdListener. A
     * listener of another type would throw ClassCastException.
     */
    @Override
    public void onClick() {
        //广告被点击时调用
        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdClick(this);
        }
    }

    @Override
    public void onExposed() {
        //广告曝光时调用
        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdExpose(this);
        }
    }

    @Override
    public void onAdClosed() {
        //广告关闭时调用
        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdClose(this);
        }
    }

    @Override
    public void onVideoCache() {
        //视频缓存完成时回调视频加载
        if (videoListener != null)
            videoListener.onVideoLoad(this);
    }

    @Override
    public void onVideoStart() {
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
    }

    @Override
    public void onVideoPause() {
        if (videoListener != null) {
            videoListener.onVideoPause(this);
        }
    }

    /**
     * Resume is not forwarded, so the video listener sees a pause with no matching resume.
     */
    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoComplete() {
        if (videoListener != null) {
            videoListener.onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError() {
        if (videoListener != null) {
            // The SDK callback carries no error details, so a fixed code -1 and a generic message
            // are reported.
            videoListener.onVideoError(this, new ADSuyiError(-1, "广点通模板2.0视频播放出错"));
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Clearing the listener means media callbacks after release are dropped.
        videoListener = null;
        if (getAdapterAdInfo() != null) {
            ((NativeExpressADData2) getAdapterAdInfo()).destroy();
            // The null check above skips destroy on a second release, since this call leaves no ad
            // held.
            renderAd(null);
        }
    }

}
