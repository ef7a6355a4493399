/*
 * Requests several runtime permissions in one go and answers with a single yes or no. The answers
 * are collected into a list of the same length as the request, folded into one Permission, and its
 * granted flag goes to the listener.
 */
package app.picker2;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import permission.Permission;
import permission.PermissionHelper;

public class PermissionRequester {
    /**
     * Created eagerly when the class loads, so there is no lazy-creation check.
     */
    public static PermissionRequester instance = new PermissionRequester();

    /**
     * The listener gets one call: the answers of all the permissions merged into one (granted
     * when every one is).
     */
    public void requestPermissions(Activity activity, PermissionResultListener listener, String... permissions){
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        // buffer(permissions.length) holds back all answers until one has arrived for each
        // permission. An empty permissions array gives a count of zero, which buffer does not
        // accept.
        permissionHelper.request(permissions).buffer(permissions.length).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Permission permission = new Permission((java.util.List<Permission>) o);
                listener.onPermissionResult(permission.granted);
            }
        });
    }

    public interface PermissionResultListener{
        void onPermissionResult(boolean hasPermission);
    }
}
