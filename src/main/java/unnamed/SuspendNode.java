/*
 * Suspend task node that holds an array of child tasks and a parent scope. Its execute never
 * returns normally.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class SuspendNode implements SuspendTask {
    public SuspendTask[] children;
    public NextMatchFunction parentScope;

    @Nullable
    @Override
    public Object execute(@NotNull TaskScope scope, @NotNull TaskContinuation continuation) {
        throw null;
    }
}
