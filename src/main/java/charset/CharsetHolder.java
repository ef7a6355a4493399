/*
 * Holds a single UTF-8 constant so that every user of CHARSET decodes bytes the same way.
 */
package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the decoded barcode bytes.
 */
public class CharsetHolder {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
