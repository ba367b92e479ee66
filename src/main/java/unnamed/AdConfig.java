package unnamed;

/** The ad framework's config handed to each adapter (the adapters here read nothing from it). */
public class AdConfig {
}
