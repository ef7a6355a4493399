/*
 * Holds an ordered, mutable list of ImageHeaderParser instances for callers to fill and read.
 */
package app.registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList();

}
