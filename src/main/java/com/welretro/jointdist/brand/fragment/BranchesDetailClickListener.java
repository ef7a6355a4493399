/*
 * A single shared click listener whose handler reads BranchesDetailInfoFragment's static
 * initialFlag and the clicked view's id.
 */
package com.welretro.jointdist.brand.fragment;

import android.view.View;

public final class BranchesDetailClickListener implements View.OnClickListener {
  public static final BranchesDetailClickListener INSTANCE = new BranchesDetailClickListener();

  @Override
  public final void onClick(View view) {
    int flag = BranchesDetailInfoFragment.initialFlag;
    view.getId();
  }
}
