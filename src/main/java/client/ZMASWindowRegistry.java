/*
 * Answers the window container protocol with the web app window type.
 */
package client;

import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;

/**
 * Registers the H5 container with the ZMAS window API as a web app window.
 */
public final class ZMASWindowRegistry implements ZMASWindowContainerProtocol {

    /**
     * A single shared instance serves every caller, since the class holds no state.
     */
    public static final ZMASWindowRegistry INSTANCE = new ZMASWindowRegistry();

    @Override
    public ZMASWindowType getWindowType() {
        return ZMASWindowType.WEBAPP;
    }
}
