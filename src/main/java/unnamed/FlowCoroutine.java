/*
 * Scoped coroutine for flow code that treats a ChildCancelledException from a child as already
 * handled, without cancelling itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import org.jetbrains.annotations.NotNull;

public final class FlowCoroutine<T> extends ScopedCoroutine<T> {

    public FlowCoroutine(@NotNull CoroutineContext context,
                         @NotNull TaskContinuation<? super T> uCont) {

        super(context, uCont);

    }

    @Override
    public boolean childCancelled(@NotNull Throwable e) {
        // Short-circuits: that exception returns true with no cancelImpl call, and any other
        // throwable cancels this coroutine through cancelImpl.
        return e instanceof ChildCancelledException || cancelImpl(e);
    }

}
