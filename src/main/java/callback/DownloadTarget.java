package callback;

/**
 * What a download reports to besides its listener (e.g. the progress dialog's holder).
 */
public interface DownloadTarget {
}
