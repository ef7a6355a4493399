/*
 * A members-injection hook: passing the activity fills its injected fields from the component that
 * implements the interface.
 */
package common;

import com.welretro.jointdist.role_manage.RoleInfoActivity;

/**
 * Injects the staff (role) activity; the activity component implements it.
 */
public interface CommonInjector {
    void injectRoleInfoActivity(RoleInfoActivity activity);
}
