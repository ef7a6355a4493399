/*
 * Shows text in a toast built from a custom layout and centred on screen. show inflates the
 * layout, attaches it to a new Toast, writes the text into it, and returns the wrapper so the
 * caller can reach the Toast.
 */
package com.brivitro.framework.zdialog.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brivitro.framework.zdialog.R;

public class ZTPToast {

    public Toast toast;

    public ZTPToast(Context context) {
        toast = new Toast(context);
    }

    public static ZTPToast show(Context context, @NonNull CharSequence text) {
        ZTPToast ztp = new ZTPToast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the view has no parent layout params; the Toast becomes
        // its holder through setView.
        View toastView = inflater.inflate(R.layout.ztp_dialog2_toast_layout, null);

        ztp.toast.setView(toastView);

        // getTextView returns null if the view is missing or has no ztp_toast_text; in that case
        // the text is skipped and the toast still shows.
        if (ztp.getTextView() != null) {
            ztp.getTextView().setText(text);
        }

        ztp.toast.setGravity(Gravity.CENTER, 0, 0);
        ztp.toast.show();

        return ztp;
    }

    /**
     * The lookup runs again on each call and is not cached.
     */
    public final TextView getTextView() {
        if (toast.getView() != null) {
            return toast.getView().findViewById(R.id.ztp_toast_text);
        }
        return null;
    }

}
