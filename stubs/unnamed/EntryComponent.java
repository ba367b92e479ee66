package unnamed;

/**
 * Stand-in for the ad framework's entry component, which the app names in its setup (the framework cannot
 * be had here): only its class is used.
 */
public class EntryComponent {
}
