/*
 * A Kotlin Continuation under the name the task interfaces use.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface TaskContinuation<T> extends Continuation<T> {
}
