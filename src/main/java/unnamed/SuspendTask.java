/*
 * A unit of work that runs in a TaskScope and reports through a TaskContinuation.
 */
package unnamed;

public interface SuspendTask {
    Object execute(TaskScope scope, TaskContinuation continuation);
}
