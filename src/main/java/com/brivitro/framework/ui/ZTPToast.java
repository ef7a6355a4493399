/*
 * Shows a message in a Toast whose view is inflated from ztp_toast_layout. makeText builds, fills
 * and shows the toast in one call, then returns the wrapper so callers can reach the Toast or its
 * text view.
 */
package com.brivitro.framework.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brivitro.framework.ui.dialog.R;

public class ZTPToast {

    public Toast toast;

    @SuppressLint("ShowToast")
    public ZTPToast(Context context) {
        toast = new Toast(context);
    }

    //自定义Toast信息
    public static ZTPToast makeText(Context context, @NonNull CharSequence info) {
        //设置提示信息
        ZTPToast ztpToast = new ZTPToast(context);
        LayoutInflater mInflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflate.inflate(R.layout.ztp_toast_layout, null);
        ztpToast.toast.setView(v);
        // getTextView gives null when the layout has no ztp_toast_text view; the toast is then
        // shown without the message.
        if (ztpToast.getTextView() != null) {
            ztpToast.getTextView().setText(info);
        }
        ztpToast.toast.show();
        return ztpToast;
    }


    /**
     * 获取提示内容TextView
     */
    public final TextView getTextView() {
        return toast.getView() != null ? (TextView) toast.getView().findViewById(R.id.ztp_toast_text) : null;
    }

}
