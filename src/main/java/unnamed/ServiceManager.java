package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Service registry: the SDKs register their service implementations here, the app looks them up by type.
 */
public class ServiceManager {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
