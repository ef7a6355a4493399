/*
 * Declares two callbacks, onEnter and onLeave, each given an Activity.
 */
package com.brivitro.framework.zmas.window.api.cat;

import android.app.Activity;

public interface ActivityCatListener {

    void onEnter(Activity activity);

    void onLeave(Activity activity);

}
