/*
 * Immutable value describing one runtime permission result: its name, whether it was granted, and
 * whether a rationale should be shown, with equals and hashCode based on all three. The list
 * constructor merges several results into one by running synchronous RxJava pipelines and blocking
 * on each. The name is collected into a StringBuilder from the mapped elements, granted is true
 * only if every element passes its predicate, and shouldShowRationale is true if any element
 * passes its own.
 */
package permission;

import com.tbruyelle.rxpermissions2.a_2;
import com.tbruyelle.rxpermissions2.b_2;
import com.tbruyelle.rxpermissions2.c_2;
import com.tbruyelle.rxpermissions2.d_2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableAllSingle;
import io.reactivex.internal.operators.observable.ObservableAnySingle;
import io.reactivex.internal.operators.observable.ObservableCollectSingle;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.List;

public class Permission
{
    /**
     * Name of the permission.
     */
    public final String name;
    /**
     * Indicates if the permission has been granted.
     */
    public final boolean granted;
    /**
     * Indicates if a rationale should be shown before requesting the permission.
     */
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale)
    {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override public boolean equals(Object o)
    {
        // Requires the exact same class, so a subclass instance never equals a Permission, and all
        // three fields must match.
        if (this == o) return true;
        if (o == null || Permission.class != o.getClass()) return false;
        Permission that = (Permission) o;
        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        return name.equals(that.name);
    }

    @Override public int hashCode()
    {
        // Combines the name hash with both flags using the factor 31, so equal objects get equal
        // hashes as equals demands.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override public String toString()
    {
        // The rationale flag is labelled shouldShowRequestPermissionRationale here, not by its
        // field name.
        return "Permission{"
                + "name='" + name + '\''
                + ", granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRationale
                + '}';
    }
    public Permission(List<Permission> permissions)
    {
        name = new ObservableCollectSingle<>(
                new ObservableMap<>(new ObservableFromIterable<>(permissions), new b_2(this)),
                Functions.justCallable(new StringBuilder()),
                new a_2(this))
                .blockingGet()
                .toString();
        // All over an empty list yields true, so granted is true when no permissions are given.
        granted = new ObservableAllSingle<>(
                new ObservableFromIterable<>(permissions), new c_2(this)).blockingGet();
        // Any over an empty list yields false, and it stops at the first element that passes.
        shouldShowRationale = new ObservableAnySingle<>(
                new ObservableFromIterable<>(permissions), new d_2(this)).blockingGet();
    }
}
