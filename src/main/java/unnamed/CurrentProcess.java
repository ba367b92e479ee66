package unnamed;

import com.lorvaria.base.CommonApp;

/**
 * {@link ProcessUtils} for the app's own context.
 */
public class CurrentProcess {

    public static String getName() {
        return ProcessUtils.getProcessName(CommonApp.getInstance().getContext());
    }
}
