package unnamed;

/**
 * {@link FlagStore} under the name the VIP splash uses.
 */
public class KvStore extends FlagStore {
}
