/*
 * Lets the Hilt component inject members into a TemplateManageFragment.
 */
package com.welretro.jointdist.template_manage.ui;

public interface TemplateManageFragmentInjector {
  void injectTemplateManageFragment(TemplateManageFragment templateManageFragment);
}
