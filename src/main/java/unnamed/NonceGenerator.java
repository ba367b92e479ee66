package unnamed;

import java.util.UUID;

/** A fresh random nonce for each signed request. */
public class NonceGenerator {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
