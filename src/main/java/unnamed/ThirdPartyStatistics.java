package unnamed;

/** A third-party statistics implementation (StatisticsProvider picks one; a public no-arg constructor each). */
public interface ThirdPartyStatistics {
}
