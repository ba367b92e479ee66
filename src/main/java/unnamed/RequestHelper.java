/*
 * One shared ConfigRequester whose fetchVipToken just runs the inherited request with the given
 * success and failure callbacks.
 */
package unnamed;

/**
 * {@link ConfigRequester} under the VIP splash's name.
 */
public class RequestHelper extends ConfigRequester {

    private static final RequestHelper INSTANCE = new RequestHelper();

    public static RequestHelper getInstance() {
        return INSTANCE;
    }

    public void fetchVipToken(Success success, Failure failure) {
        request(success, failure);
    }
}
