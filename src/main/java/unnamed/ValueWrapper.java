package unnamed;

/**
 * A value handed on once through LiveData: the first {@link #getContentIfNotHandled()} returns it, later
 * calls (e.g. a re-delivery after a configuration change) return null.
 */
public class ValueWrapper<T> {
    private final T content;
    private boolean handled;

    public ValueWrapper(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
