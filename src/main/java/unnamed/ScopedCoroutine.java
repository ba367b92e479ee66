package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

/** kotlinx-coroutines' ScopeCoroutine; its cancelImpl is module-internal, cancelCoroutine is the public entry to it. */
public class ScopedCoroutine<T> extends ScopeCoroutine<T> {
    public ScopedCoroutine(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    protected final boolean cancelImpl(Throwable cause) {
        return cancelCoroutine(cause);
    }
}
