/*
 * Stateless switch listener that plays the open-lock clip only when the switch turns on. Turning
 * the switch off plays nothing.
 */
package com.welretro.jointdist.scan;

import android.widget.CompoundButton;

public final class MergedLockSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * A single shared instance is enough because the listener holds no state.
     */
    public static final MergedLockSwitchListener INSTANCE = new MergedLockSwitchListener();

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.express_open_lock);
        }
    }
}
