/*
 * Renders bytes as hex text and produces MD5 digests in that form.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HexDigestUtils {

    public static String toHexString(byte[] b, String separator, boolean uppercase ) {
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            // Masking with 0xFF stops sign extension: byte -1 gives "ff", not "ffffffff".
            String s = Integer.toHexString(aB & 0xFF);
            if (uppercase) {
                s = s.toUpperCase();
            }
            if (s.length() == 1) {
                sb.append("0");
            }
            // The separator follows every byte, the last included: {1, 2} with ":" gives "01:02:";
            // an empty array gives "".
            sb.append(s).append(separator);
        }
        return sb.toString();
    }

    public static String digestToHex(byte[] data, boolean uppercase) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.reset();
            digest.update(data);
            // MD5 yields 16 bytes, so the result is 32 hex characters.
            return toHexString(digest.digest(), "", uppercase);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

}
