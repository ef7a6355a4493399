/*
 * Bridge handler registered as "canUsePermission" that answers every call with a success response
 * wrapping a PermissionStatus built from the fixed value 5, ignoring the request data.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import app.util.PermissionStatus;
import webapp.BridgeCallback;

public class CanUsePermissionHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        PermissionStatus permissionStatus = new PermissionStatus(5);
        callback.onCallback(new WebResponseBean<>().success(permissionStatus).toString());
    }

    @Override
    public String getName() {
        return "canUsePermission";
    }
}
