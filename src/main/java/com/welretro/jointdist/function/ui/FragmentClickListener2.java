/*
 * Click listener shared by two fragments: each constructor stores its fragment with a kind, and
 * onClick uses the kind to cast back and call saveConfig or submit.
 */
package com.welretro.jointdist.function.ui;

import android.view.View;

public final class FragmentClickListener2 implements View.OnClickListener {
  // 0 dispatches to SendSomeElseFragment, any other value to UploadTimeSettingFragment
  public final int kind;

  /**
   * Typed Object so either fragment fits; kind, fixed alongside it, keeps the cast in onClick
   * matching.
   */
  public final Object fragment;

  public FragmentClickListener2(SendSomeElseFragment fragment) {
    this.kind = 0;
    this.fragment = fragment;
  }

  public FragmentClickListener2(UploadTimeSettingFragment fragment) {
    this.kind = 1;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        ((SendSomeElseFragment) fragment).saveConfig();
        break;
      }
      default: {
        ((UploadTimeSettingFragment) fragment).submit();
        break;
      }
    }
  }
}
