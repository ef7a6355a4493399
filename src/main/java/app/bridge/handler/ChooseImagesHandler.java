/*
 * Bridge handler "chooseImages" that first requests camera and storage permissions. All further
 * work, including the reply, is left to ChooseImagesPermissionCallback.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ChooseImagesInfo;

import app.picker2.PermissionRequester;
import webapp.BridgeCallback;

public class ChooseImagesHandler extends AbstractBridgeHandler<ChooseImagesInfo,Object> {

    @Override
    public void handleRequest(ChooseImagesInfo param, BridgeCallback callback) {
       WebResponseBean response = new WebResponseBean<>();
       ChooseImagesPermissionCallback handlerCallback = new ChooseImagesPermissionCallback(this,param,callback,response);
       String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
               "android.permission.READ_EXTERNAL_STORAGE"};

       // The activity comes from the hosting fragment. The response object created above is the
       // one the eventual success or failure reply is written into.
       PermissionRequester.instance.requestPermissions(fragment.getLifecycleActivity(), handlerCallback, permissions);
    }

    @Override
    public String getName() {
        return "chooseImages";
    }


}
