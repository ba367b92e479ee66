package unnamed;

/** {@link AdStatistics} under the name the feed-ad guide uses. */
public class AdReporter extends AdStatistics {
}
