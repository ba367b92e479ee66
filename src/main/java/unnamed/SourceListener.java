package unnamed;

/** What the ad sources of one position report to, and the commands they take. */
public interface SourceListener {
    void onMessage(String message);

    void onSourceReady(AdSource source);

    void onSourceClosed(AdSource source);

    <T> void handleEvent(int event, T payload, Callback<T> callback);

    void addSource(AdSource source);

    void removeSource(AdSource source);
}
