/*
 * Resolves a name to a class name by calling, through reflection, a one-String method on the
 * lookup class named in the app config. createIntent turns that class name into an explicit Intent
 * for the app's own package. Results pass through the static classCache, which every call shares.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ReflectiveRouter {

    /**
     * Maps a looked-up name to its class name; only non-empty results are stored, so failed names
     * are retried on every call.
     */
    public static HashMap<String, String> classCache = new HashMap<>();

    /**
     * 通过配置的查找类反射解析类名，成功结果会被缓存，失败返回空字符串
     */
    public static String invokeLookup(String found) {

        if (classCache.containsKey(found)) {
            return classCache.get(found);
        }
        String path = AppConfigHolder.getInstance().getConfig().getLookupClassName();
        try {
            Class<?> lookup = Class.forName(path);
            Method getRouter = lookup.getMethod(StringDecoder.decode(""), String.class);
            // On each cache miss a new lookup instance is made through its no-argument
            // constructor.
            Object lookupInstance = lookup.newInstance();

            String routerClass = (String) getRouter.invoke(lookupInstance, found);
            // A null or empty result falls through to the empty-string return without being
            // cached.
            if (!TextUtils.isEmpty(routerClass)) {
                classCache.put(found, routerClass);

                return routerClass;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        return "";
    }

    /**
     * 根据指定名称查找类名并创建该类的Intent实例，找不到时返回null
     */
    public static Intent createIntent(Context context, String name) {
        Intent intent = null;
        String handler = invokeLookup(name);
        // The handler must be a class inside this app's package; an empty lookup leaves the Intent
        // null.
        if (!TextUtils.isEmpty(handler)) {
            intent = new Intent();
            intent.setClassName(context.getPackageName(), handler);
        }
        return intent;
    }


}
