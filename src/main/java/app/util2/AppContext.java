/*
 * Keeps the process-wide Application in a static field and offers lookups against it: colors,
 * strings, the package name and version name, plus hiding the soft keyboard for an activity. init
 * must run before the other calls here except hideKeyboard, because those dereference the stored
 * application, and the other util2 classes read the same field directly.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 与java业务无关工具方法
 */
public class AppContext {

    public static Application application;

    public static Application getApplication() {
        return application;
    }



    public static void init(Application app){
        // Only the first call takes effect; later calls are ignored, so the stored application
        // never changes once set.
        if(application==null)application=app;
    }


    public static int getColorById(@ColorRes int resId) {
        try {
            return ContextCompat.getColor(application, resId);
        } catch (Throwable e) {
            // Any failure, such as an unknown resource id, is logged and gives 0, which callers
            // cannot tell apart from a fully transparent color.
            Log.e("color", "Error get color:" + resId);
            return 0;
        }
    }


    public static String getPackageName() { return application.getPackageName(); }


    public static String getStringById(int addFriend) {
        try {
            return application.getString(addFriend);
        } catch (Throwable e) {
            // Failure returns a readable placeholder instead of throwing, e.g. id 42 gives "Error
            // get str:42".
            return "Error get str:" + addFriend;
        }
    }


    public static String getVersionName() {
        // This default survives only when the package lookup throws NameNotFoundException.
        String name = "1.0.0";
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }


    public static void hideKeyboard(Activity activity) {
        View keyView = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (keyView != null) {
            InputMethodManager binder = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            binder.hideSoftInputFromWindow(keyView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }





}
