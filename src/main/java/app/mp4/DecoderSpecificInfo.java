/*
 * Marks a descriptor type that adds no fields or behavior to its base descriptor.
 */
package app.mp4;

public class DecoderSpecificInfo extends BaseDescriptor {
}
