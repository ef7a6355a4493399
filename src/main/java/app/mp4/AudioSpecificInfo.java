/*
 * Holds the raw config bytes; getContentSize counts them and gives 0 while no bytes are set.
 */
package app.mp4;

/** Audio specific config of a decoder config descriptor: its raw bytes. */
public class AudioSpecificInfo extends BaseDescriptor {
    public byte[] configBytes;

    /** Size of the config body in bytes. */
    public int getContentSize() {
        return configBytes == null ? 0 : configBytes.length;
    }
}
