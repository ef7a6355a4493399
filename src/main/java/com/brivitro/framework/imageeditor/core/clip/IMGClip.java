/*
 * Names, through Anchor, the four edges and four corners of the clip frame.
 */
package com.brivitro.framework.imageeditor.core.clip;

/** The clip frame of the image editor. */
public interface IMGClip {

    /** The handle of the clip frame being dragged. */
    enum Anchor {
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }
}
