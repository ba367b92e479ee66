package unnamed;

import android.content.Context;

/** Holds the application context handed in at start. */
public class ContextHolder {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
