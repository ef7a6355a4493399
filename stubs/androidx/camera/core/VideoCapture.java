/*
 * Stand-in for the one member of CameraX's old VideoCapture use case (camera-core 1.0; the served
 * camera-core no longer holds VideoCapture) that the shrunk build's merged lambda FlagTask calls: the
 * encoder-release step run after recording stops.
 */
package androidx.camera.core;

import android.media.MediaCodec;

public class VideoCapture {

    /** Releases the video encoder when asked to and one is there. */
    public static void c(boolean releaseEncoder, MediaCodec encoder) {
        if (releaseEncoder && encoder != null) {
            encoder.release();
        }
    }
}
