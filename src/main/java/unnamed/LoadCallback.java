package unnamed;

/** The answer to a download: the downloaded file's path, or why it failed. */
public interface LoadCallback {
    void onSuccess(Object result);

    void onFail(String msg);
}
