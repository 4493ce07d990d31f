// Stand-in for the ADSuyi SDK's GDT adapter base class (cn.zalretro.adsuyi.adapter.gdt), not served here: it keeps the ad listener and ad data for the adapters.
package cn.zalretro.adsuyi.adapter.gdt.ad;

/**
 * 功能描述：广点通Adapter基类，保存广告监听和广点通广告数据
 */
public abstract class GdtBaseAdapter<L, T> {

    private L adListener;
    private T adapterAdInfo;
    private boolean released;

    public GdtBaseAdapter(String adSlotId) {
    }

    public L getAdListener() {
        return adListener;
    }

    public T getAdapterAdInfo() {
        return adapterAdInfo;
    }

    public void setAdapterAdInfo(T adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    public boolean isReleased() {
        return released;
    }

    // The ad data is kept: subclasses destroy or drop it after this call.
    public void releaseAdapter() {
        released = true;
        adListener = null;
    }
}
