package unnamed;

/** The ad framework's config handed to each adapter (the adapters here read nothing from it). Also named AdConfig2. */
public class AdConfig {
}
