/*
 * Stand-in for the Luban image compressor (shrunk name e_2, builder e_2.a_2): holds the inputs, the
 * target folder and the listener that c_2 tasks report to.
 */
package top.zibin.luban;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    /**
     * Folder the compressed files are written to.
     */
    public final String a;

    public final f_2 b;

    public final List<b_2> c;

    public e_2(a_2 builder, Object unused) {
        this.a = builder.b;
        this.b = builder.c;
        this.c = builder.d;
    }

    public static class a_2 {
        public final Context a;
        public String b;
        public f_2 c;
        public final List<b_2> d = new ArrayList<>();

        public a_2(Context context) {
            this.a = context;
        }
    }
}
