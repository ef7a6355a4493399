/*
 * Stand-in for com.tbruyelle.rxpermissions2.Permission (RxPermissions is not served): the outcome
 * of a runtime permission request.
 */
package permission;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
