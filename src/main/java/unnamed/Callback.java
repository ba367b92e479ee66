package unnamed;

/** Hands on one result. */
public interface Callback<T> {
    void onResult(T result);
}
