package androidx.camera.core;

import android.widget.TextView;

public final class l_2 {

    /**
     * Appends the number and then the character, and shows the whole builder text. For example,
     * "W:" with 5 and '%' shows "W:5%". The builder is changed in place.
     */
    public static void a(StringBuilder sb, int num, char c, TextView textView) {

        sb.append(num);
        sb.append(c);

        textView.setText(sb.toString());

    }

}
