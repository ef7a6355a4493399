package detection;

/** The recogniser an overlay is drawn for (scan/camera/CameraOverlayGraphic takes one; callers pass none). */
public interface Detector {
}
