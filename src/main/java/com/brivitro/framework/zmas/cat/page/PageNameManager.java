/*
 * Resolves a display name, module id and data type for a page object from two sources:
 * per-instance values set through updatePage, and class-level values read from @PageName
 * annotations. init starts a background thread that lists the app's dex classes, skips library and
 * inner classes, and records each annotated class by name. Lookups check the instance entry first,
 * then the class entry, and getPageName finally falls back to the class name. Until the scan
 * finishes, class-level lookups find nothing and take their fallbacks.
 */
package com.brivitro.framework.zmas.cat.page;

import android.app.Application;
import android.text.TextUtils;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;

import dalvik.system.DexFile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Runnable so init can hand itself to a new thread; run holds the scan.
 */
public class PageNameManager implements Runnable {

    public final static String PAGE_NAME = "PAGE_NAME";
    public final static String MODULE_ID = "MODULE_ID";
    public final static String PAGE_DATA_TYPE = "PAGE_DATA_TYPE";
    /**
     * Class-level entries keyed by fully qualified class name, filled by run; only non-empty
     * annotation values are stored.
     */
    private final Map<String, Map<String, String>> map = new HashMap<>();
    /**
     * Per-instance overrides keyed by the page object itself and held until remove; an entry here
     * shadows the class entry for that object.
     */
    private final Map<Object, Map<String, String>> updateMap = new HashMap<>();
    private static PageNameManager instance;

    public static PageNameManager getInstance() {
        if (instance == null) {
            instance = new PageNameManager();
        }
        return instance;
    }

    private PageNameManager() {
    }

    /**
     * 获取指定类名的注解信息副本
     */
    private Map<String, String> get(String className) {
        Map<String, String> result = new HashMap<>();
        if (!TextUtils.isEmpty(className)) {
            if (map.containsKey(className)) {
                Map<String, String> temp = map.get(className);
                if (temp != null) {
                    result.putAll(temp);
                }
            }
        }
        return result;
    }

    private void put(String className, String pageName, String moduleId) {
        // An annotation with both values empty still gets an entry, just an empty one, which
        // lookups treat as having no values.
        if (!TextUtils.isEmpty(className)) {
            Map<String, String> temp = new HashMap<>();
            if (!TextUtils.isEmpty(pageName)) {
                temp.put(PAGE_NAME, pageName);
            }
            if (!TextUtils.isEmpty(moduleId)) {
                temp.put(MODULE_ID, moduleId);
            }
            map.put(className, temp);
        }
    }

    /**
     * 使用用户自定义被PageName注解修饰类的名字
     *
     * @param className 类名
     * @param name      默认名字
     */
    public String getAliasName(String className, String name) {
        // Returns the annotation name only when the class entry has a non-empty one, otherwise the
        // default: getAliasName("a.B", "Home") gives "Home" when a.B is not annotated.
        if (map.containsKey(className)) {
            Map<String, String> values = map.get(className);
            if (values != null && values.containsKey(PAGE_NAME)) {
                String value = values.get(PAGE_NAME);
                return TextUtils.isEmpty(value) ? name : value;
            }
        }
        return name;
    }

    /**
     * 获取页面所属模块
     */
    @SuppressWarnings("all")
    public String getModuleId(Object target) {
        String moduleId = null;
        String tempName;
        if (target != null) {
            // A non-empty instance module id wins; a null or empty one falls through to the class
            // entry below.
            if (updateMap.containsKey(target)) {
                Map<String, String> values = updateMap.get(target);
                if (values != null) {
                    moduleId = values.get(MODULE_ID);
                }
            }
            tempName = target.getClass().getName();
            if (TextUtils.isEmpty(moduleId)) {
                if (map.containsKey(tempName)) {
                    Map<String, String> values = map.get(tempName);
                    // The class entry's module id is read only when that entry also holds a page
                    // name, so an annotation with a moduleId but no name yields null here.
                    if (values != null && values.containsKey(PAGE_NAME)) {
                        moduleId = values.get(MODULE_ID);
                    }
                }
            }
        }
        return moduleId;
    }

    /**
     * 获取页面dataType
     */
    @SuppressWarnings("all")
    public String getPageDateType(Object target) {
        // Same lookup order as getModuleId, but the class entry is checked for the data-type key
        // itself; null when neither source has one.
        String moduleId = null;
        String tempName;
        if (target != null) {
            if (updateMap.containsKey(target)) {
                Map<String, String> values = updateMap.get(target);
                if (values != null) {
                    moduleId = values.get(PAGE_DATA_TYPE);
                }
            }
            tempName = target.getClass().getName();

            if (TextUtils.isEmpty(moduleId)) {
                if (map.containsKey(tempName)) {
                    Map<String, String> values = map.get(tempName);
                    if (values != null && values.containsKey(PAGE_DATA_TYPE)) {
                        moduleId = values.get(PAGE_DATA_TYPE);
                    }
                }
            }
        }
        return moduleId;
    }

    /**
     * 获取页面名称
     */
    @SuppressWarnings("all")
    public String getPageName(Object target) {
        // Resolves instance name, then annotation name, then class name; a null target gives null.
        String tempName = null;
        if (target != null) {
            String className = target.getClass().getName();
            // An instance entry takes over completely even when its name is null: after
            // updatePage(page, null, "m1", null) this returns the class name, not the annotation
            // name.
            if (updateMap.containsKey(target)) {
                Map<String, String> values = updateMap.get(target);
                if (values == null) {
                    return className;
                }
                String name = values.get(PAGE_NAME);
                if (TextUtils.isEmpty(name)) {
                    tempName = className;
                } else {
                    tempName = name;
                }
            } else {
                // Unannotated classes, and every class before the scan finishes, fall back to the
                // fully qualified class name.
                if (!map.containsKey(className)) {
                    return className;
                }
                Map<String, String> values = map.get(className);
                if (values == null ||
                        !values.containsKey(PAGE_NAME)) {
                    tempName = className;
                } else {
                    String name = values.get(PAGE_NAME);
                    if (TextUtils.isEmpty(name)) {
                        tempName = className;
                    } else {
                        tempName = name;
                    }
                }
            }
        }
        return tempName;
    }

    /**
     * 初始化
     */
    public void init() {
        // Returns at once; each call starts a new scan thread, so a second init scans again and
        // rewrites the same entries.
        new Thread(this).start();
    }

    /**
     * 获取程序所有类名
     *
     * @return 类名集合
     */
    private List<String> getAllClassName() {
        // Returns an empty list if the application is not yet known or reading the package fails.
        List<String> className = new ArrayList<>();
        Application app = ApplicationManager.getInstance().getApplication();
        if (app == null) {
            return className;
        }
        try {
            DexFile dexFile = new DexFile(app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).sourceDir);
            Enumeration<String> enumeration = dexFile.entries();
            while (enumeration.hasMoreElements()) {
                String name = enumeration.nextElement();
                // Matches substrings anywhere in the name, not package prefixes: any app class
                // whose name contains "android", "kotlin" or "$" is skipped too, so
                // com.app.ui.MainActivity is kept but com.app.ui.MainActivity$1 and
                // com.app.android.Home are not.
                if (name.contains("com.google")
                        || name.contains("android.support")
                        || name.contains("javassist.bytecode")
                        || name.contains("android")
                        || name.contains("androidx")
                        || name.contains("com.blankj")
                        || name.contains("javassist")
                        || name.contains("kotlin")
                        || name.contains("$")
                        || name.contains("org.reflections")
                        || name.contains("org.intellij")
                        || name.contains("org.jetbrains")
                        || name.contains("org.jacoco")
                        || name.contains("com.facebook")
                        || name.contains("com.networkbench")
                        || name.contains("com.squareup")
                        || name.contains("com.alibaba")
                        || name.contains("com.huawei")
                        || name.contains("org.apache")) {
                    continue;
                }
                className.add(name);
            }
        } catch (Exception e) {
            LogPrintUtil.e("Lego_ZMAS_ZCat", "GetAllClassName:" + e.getMessage());
        }
        return className;
    }

    public void remove(Object clazz) {
        // Drops only the instance override; the class entry from the annotation stays.
        if (clazz != null) {
            updateMap.remove(clazz);
        }
    }

    @Override
    public void run() {
        List<String> tempList = getAllClassName();
        for (String className : tempList) {

            try {
                // Loads with initialize set to false so static initializers of scanned classes do
                // not run; a class that fails to load is logged by the catch and skipped.
                PageName annotation = Class.forName(className, false, this.getClass().getClassLoader()).getAnnotation(PageName.class);
                if (annotation == null) {
                    continue;
                }
                String name = annotation.name();
                String moduleId = annotation.moduleId();
                put(className, name, moduleId);
                LogPrintUtil.d("Lego_ZMAS_ZCat", "PutPageName:className=" + className + ",name=" + name + ",moduleId=" + moduleId);
            } catch (Throwable tr) {
                LogPrintUtil.e("Lego_ZMAS_ZCat", "ScanAnnotationClass:" + tr.getMessage());
            }
        }
    }

    /**
     * 更新页面信息
     *
     * @param target       页面对象
     * @param pageName     页面名称
     * @param moduleId     所属业务模块
     * @param pageDataType 页面dataType
     */
    @SuppressWarnings("all")
    public void updatePage(Object target, String pageName, String moduleId, String pageDataType) {
        // All three values are stored even when null, and the new entry replaces the target's
        // earlier one as a whole, so a later call passing null for moduleId clears it.
        if (target != null) {
            Map<String, String> temp = new HashMap<>();
            temp.put(PAGE_NAME, pageName);
            temp.put(MODULE_ID, moduleId);
            temp.put(PAGE_DATA_TYPE, pageDataType);
            updateMap.put(target, temp);
        }
    }
}
