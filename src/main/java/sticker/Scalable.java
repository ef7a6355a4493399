/*
 * Extends Sticker with a position, a scale and a rotation that can each be set and read, plus
 * read-only pivot coordinates. StickerController requires its view type to be both a View and
 * Scalable, and reads the view's position, pivot and scale to compute the sticker frame.
 */
package sticker;

/**
 * Apart from setScale and getScale, these signatures match public View methods, so a View subclass
 * that implements this interface already has them by inheritance.
 */
public interface Scalable extends Sticker {

    /**
     * Set scale
     * @param scale scale
     * @see #getScale()
     */
    void setScale(float scale);

    /**
     * Set X coordinate
     *
     * @param x X coordinate
     * @see #getX()
     */
    void setX(float x);

    /**
     * Set Y coordinate
     *
     * @param y Y coordinate
     * @see #getY()
     */
    void setY(float y);

    /**
     * Set rotation
     *
     * @param rotation rotation
     * @see #getRotation()
     */
    void setRotation(float rotation);

    /**
     * Get pivot X coordinate
     *
     * @return pivot X coordinate
     * @see #setScale(float)
     */
    float getPivotX();

    /**
     * Get pivot Y coordinate
     *
     * @return pivot Y coordinate
     * @see #setScale(float)
     */
    float getPivotY();

    /**
     * Get scale
     *
     * @return scale
     * @see #setScale(float)
     */
    float getScale();

    /**
     * Get X coordinate
     *
     * @return X coordinate
     * @see #setX(float)
     */
    float getX();

    /**
     * Get Y coordinate
     *
     * @return Y coordinate
     * @see #setY(float)
     */
    float getY();

    /**
     * Get rotation
     *
     * @return rotation
     * @see #setRotation(float)
     */
    float getRotation();

}
