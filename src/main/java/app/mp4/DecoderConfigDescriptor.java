/*
 * Holds the fields of a decoder config descriptor and reports both its encoded size and a readable
 * dump of every field. sizeOf counts only the fixed part and the audio info, so
 * decoderSpecificInfo, the dead bytes and the profile level descriptors do not change the size it
 * returns.
 */
package app.mp4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * decoder config descriptor
 */

public class DecoderConfigDescriptor extends BaseDescriptor {
    public static Logger LOG = Logger.getLogger(DecoderConfigDescriptor.class.getName());

    public int upStream;
    public int streamType;
    public int bufferSizeDB;
    public long avgBitRate;
    public long maxBitRate;
    public int objectTypeIndication;
    public DecoderSpecificInfo decoderSpecificInfo;
    public byte[] configDescriptorDeadBytes;
    public AudioSpecificInfo audioSpecificInfo;
    /**
     * Starts as an empty list, so the null check in toString only matters if the field is
     * reassigned to null.
     */
    public List<Object> profileLevelIndicationDescriptors = new ArrayList<>();

    /**
     * Size of the descriptor: 15 bytes for its tag, size and fixed fields, plus the audio info's
     * content and its own 2 tag and size bytes when present.
     */
    public int sizeOf() {
        int sizeOfInstance = 15;
        if (audioSpecificInfo != null) {
            // E.g. a 2-byte audio config gives 19 bytes.
            sizeOfInstance += 2 + audioSpecificInfo.getContentSize();
        }
        return sizeOfInstance;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DecoderConfigDescriptor");
        sb.append("{objectTypeIndication=").append(objectTypeIndication);
        sb.append(", streamType=").append(streamType);
        sb.append(", upStream=").append(upStream);
        sb.append(", bufferSizeDB=").append(bufferSizeDB);
        sb.append(", maxBitRate=").append(maxBitRate);
        sb.append(", avgBitRate=").append(avgBitRate);
        sb.append(", decoderSpecificInfo=").append(decoderSpecificInfo);
        sb.append(", audioSpecificInfo=").append(audioSpecificInfo);
        // A null dead-bytes array is swapped for an empty one, so the hex encoder is never handed
        // null.
        sb.append(", configDescriptorDeadBytes=").append(z2.Hex.encodeHex(configDescriptorDeadBytes != null ? configDescriptorDeadBytes : new byte[0]));
        // Arrays.asList given a single list wraps it as the one element of a new list, so the
        // entries print inside an extra pair of brackets, e.g. [[a, b]].
        sb.append(", profileLevelIndicationDescriptors=").append(profileLevelIndicationDescriptors != null ? Arrays.asList(profileLevelIndicationDescriptors) : "null");
        sb.append('}');
        return sb.toString();
    }
}
