package com.meldaria.gtsenthra.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * On a device ARouter lists its generated route classes from the APK's dex files; under Robolectric
 * there is no dex, so this shadow lists the package from the test class path (class folders and jars).
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/') + "/";
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                File[] classes = new File(file, path).listFiles();
                if (classes == null) continue;
                for (File c : classes) {
                    if (c.getName().endsWith(".class")) names.add(packageName + "." + c.getName().replace(".class", ""));
                }
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(path) && name.endsWith(".class") && name.indexOf('/', path.length()) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                } catch (Exception ignored) {
                    // not a readable jar: nothing of ARouter's in it
                }
            }
        }
        return names;
    }
}
