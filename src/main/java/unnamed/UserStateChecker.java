package unnamed;

/**
 * {@link AppState} under the web page's name ({@code isRestricted}).
 */
public class UserStateChecker extends AppState {
}
