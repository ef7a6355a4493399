/*
 * Stand-in for the Luban image compressor's compress listener (top.zibin:Luban is not served; the
 * app's files call it by its shrunk name f_2): a(error) on failure, b(file) with the compressed file.
 */
package top.zibin.luban;

import java.io.File;

public interface f_2 {

    void a(Throwable e);

    default void b(File file) {
    }
}
