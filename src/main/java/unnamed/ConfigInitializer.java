/*
 * Deprecated contract for initializing setup from an Android Context and an AppConfig.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface ConfigInitializer {

    void init(@NonNull Context context, @NonNull AppConfig appConfig);

}
