/*
 * An RxJava Consumer that turns one permission result into one of two FileChooserHelper calls. It
 * holds only the helper it was built with.
 */
package webapp;

import io.reactivex.functions.Consumer;
import permission.Permission;

/**
 * The answer to the H5 file chooser's camera permissions: granted opens the camera for the page
 * (request 11110, answered in FileChooserHelper.handleResult); refused answers the page with
 * no file.
 */
public final class CameraPermissionConsumer implements Consumer<Permission> {
    private final FileChooserHelper helper;

    public CameraPermissionConsumer(FileChooserHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Permission permission) {
        // Only the granted flag is read. Nothing else on the Permission affects the choice.
        if (permission.granted) {
            helper.openCamera(11110);
        } else {
            helper.resetCallback();
        }
    }
}
