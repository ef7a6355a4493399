/*
 * Attaches or reuses an RxPermissionsFragment tagged "RxPermissions" on the activity's framework
 * FragmentManager. It checks single permissions and starts requests as an RxJava Observable. A
 * request wraps the shared LOCK object in a one-item Observable and hands it, with the permission
 * names, to e_2; whatever source comes back is adapted to an Observable.
 */
package permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;
import com.tbruyelle.rxpermissions2.e_2;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableFromUnsafeSource;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class PermissionHelper {
    public RxPermissionsFragment fragment;
    public static final Object LOCK = new Object();

    public PermissionHelper(@NonNull Activity activity) {
        this.fragment = (RxPermissionsFragment)activity.getFragmentManager().findFragmentByTag("RxPermissions");
        if (this.fragment == null) {
            this.fragment = new RxPermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The fragment is added without a container view, and commitAllowingStateLoss lets
            // this run even after the activity state is saved.
            fragmentManager.beginTransaction().add(this.fragment, "RxPermissions").commitAllowingStateLoss();
            // Runs the add at once, so a helper created right after finds the fragment by tag
            // instead of adding a second one.
            fragmentManager.executePendingTransactions();
        }

    }

    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install, so true is returned without a check;
        // otherwise the fragment must already be attached to an activity.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    //请求权限
    public Observable<Permission> request(String... permissions) {
        ObservableJust pDObservable = new ObservableJust<>(LOCK);
        ObservableSource rxObservable = new e_2(this, permissions).a(pDObservable);
        Objects.requireNonNull(rxObservable, "source is null");
        // A source that is already an Observable is returned as is; any other source is wrapped
        // without further conversion.
        return rxObservable instanceof Observable ? (Observable) rxObservable : new ObservableFromUnsafeSource<>(rxObservable);
    }
}
