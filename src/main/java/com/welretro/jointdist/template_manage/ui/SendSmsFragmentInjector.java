/*
 * Lets the Hilt component inject members into a SendSmsFragment.
 */
package com.welretro.jointdist.template_manage.ui;

public interface SendSmsFragmentInjector {
  void injectSendSmsFragment(SendSmsFragment sendSmsFragment);
}
