package unnamed;

/**
 * The scanner's name for {@link AppBootstrap}.
 */
public class Bootstrap extends AppBootstrap {
}
