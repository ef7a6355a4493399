/*
 * Fragment that owns one centered Toast and builds the toast's view only when it is shown. The
 * setters store the duration, icon and message. show inflates a layout with or without an image,
 * depending on whether an icon was set, fills in the text and displays the toast. The Toast is
 * created in onCreate, so setDuration works only after the fragment has been created.
 */
package com.brivitro.framework.zmas.window.api.toast;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivitro.framework.zmas.window.api.R;

public class ToastFragment extends Fragment {

    private boolean iconView;
    private Toast mToast;
    private int iconRes;
    private String msgText;
    private View mToastView;
    public static final int SHORT_DELAY = 3000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        mToast = new Toast(getActivity());
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void setDuration(int duration) {
        // Millisecond durations are reduced to the two toast lengths: 3500 gives LENGTH_LONG,
        // while 3000 or less gives LENGTH_SHORT.
        mToast.setDuration(duration > SHORT_DELAY ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
        // An icon value of -1 means no icon, and show then uses the text-only layout.
        iconView = iconRes != -1;
    }

    public void setMessage(String messageText) {
        this.msgText = messageText;
    }

    public void show() {
        if (iconView) {
            mToastView = LayoutInflater.from(getActivity()).inflate(R.layout.zmas_toast_icon_view_layout, null);
            AppCompatImageView mIconView = mToastView.findViewById(R.id.ivIcon);
            mIconView.setImageResource(iconRes);
            AppCompatTextView mMsgView = mToastView.findViewById(R.id.tvMessage);
            mMsgView.setText(msgText);
        } else {
            mToastView = LayoutInflater.from(getActivity()).inflate(R.layout.zmas_toast_view_layout, null);
            AppCompatTextView mMsgView = mToastView.findViewById(R.id.tvMessage);
            mMsgView.setText(msgText);
        }

        mToast.setView(mToastView);
        mToast.show();
    }
}
