/*
 * Hands ContextHolder the application context taken from whatever Context the caller passes.
 */
package unnamed;

import android.content.Context;

public class AppContextInit {

    /**
     * 使用 Application Context 进行初始化
     */
    public static void init(Context context) {
        ContextHolder.init(context.getApplicationContext());
    }
}
