/*
 * Lets the Hilt component inject members into a CustomLabelManageFragment.
 */
package com.welretro.jointdist.template_manage.ui;

public interface CustomLabelManageFragmentInjector {
  void injectCustomLabelManageFragment(CustomLabelManageFragment customLabelManageFragment);
}
