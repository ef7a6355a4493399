/*
 * One callback carrying a list of path strings and one flag that covers every picked file.
 */
package app.image;

import java.util.List;

/**
 * Result listener of the photo picker (PhotoOptions.imageLoader): the picked files' absolute paths
 * and whether the user asked for the originals.
 */
public interface ImageLoader {
    void onResult(List<String> absolutePath, boolean original);
}
