/*
 * Collects fully qualified class names under a package prefix. It first opens each installed APK
 * path, base and splits, as a dex file and keeps entries that start with the package name and a
 * dot, which takes in subpackages too. Only when that finds nothing does it walk the class
 * loader's resources for the package directory, and there it takes only direct members. Everything
 * goes into one HashSet, so a name found twice appears once.
 */
package com.brivitro.router.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Finds the classes of one package: in the app's dex files on a device, else on the class path.
 */
public class ClassUtil {

    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        for (String path : sourcePaths(context)) {
            try {
                // A failure on one path is swallowed so the remaining paths are still scanned.
                DexFile dexFile = new DexFile(path);
                Enumeration<String> entries = dexFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement();
                    if (name.startsWith(packageName + ".")) {
                        classNames.add(name);
                    }
                }
                dexFile.close();
            } catch (Throwable ignored) {
                // not a dex container here
            }
        }
        // An empty dex result, whether from no paths or no matches, starts the class-path walk,
        // and that walk's IOException is the only exception this method lets out.
        if (classNames.isEmpty()) {
            scanClassPath(ClassUtil.class.getClassLoader(), packageName, classNames);
        }
        return classNames;
    }

    private static List<String> sourcePaths(Context context) {
        List<String> paths = new ArrayList<>();
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null) return paths;
        // Only paths that exist as regular files are kept, so a missing sourceDir, or one that is
        // a directory, is skipped.
        if (info.sourceDir != null && new File(info.sourceDir).isFile()) paths.add(info.sourceDir);
        if (info.splitSourceDirs != null) {
            for (String split : info.splitSourceDirs) {
                if (split != null && new File(split).isFile()) paths.add(split);
            }
        }
        return paths;
    }

    private static void scanClassPath(ClassLoader loader, String packageName, Set<String> out) throws IOException {
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path is percent-decoded so that directories whose names hold escaped
                // characters, such as spaces, resolve. Subdirectories are listed too, but addClass
                // drops them because they lack the .class suffix.
                File[] files = new File(URLDecoder.decode(url.getFile(), "UTF-8")).listFiles();
                if (files == null) continue;
                for (File file : files) {
                    addClass(packageName + "." + file.getName(), out);
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Keeps only entries that sit directly in the package directory. For dir a/b,
                    // a/b/C.class passes, while a/b/c/D.class fails because another slash follows
                    // the prefix.
                    if (name.startsWith(dir + "/") && name.indexOf('/', dir.length() + 1) < 0) {
                        addClass(name.replace('/', '.'), out);
                    }
                }
            }
        }
    }

    /** Anonymous inner classes ($1) of the tables are skipped. */
    private static void addClass(String fileName, Set<String> out) {
        // Names that don't end in .class, such as directories and resources, are ignored.
        if (!fileName.endsWith(".class")) return;
        String name = fileName.substring(0, fileName.length() - ".class".length());
        String simple = name.substring(name.lastIndexOf('.') + 1);
        // Drops simple names that end in a dollar sign and digits after a non-dollar character.
        // For example, Table$1 and Outer$Inner$2 are skipped, while Table and Table$Inner are
        // kept.
        if (simple.matches(".*[^$]\\$[0-9]+$")) return;
        out.add(name);
    }
}
