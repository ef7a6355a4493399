/*
 * Contract for injecting dependencies into a RoleInfoActivity instance.
 */
package app.role;

import com.welretro.jointdist.role_manage.RoleInfoActivity;

public interface RoleInfoInjector {


    void injectRoleInfoActivity(RoleInfoActivity roleInfoActivity);
}
