package unnamed;

/**
 * {@link PrivacyResultCallback} under the VIP splash's name.
 */
public interface PrivacyResult extends PrivacyResultCallback {
}
