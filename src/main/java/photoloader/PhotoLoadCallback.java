/*
 * Single-method callback that receives the finished album list.
 */
package photoloader;

import photomodel.MediaFolder;

import java.util.List;

/**
 * Receives the albums of a finished media scan (on the scanning thread).
 */
public interface PhotoLoadCallback {
    void onLoadFinished(List<MediaFolder> folders);
}
