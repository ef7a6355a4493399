/*
 * Declares one callback that receives a window type together with a monitor entry from
 * ZMASCatBean.
 */
package com.brivitro.framework.zmas.window.api.cat;

import com.brivitro.framework.zmas.window.api.request.ZMASCatBean;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;

public interface WindowCatListener {

    void onMonitor(ZMASWindowType windowType, ZMASCatBean.Monitor monitor);


}
