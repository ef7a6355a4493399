/*
 * Stand-in for the Luban builder's file input (shrunk name d_2): an input provider over one file.
 */
package top.zibin.luban;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class d_2 implements b_2 {

    private final File file;

    public d_2(e_2.a_2 builder, File file) {
        this.file = file;
    }

    @Override
    public InputStream a() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public String b() {
        return file.getAbsolutePath();
    }
}
