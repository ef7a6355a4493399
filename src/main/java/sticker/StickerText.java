/*
 * Immutable once built; color is an int colour value, the form Android uses.
 */
package sticker;

/** A text sticker of the image editor as the text dialog hands it on: the text and its colour. */
public class StickerText {
    public final String text;
    public final int color;

    public StickerText(String text, int color) {
        this.text = text;
        this.color = color;
    }
}
