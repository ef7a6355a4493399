/*
 * Plays the open-lock clip when a switch turns on and does nothing when it turns off. Holding no
 * state, one instance is shared.
 */
package com.welretro.jointdist.scan;

import android.widget.CompoundButton;

public final class ScanLockSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public static final ScanLockSwitchListener INSTANCE = new ScanLockSwitchListener();

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.express_open_lock);
        }
    }
}
