package app.util;

/** The answer of the page's canUsePermission call: the permission state code. */
public class PermissionStatus {
    public final int status;

    public PermissionStatus(int status) {
        this.status = status;
    }
}
