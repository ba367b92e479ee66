package unnamed;

/** {@link AdErrorInfo} under the name the web page, the feed guide and the ad manager use. */
public class AdError extends AdErrorInfo {
    public AdError(int code, String message) {
        super(code, message);
    }
}
