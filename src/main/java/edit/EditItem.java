/*
 * Fields are final and set once in the constructor, so an item keeps the Path reference it was
 * given, while that Path object itself stays mutable.
 */
package edit;

import android.graphics.Path;

import com.brivitro.framework.imageeditor.core.IMGMode;

/** One doodle or mosaic stroke of the image editor: its path, colour and mode. */
public class EditItem {
    public final Path path;
    public final int color;
    public final IMGMode mode;

    public EditItem(Path path, int color, IMGMode mode) {
        this.path = path;
        this.color = color;
        this.mode = mode;
    }
}
