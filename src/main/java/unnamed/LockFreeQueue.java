/*
 * Unbounded lock-free queue built from a chain of fixed-size LockFreeTaskQueueCore segments. Each
 * operation reads the current core and tries it. When the core reports it is frozen, the operation
 * compare-and-sets _cur to the next core and tries again. Any thread can do that swing, so a
 * stalled thread does not block the others.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {
    /**
     * Current core. It is only replaced through CUR_UPDATER, so concurrent threads agree on one
     * successor.
     */
    private volatile Object _cur;

    public final static AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public LockFreeQueue(boolean singleConsumer) {

        super();
        // The first core holds 8 slots; larger cores follow through next() once it fills.
        _cur = new LockFreeTaskQueueCore(8, singleConsumer);

    }

    public final int size() {

        // Reads the size of the core current at call time.
        return ((LockFreeTaskQueueCore) _cur).getSize();
    }

    public final void close() {

        while (true) {

            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) _cur;

            // Returns once the core is closed; false means it was frozen mid-resize, so the loop
            // moves on and closes the successor.
            if (cur.close()) {
                return;
            }
            // A failed CAS means another thread already advanced, and the loop simply rereads
            // _cur.
            CUR_UPDATER.compareAndSet(this, cur, cur.next());

        }
    }

    public final boolean addLast(@NotNull E element) {

        while (true) {

            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) _cur;
            // 0 means added, 1 means the core is frozen so retry on the next core, and 2 means the
            // queue is closed so return false.
            switch (cur.addLast(element)) {
                case 0:
                    return true;
                case 1:
                    CUR_UPDATER.compareAndSet(this, cur, cur.next());
                    break;
                case 2:
                    return false;
            }

        }
    }

    @Nullable

    public final E removeFirstOrNull() {
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) _cur;
            Object result = cur.removeFirstOrNull();

            // Any value other than the frozen marker is final, including null for an empty queue.
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (E) result;
            }
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }


}
