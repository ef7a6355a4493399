/*
 * Turns picked or captured media file paths into a ChooseImagesBean and sends it as a success
 * response through the bridge callback. One instance can act as the gallery loader, where onResult
 * gets a list, and as the camera callback, where onCaptured gets one path. Both paths build
 * MediaItems the same way.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.response.ChooseImagesBean;
import com.brivitro.framework.webapp.util.FileTypeUtil;

import java.util.ArrayList;
import java.util.List;

import camera2.CaptureCallback;
import media.MediaItem;
import app.image.ImageLoader;
import webapp.BridgeCallback;

public final class ChooseImagesCallback implements ImageLoader, CaptureCallback {

    public final BridgeCallback callback;
    public final WebResponseBean response;

    /**
     * The requestCode argument is accepted but not stored. The callback and the response object
     * are held for the single reply.
     */
    public ChooseImagesCallback(BridgeCallback callback, WebResponseBean response, int requestCode) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onResult(List files, boolean useOrigin) {
        ChooseImagesBean chooseImagesBean = new ChooseImagesBean();
        List<MediaItem> items = new ArrayList<>();
        // Each element must be a String path, or the cast throws. Any path that FileTypeUtil does
        // not treat as an image is labelled "video".
        for (Object o : files) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.type = FileTypeUtil.isImage((String) o) ? "image" : "video";
            // The URL is a fixed base joined directly to the raw path, with no separator added.
            // For example, the path "/sdcard/a.jpg" becomes the base followed by "/sdcard/a.jpg".
            mediaItem.url = "https://files.example" + (String) o;
            items.add(mediaItem);
        }
        chooseImagesBean.setTempFilePaths(items);
        callback.onCallback(response.success(chooseImagesBean).toString());
    }

    @Override
    public void onCaptured(String pictureFilePath) {
        ChooseImagesBean chooseImagesBean = new ChooseImagesBean();
        List<MediaItem> items = new ArrayList<>();
            MediaItem mediaItem = new MediaItem();
            mediaItem.type = FileTypeUtil.isImage(pictureFilePath) ? "image" : "video";
            mediaItem.url = "https://files.example" + pictureFilePath;
            items.add(mediaItem);
        chooseImagesBean.setTempFilePaths(items);
        callback.onCallback(response.success(chooseImagesBean).toString());
    }
}
