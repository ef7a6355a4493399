/*
 * Chains one step of a future pipeline into one of two static ImageCapture calls. The int tag set
 * at construction decides the call: tag 0 casts the input to a CameraCaptureResult for
 * ImageCapture.p, and any other tag casts it to Void for ImageCapture.t. Both calls get the same
 * capture and picture state.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final /* synthetic */ class b0_2 implements AsyncFunction {
    public final /* synthetic */ int a;
    public final /* synthetic */ ImageCapture b;
    public final /* synthetic */ ImageCapture.TakePictureState c;

    public /* synthetic */ b0_2(ImageCapture imageCapture, ImageCapture.TakePictureState takePictureState, int i) {
        this.a = i;
        this.b = imageCapture;
        this.c = takePictureState;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // Every tag other than 0 falls to the Void branch, so a caller must pass a matching input
        // for the tag it chose.
        switch (this.a) {
            case 0:
                return ImageCapture.p(this.b, this.c, (CameraCaptureResult) obj);
            default:
                return ImageCapture.t(this.b, this.c, (Void) obj);
        }
    }
}
