/*
 * Finishes a label built elsewhere and shows it in one step. The builder is never cleared, so a
 * second call with it shows both additions.
 */
package androidx.camera.core;

import android.widget.TextView;

public final class TextViewAppend {

    /**
     * Appends the number and then the character, and shows the whole builder text. For example,
     * "W:" with 5 and '%' shows "W:5%". The builder is changed in place.
     */
    public static void appendAndShow(StringBuilder sb, int num, char suffix, TextView textView) {

        sb.append(num);
        sb.append(suffix);

        textView.setText(sb.toString());

    }

}
