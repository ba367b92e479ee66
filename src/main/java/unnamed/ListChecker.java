/*
 * Null-tolerant emptiness check: a null collection counts as empty.
 */
package unnamed;

import java.util.Collection;

public class ListChecker {

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
