package unnamed;

/** The statistics used when the ad SDK names no third-party one. */
public class DefaultStatistics implements ThirdPartyStatistics {
}
