package unnamed;

import android.content.Intent;

/** Starts activities from the application context (the intent carries FLAG_ACTIVITY_NEW_TASK). */
public class IntentLauncher {

    public static void startActivity(Intent intent) {
        AppContext.getContext().startActivity(intent);
    }
}
