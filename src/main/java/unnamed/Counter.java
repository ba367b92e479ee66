/*
 * A readable count with a reset; implementations define what reset restores.
 */
package unnamed;

public interface Counter {
    void reset();

    int getCount();
}
