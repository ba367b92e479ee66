/*
 * Implements TaskScope with an emit that never returns a value, since throw null raises
 * NullPointerException.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullEmitter implements TaskScope {
    @Override
    @Nullable
    public Object emit(Object t, @NotNull TaskContinuation taskContinuation) {
        throw null;
    }
}
