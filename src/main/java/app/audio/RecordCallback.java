package app.audio;

/**
 * Handed to AudioRecorder.prepare by the page's record call (bridge startRecord).
 */
public interface RecordCallback {
}
