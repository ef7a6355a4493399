/*
 * Runs once the chooseImages permissions resolve. On denial it replies failure 1003. On grant it
 * either opens the photo selector or launches the camera, depending on the request's sourceType.
 * The selector path writes its settings into the shared PhotoConfigHolder config, overwriting each
 * of those fields on every call. Both paths pass on a ChooseImagesCallback that carries the
 * original bridge callback and response and delivers the final reply.
 */
package app.bridge.handler;

import com.brivitro.framework.photo.take.CameraFragment;
import com.brivitro.framework.photo.take.CameraType;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.type.MediaSelectType;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ChooseImagesInfo;

import java.util.Objects;

import app.photo.PhotoOptions;
import app.picker2.PermissionRequester;
import camera2.CameraLauncher;
import photo.PhotoConfigHolder;
import webapp.BridgeCallback;

public final class ChooseImagesPermissionCallback implements PermissionRequester.PermissionResultListener {

    public final ChooseImagesHandler handler;
    public final ChooseImagesInfo param;
    public final BridgeCallback callback;
    public final WebResponseBean response;

    public ChooseImagesPermissionCallback(ChooseImagesHandler handler, ChooseImagesInfo info, BridgeCallback cb, WebResponseBean response) {
        this.handler = handler;
        this.param = info;
        this.callback = cb;
        this.response = response;
    }

    @Override
    public final void onPermissionResult(boolean success) {
        ChooseImagesHandler outerClass = this.handler;
        ChooseImagesInfo param = this.param;
        BridgeCallback callback = this.callback;
        WebResponseBean response = this.response;
        // Throws NullPointerException before any branch if the handler reference is null, so no
        // reply is sent in that case.
        Objects.requireNonNull(outerClass);

        if (success) {
            // A sourceType of 0 opens the gallery selector. Any other value falls to the camera
            // branch.
            if (param.getSourceType() == 0) {
                MediaSelectType type;
                // An assetType of 0 selects photos and 1 selects videos. Any other value, such as
                // 2 or -1, allows both.
                if (param.getAssetType() == 0) {
                    type = MediaSelectType.PHOTO;
                } else if (param.getAssetType() == 1) {
                    type = MediaSelectType.VIDEO;
                } else {
                    type = MediaSelectType.ALL;
                }
                // Non-positive values fall back to defaults. For example, maxSelectCount 0 gives 4
                // selectable items, and rowCount -1 gives 3 columns.
                int count = param.getMaxSelectCount() > 0 ? param.getMaxSelectCount() : 4;
                int columnCount = param.getRowCount() > 0 ? param.getRowCount() : 3;
                // The Boolean getters may return null. A missing canPreviewImage turns the camera
                // entry on, and a missing showGetOriginalImage turns preview off.
                boolean allowCamera = param.isCanPreviewImage() == null ? true : param.isCanPreviewImage();
                boolean previewOriginal = param.isShowGetOriginalImage() == null ? false : param.isShowGetOriginalImage();

                PhotoConfigHolder configHolder = PhotoConfigHolder.getInstance();
                ImageSwitchType switchType = ImageSwitchType.MULTI;
                PhotoOptions config = configHolder.config;
                config.imageSwitchType = switchType;
                config.mediaSelectType = type;
                config.maxCount = count;
                config.columnCount = columnCount;
                config.showPreview = previewOriginal;
                config.showCamera = allowCamera;
                config.imageLoader = new ChooseImagesCallback(callback, response, 0);
                config.photoLoader = NoOpErrorHandler.INSTANCE;

                configHolder.openSelector(outerClass.activity);
            } else {

                // In the camera branch only still images are captured. The launcher's fragment is
                // given the image type and the capture callback before capture() starts it.
                CameraLauncher cameraLauncher = new CameraLauncher(outerClass.activity);
                CameraType cameraType = CameraType.IMAGE;
                CameraFragment cameraFragment = cameraLauncher.fragment;
                cameraFragment.cameraType = cameraType;
                cameraFragment.captureCallback = new ChooseImagesCallback(callback, response, 1);
                cameraLauncher.capture();
            }
        } else {
            callback.onCallback(response.fail("1003",
                    outerClass.getString(R.string.no_permission)).toString());
        }
    }
}
