/*
 * Receives the values a SuspendTask emits and resumes through the given continuation.
 */
package unnamed;

public interface TaskScope {
    Object emit(Object value, TaskContinuation continuation);
}
