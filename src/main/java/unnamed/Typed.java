/*
 * A Node that reports a non-null NodeType and whether it is valid.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Typed extends Node {

    @NotNull
    NodeType getType();

    boolean isValid();
}
