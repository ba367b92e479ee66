/*
 * Wraps a ResultCallback so that only the first onResult value reaches the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback<T> {
    public final ResultCallback<T> delegate;
    public final AtomicBoolean resultSent;

    public OnceCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.resultSent = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T value) {
        // 只转发第一次结果
        if (resultSent.compareAndSet(false, true)) {
            // compareAndSet lets exactly one caller through even under concurrency; with a null
            // delegate that first value is dropped.
            if (delegate != null) {
                delegate.onResult(value);
            }
        }
    }
}
