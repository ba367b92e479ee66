package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * One ad source of a position. A network source becomes ready with the loader its network answered
 * (or none); the position's slot becomes ready once loaded and then loads through the loader bound to it.
 */
public class AdSource {

    public static class Status {
        private boolean ready;
        private AdLoader loader;

        public boolean isReady() {
            return ready;
        }

        public boolean hasLoader() {
            return loader != null;
        }

        public AdLoader getLoader() {
            return loader;
        }
    }

    private final String name;
    private final SourceListener listener;
    private final Callback<AdLoader> onLoad;
    private final Status status = new Status();
    private boolean loaded;
    private AdLoader boundLoader;
    private int priority;
    private double price;

    /** A source that loads through its bound loader by handing it to onLoad (null for a network source). */
    public AdSource(String name, SourceListener listener, Callback<AdLoader> onLoad) {
        this.name = name;
        this.listener = listener;
        this.onLoad = onLoad;
        listener.addSource(this);
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The network answered: ready, with the loader it gave (null when it had no ad). */
    public void setLoader(AdLoader loader) {
        status.loader = loader;
        status.ready = true;
        listener.onSourceReady(this);
    }

    /** The slot is loaded and waits for a loader. */
    public void setLoaded() {
        loaded = true;
        status.ready = true;
        listener.onSourceReady(this);
    }

    /** The result is in: a source still waiting stops waiting, without a loader. */
    public void onResultCallbackPlaceholder() {
        status.ready = true;
    }

    public void setParams(int priority, double price) {
        this.priority = priority;
        this.price = price;
    }

    public void bindLoader(AdLoader loader) {
        boundLoader = loader;
    }

    public void load() {
        if (onLoad != null) {
            onLoad.onResult(boundLoader);
        }
    }

    public void reset() {
        boundLoader = null;
        loaded = false;
        status.ready = false;
    }
}
