package unnamed;

/** {@link AdStatistics} under the name the splash view uses. */
public class AdParams extends AdStatistics {
}
