/*
 * Base for dialog fragments whose layout, size, animation, dim and gravity come from the settings
 * object c of the concrete ZTPDialog subclass. onCreateView builds the content view from those
 * settings. onViewCreated removes the title and wires cancel behaviour, and onStart, which runs
 * once the dialog window exists, applies the window attributes. The other lifecycle overrides wrap
 * the superclass calls in NBS fragment-session tracing, with the begin call before super and the
 * end call after it.
 */
package app.dialog2;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.dialog.ZTPDialog;

@NBSInstrumented
public abstract class BaseDialogFragment2 extends DialogFragment {

    /**
     * Holds the last view built by onCreateView; if neither a layout id nor a view is set, it
     * keeps its previous value, which is null on first creation.
     */
    public View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog", container);
        // the dialog settings are held by the concrete ZTPDialog
        com.brivitro.framework.dialog.a_2 zdialogParams = ((ZTPDialog) this).c;
        // Every subclass must be a ZTPDialog or the cast above throws ClassCastException. A
        // positive a is used as a layout resource and inflated without attaching, so the dialog
        // attaches it; otherwise a non-null h view is used as is.
        if (zdialogParams.a > 0) {
            contentView = inflater.inflate(zdialogParams.a, container, false);
        } else if (zdialogParams.h != null) {
            contentView = zdialogParams.h;
        }
        View view = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog");
        return view;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog");
        super.onStart();
        Dialog dialog = getDialog();
        // Each early return still calls fragmentStartEnd, so every session start recorded above is
        // matched by an end.
        if (dialog == null) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog");
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog");
            return;
        }
        // Replaces the default window background so only the content view's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        com.brivitro.framework.dialog.a_2 zdialogParams = ((ZTPDialog) this).c;
        // Zero or negative g keeps the theme's default window animation.
        if (zdialogParams.g > 0) {
            window.setWindowAnimations(zdialogParams.g);
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Non-positive sizes fall back to WRAP_CONTENT: for example b = 0 gives a width that fits
        // the content, while b = 600 gives a 600 pixel wide window.
        layoutParams.width = zdialogParams.b > 0 ? zdialogParams.b : WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = zdialogParams.c > 0 ? zdialogParams.c : WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = zdialogParams.d;
        layoutParams.gravity = zdialogParams.e;
        window.setAttributes(layoutParams);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the title bar so the content view fills the dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Both back-key and outside-touch cancellation follow the fragment's isCancelable
            // flag.
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCancelable());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes only the back key-down and only when not cancelable; returning
                    // false leaves every other key to normal dialog handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!isCancelable()) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work falls inside the traced
        // span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause together with whether the fragment is still visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.brivitro.framework.dialog.BaseDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
