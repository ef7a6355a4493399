/*
 * Stand-in for the Luban image compressor's input provider (shrunk name b_2): opens the image and
 * names its path.
 */
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

public interface b_2 {

    InputStream a() throws IOException;

    String b();
}
