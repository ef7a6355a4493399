package camera;

/**
 * Receives an error message from a camera capture.
 */
public interface ExceptionLogger {

    void onError(String message);
}
