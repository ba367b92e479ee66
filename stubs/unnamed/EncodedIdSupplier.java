package unnamed;

import androidx.annotation.NonNull;

/** Stand-in for the third-party SDK's encoded-id callback (not the real SDK). */
public interface EncodedIdSupplier {
    @NonNull
    String get();
}
