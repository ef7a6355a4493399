/*
 * Shows a dialog fragment whose content comes from a DialogParams filled by Builder.create.
 * onCreateView inflates params.layoutRes or the default layout, and onCreateDialog applies the
 * cancel flags. onViewCreated fills and reveals only the views the layout has and the params ask
 * for, and onStart sizes, places and dims the window. Every step reads the params at that moment,
 * so they must be set before the fragment is shown.
 */
package com.brivitro.framework.ui.dialog;

import com.brivitro.framework.ui.dialog.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog of the UI kit: a layout of its own (params.layoutRes), or the standard one with title,
 * message, custom view and the two buttons, sized and dimmed from the params.
 */
public class ZTPDialog extends DialogFragment implements DialogHost, ZTDialogInterface {
    public final DialogParams params = new DialogParams(this);
    public DialogHost.DialogCallback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layoutRes of 0 or below selects the default layout; the inflated root is also kept in
        // params.contentView.
        int layout = params.layoutRes > 0 ? params.layoutRes : R.layout.ztp_dialog2_layout;
        params.contentView = inflater.inflate(layout, container, false);
        return params.contentView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        // The flag is set on the fragment as well, because DialogFragment applies its own
        // cancelable flag to the dialog later. Without this, the fragment's default of true would
        // override params.cancelable.
        setCancelable(params.cancelable);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.dialog_title);
        // A custom layout may lack any of these views, so each is null-checked and otherwise left
        // as the layout made it. The title shows if either source is set, and titleRes wins when
        // both are.
        if (title != null && (!TextUtils.isEmpty(params.titleText) || params.titleRes != 0)) {
            title.setVisibility(View.VISIBLE);
            if (params.titleRes != 0) title.setText(params.titleRes); else title.setText(params.titleText);
        }
        TextView message = view.findViewById(R.id.dialog_content);
        if (message != null && !TextUtils.isEmpty(params.messageText)) {
            message.setVisibility(View.VISIBLE);
            message.setText(params.messageText);
            // The pre-draw listener gets the params and the text, so it runs after the message
            // view is measured and before it is drawn.
            message.getViewTreeObserver().addOnPreDrawListener(new MessageLayoutListener(params, message, params.messageText));
        }
        FrameLayout custom = view.findViewById(R.id.dialog_content_view);
        if (custom != null && params.customView != null) {
            custom.addView(params.customView);
        }
        TextView positive = view.findViewById(R.id.dialog_positive);
        TextView negative = view.findViewById(R.id.dialog_negative);
        // A button shows whenever its text is non-null, so an empty string still gives a blank
        // button; its listener is passed on as it is, null included.
        if (positive != null && params.positiveText != null) {
            positive.setVisibility(View.VISIBLE);
            positive.setText(params.positiveText);
            positive.setOnClickListener(new DialogButtonClickListener(params, this, params.positiveListener));
        }
        if (negative != null && params.negativeText != null) {
            negative.setVisibility(View.VISIBLE);
            negative.setText(params.negativeText);
            negative.setOnClickListener(new DialogActionClickListener(params, this, params.negativeListener));
        }
        View bottom = view.findViewById(R.id.dialog_bottom);
        if (bottom != null && (params.positiveText != null || params.negativeText != null)) {
            bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            // A value of 0 keeps the window's current size. Any other value, including
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2), replaces it. Dim amount and gravity are
            // always applied.
            if (params.width != 0) lp.width = params.width;
            if (params.height != 0) lp.height = params.height;
            lp.dimAmount = params.dimAmount;
            lp.gravity = params.gravity;
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // Allows dismissing after the host has saved its state, where a plain dismiss would throw
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    public static class Builder {
        public final DialogParams.DialogConfig params = new DialogParams.DialogConfig();
        public DialogHost.DialogCallback callback;
        private String buttonText;
        private ZTDialogInterface.OnButtonClickListener buttonListener;

        public Builder(Context context) {
            params.context = context;
        }

        /** A second button beside the params' positive one. */
        public Builder addButton(String text, ZTDialogInterface.OnButtonClickListener listener) {
            // Calling this again replaces the earlier button. create uses its text and listener
            // for the negative slot, each one only when the params leave that value null.
            buttonText = text;
            buttonListener = listener;
            return this;
        }

        private static DialogHost.OnDialogClickListener forward(ZTDialogInterface.OnButtonClickListener listener) {
            // Adapts a button listener to the params' listener type by casting the given dialog to
            // ZTDialogInterface; a null listener stays null.
            return listener == null ? null : dialog -> listener.onClick((ZTDialogInterface) dialog);
        }

        /** Makes the dialog from the params and shows it. */
        public ZTPDialog create() {
            ZTPDialog dialog = new ZTPDialog();
            DialogParams p = dialog.params;
            p.titleText = params.title;
            p.messageText = params.message;
            p.customView = params.customView;
            p.layoutRes = params.layoutRes;
            p.width = params.width;
            p.height = params.height;
            p.dimAmount = params.dimAmount;
            p.gravity = params.gravity;
            p.cancelable = params.cancelable;
            p.canceledOnTouchOutside = params.canceledOnTouchOutside;
            // Each button takes the params' direct value first and the button-style value second.
            // E.g. a null negativeText and addButton("Later", l) give a negative button that reads
            // Later and calls l.
            p.positiveText = params.positiveText != null ? params.positiveText : params.positiveButtonText;
            p.negativeText = params.negativeText != null ? params.negativeText : buttonText;
            p.positiveListener = params.positiveListener != null ? params.positiveListener : forward(params.positiveButtonListener);
            p.negativeListener = params.negativeListener != null ? params.negativeListener : forward(buttonListener);
            dialog.callback = callback;
            // The dialog is shown only when the context is a FragmentActivity whose state is not
            // yet saved; otherwise it is still returned, just not shown.
            FragmentManager manager = params.context instanceof FragmentActivity
                    ? ((FragmentActivity) params.context).getSupportFragmentManager() : null;
            if (manager != null && !manager.isStateSaved()) {
                dialog.show(manager, String.valueOf(dialog.hashCode()));
            }
            return dialog;
        }

        public ZTPDialog show() {
            // Same as create, which already shows the dialog.
            return create();
        }
    }
}
