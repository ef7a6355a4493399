/*
 * A stateless singleton observer that stores each value it receives through SpUtils under the key
 * "can_dai_pai", replacing the previous one; an emitted value that is not a CanDaiPaiResBean makes
 * the cast throw ClassCastException.
 */
package com.welretro.jointdist.main.ui;

import androidx.lifecycle.Observer;

import com.welretro.common.bean.CanDaiPaiResBean;
import com.welretro.lib_base.utils.SpUtils;

public final class CanDaiPaiObserver implements Observer {
    public static final CanDaiPaiObserver INSTANCE;

    // Saves each emitted result under "can_dai_pai".
    @Override
    public final void onChanged(Object object) {
        CanDaiPaiResBean canDaiPaiResBean = (CanDaiPaiResBean) object;
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        SpUtils.INSTANCE.put("can_dai_pai", canDaiPaiResBean);
    }

    static {
        CanDaiPaiObserver canDaiPaiObserver;
        INSTANCE = canDaiPaiObserver = new CanDaiPaiObserver();
    }

}
