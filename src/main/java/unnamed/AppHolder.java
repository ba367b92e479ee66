package unnamed;

import com.lorvaria.base.CommonApp;

/**
 * The scan's name for {@link CommonApp}, the process-wide holder of the app context.
 */
public class AppHolder {

    public static CommonApp getInstance() {
        return CommonApp.getInstance();
    }
}
