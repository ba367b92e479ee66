package unnamed;

import androidx.annotation.NonNull;

/** Stand-in for the third-party SDK's device-id callback (not the real SDK). */
public interface DeviceIdSupplier {
    @NonNull
    String get();
}
