package app.picker2;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import permission.Permission;
import permission.PermissionHelper;

public class PermissionRequester {
    public static PermissionRequester instance = new PermissionRequester();

    /**
     * The listener gets one call per permission result with its granted flag.
     */
    public void requestPermissions(Activity activity, PermissionResultListener listener, String... permissions){
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        permissionHelper.request(permissions).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Each emitted value must be a Permission.
                Permission permission = (Permission) o;
                listener.onPermissionResult(permission.granted);
            }
        });
    }

    /**
     * Callback with the grant result of a single permission.
     */
    public interface PermissionResultListener{
        void onPermissionResult(boolean hasPermission);
    }
}
