/*
 * Builds the hint map once at class load and shares it read-only.
 */
package scan;

import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * ZXing hints for reading a code out of a picture (the H5 image's "recognise code" action): try
 * harder, UTF-8 text, every format the reader knows.
 */
public class DecodeConfig {
    public static final Map<DecodeHintType, Object> HINTS;

    static {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // No format list is set, so the reader keeps its full default set.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS = Collections.unmodifiableMap(hints);
    }
}
