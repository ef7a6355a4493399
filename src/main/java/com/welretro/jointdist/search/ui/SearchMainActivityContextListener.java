/*
 * Injects SearchMainActivity's members the first time a context becomes available, using the
 * activity's injected flag so that later callbacks do nothing.
 */
package com.welretro.jointdist.search.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SearchMainActivityContextListener implements OnContextAvailableListener {
  public final Hilt_SearchMainActivity activity;

  public SearchMainActivityContextListener(Hilt_SearchMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before the component call, so a repeated callback does nothing, even one
      // that arrives during injection.
      activity.injected = true;
      ((SearchMainActivityInjector) activity.generatedComponent()).injectSearchMainActivity((SearchMainActivity) activity);
    }
  }
}
