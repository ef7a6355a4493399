/*
 * Injection hook: Hilt_RoleInfoFragment casts its component to this and calls inject once.
 */
package com.welretro.jointdist.role_manage.fragment;

public interface RoleInfoFragmentInjector {
  void inject(RoleInfoFragment roleInfoFragment);
}
