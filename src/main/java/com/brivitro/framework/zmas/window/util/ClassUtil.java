/*
 * Collects fully qualified class names under a package. It first lists every class in the
 * installed APK's dex through DexFile and keeps names that start with the package name. Only when
 * that yields nothing does it scan the class loader's resources for the package directory, whether
 * in a folder or a jar. Errors in either step are swallowed, so the result can be empty but never
 * null.
 */
package com.brivitro.framework.zmas.window.util;

import android.content.Context;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * 找出某个包下的所有类名：先读应用 APK 的 dex，读不到时（如在 JVM 上运行）从类加载器的类路径中查找
 */
public class ClassUtil {

    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> classNames = new HashSet<>();
        try {
            DexFile dexFile = new DexFile(context.getApplicationInfo().sourceDir);
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String className = entries.nextElement();
                // A plain prefix test, so it also keeps subpackages and any package whose name
                // merely begins with the same text: "com.a" matches "com.ab.X".
                if (className.startsWith(packageName)) {
                    classNames.add(className);
                }
            }
            dexFile.close();
        } catch (Throwable ignored) {
            // no dex to read
        }
        // The class-path scan runs only when the dex gave no names, including when DexFile failed.
        if (classNames.isEmpty()) {
            classNames.addAll(fromClassPath(ClassUtil.class.getClassLoader(), packageName));
        }
        return classNames;
    }

    private static Set<String> fromClassPath(ClassLoader loader, String packageName) {
        Set<String> classNames = new HashSet<>();
        // For example, "com.a.b" becomes "com/a/b", the form used for the resource lookup and for
        // jar entry names.
        String path = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // Lists only the directory's own files, so subpackages are skipped here,
                    // unlike in the dex step. Nested classes keep their $ names.
                    File[] files = new File(url.toURI()).listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile() && file.getName().endsWith(".class")) {
                                // Strips the 6-character ".class" suffix: "Foo.class" becomes
                                // packageName + ".Foo".
                                classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                            }
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        JarFile jar = ((JarURLConnection) connection).getJarFile();
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String name = entries.nextElement().getName();
                            // Keeps only entries directly in the package, with no further "/"
                            // after the path and its slash. For path com/a, "com/a/X.class" passes
                            // and "com/a/b/Y.class" does not.
                            if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                                classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // nothing found
        }
        return classNames;
    }
}
