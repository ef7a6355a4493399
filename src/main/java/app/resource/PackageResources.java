/*
 * Abstract reader for local package resources, with a cache of one instance per package name.
 * getInstance creates a PackageResourcesImpl on first use under a shared lock. Later calls for the
 * same package return that same instance.
 */
package app.resource;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import resources.PackageResourcesImpl;

/**
 * 包资源读取本地资源
 */
public abstract class PackageResources {

    public static final Map<String, PackageResources> instances = new HashMap<>();

    public static final Object lock = new Object();

    public static PackageResources getInstance(Context context) {
        // The application context is used when it is non-null. Otherwise the caller's own context
        // is kept.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        final String packageName = context.getPackageName();
        PackageResources instance;
        synchronized (lock) {
            instance = instances.get(packageName);
            if (instance == null) {
                instance = new PackageResourcesImpl(context, packageName);
                instances.put(packageName, instance);
            }
        }
        return instance;
    }

    public abstract void load(InputStream inputStream);

    public abstract String readText(String resName);
}
