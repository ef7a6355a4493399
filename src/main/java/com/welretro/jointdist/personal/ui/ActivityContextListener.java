/*
 * Injects the activity's members the first time its context becomes available, using the
 * activity's injected flag so later callbacks do nothing.
 */
package com.welretro.jointdist.personal.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the {@link PersonalMainActivity} once, as soon as its context is available. */
public class ActivityContextListener implements OnContextAvailableListener {

  public ActivityContextListener(Hilt_PersonalMainActivity hiltActivity) {
    this.hiltActivity = hiltActivity;
  }

  public final Hilt_PersonalMainActivity hiltActivity;

  @Override
  public void onContextAvailable(Context context) {
     // Flag is set before the inject call, so a repeated or nested callback will not inject a
     // second time.
     if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((PersonalMainActivityInjector) hiltActivity.generatedComponent()).injectPersonalMainActivity((PersonalMainActivity) hiltActivity);
        }
  }
}
