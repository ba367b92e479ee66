package unnamed;

/**
 * {@link SwitchRequester} under the VIP splash's name.
 */
public class SchemeHandler extends SwitchRequester {

    private static final SchemeHandler INSTANCE = new SchemeHandler();

    public static SchemeHandler getInstance() {
        return INSTANCE;
    }

    public void load(Callback callback) {
        request(callback);
    }
}
