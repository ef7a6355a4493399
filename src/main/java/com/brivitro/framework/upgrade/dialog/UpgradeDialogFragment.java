/*
 * Shows an upgrade prompt as a dialog fragment. A title, a message or custom view, and up to two
 * buttons are filled from public fields that are set before showing. onCreateView inflates the
 * layout into contentView, and onActivityCreated binds the child views and applies the texts and
 * listeners. onStart and onConfigurationChanged size the window relative to the display. Fields
 * must be set before onActivityCreated runs, because later changes are not re-applied. showSafely
 * adds the fragment under a fixed tag and removes any fragment already there, and the remaining
 * lifecycle overrides wrap the superclass calls in instrumentation hooks.
 */
package com.brivitro.framework.upgrade.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.upgrade.R;

import java.lang.reflect.Field;

import upgrade.UpgradeHeightAdjuster;

/**
 * 升级弹窗的实现。
 */
@NBSInstrumented
public class UpgradeDialogFragment extends AppCompatDialogFragment {
    /**
     * 自定义弹窗的内容，如果该字段不为空，将取代{@link #message}字段显示
     */
    public View customView;

    public String title;
    public String message;
    public String negativeText, positiveText;
    /**
     * Fraction of the display width given to the window. At the default 0.624, a 1080-pixel-wide
     * display yields a 673-pixel window.
     */
    public float widthRatio = 0.624f;
    /**
     * Applied by updateWindowLayout, and also applied at once by setCancelOnTouchOutside when the
     * dialog already exists.
     */
    public boolean cancelOnTouchOutside = true;

    /**
     * Root of the inflated layout, set in onCreateView. onActivityCreated finds every child view
     * through it, so it must be non-null by then.
     */
    public View contentView;
    /**
     * Read only in onActivityCreated, so a listener assigned after that point is never attached to
     * its button.
     */
    public ButtonClickListener negativeListener, positiveListener;

    public LinearLayout topContainer;
    public TextView titleView, messageView;
    public FrameLayout contentContainer;

    public LinearLayout buttonContainer;
    public Button negativeButton, positiveButton;

    @Override
    public void dismiss() {
        // Any exception from the superclass dismiss is printed and swallowed, so callers never see
        // it.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width comes from widthRatio. A height of 57.4% of the display is passed to
     * UpgradeHeightAdjuster rather than set on the window here. Example on a 1080x1920 display:
     * width 673, height 1102.
     */
    public final void updateWindowLayout() {
        Dialog dialog = getDialog();
        // Before the dialog exists this returns without applying cancelOnTouchOutside either;
        // setCancelOnTouchOutside applies the flag once the dialog exists.
        if (dialog == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (null != window) {
            Display display = window.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (point.x * widthRatio);
            int height = (int) (point.y * 0.574f);
            if (contentView != null) {
                // Posted to the content view's queue, so it runs later on the UI thread rather
                // than inside this call. It is skipped while contentView is still null, that is,
                // before onCreateView.
                contentView.post(new UpgradeHeightAdjuster(this, height));
            }
            // Dims whatever lies behind the dialog by half.
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            // A transparent window background leaves the layout's own drawables, chosen in
            // onActivityCreated, as the visible frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Null or empty text hides the button and drops its listener. Otherwise a click passes this
     * dialog to the listener. The click does not dismiss the dialog, so a listener that wants it
     * closed must call dismiss itself.
     */
    public final void setupButton(Button button, String buttonText, final ButtonClickListener listener) {
        if (TextUtils.isEmpty(buttonText)) {
            button.setText(null);
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(buttonText);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // With a null listener the button stays visible, but a click only passes
                    // through the instrumentation hooks.
                    if (listener != null) {
                        listener.onClick2(UpgradeDialogFragment.this);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Stores the flag for the next updateWindowLayout and applies it now if the dialog exists.
     * Returns this so calls can be chained.
     */
    public UpgradeDialogFragment setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
        return this;
    }

    /**
     * Same hide-on-null-or-empty rule as setupButton, so an unset title takes no space in the
     * layout.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Adds this fragment under a fixed tag after queuing removal of any fragment already under
     * that tag.
     */
    public void showSafely(FragmentManager fragmentManager) {
        String tag = "Upgrade.UpgradeDialogFragment";
        //如果已经有一个实例显示在前台，直接关闭（实际上是重新显示）
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
        //直接通过反射将该Fragment设置为可显示状态
        try {
            // Uses reflection to clear the superclass's private dismissed flag and set its
            // shown-by-me flag, as show() would. This lets the transaction below use
            // commitAllowingStateLoss, which does not throw after the host's state is saved,
            // whereas the commit inside show() does.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            //调用commitAllowingStateLoss而不是commit
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // Reached if either field cannot be found or set. Falls back to the regular show(),
            // and any exception that show() throws is only printed.
            try {
                show(fragmentManager, tag);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Needs onCreateView to have run first, because every lookup below goes through
        // contentView.
        super.onActivityCreated(savedInstanceState);
        topContainer = contentView.findViewById(R.id.ll_top_container);
        titleView = contentView.findViewById(R.id.dialog_title);
        contentContainer = contentView.findViewById(R.id.dialog_content_view);
        messageView = contentView.findViewById(R.id.dialog_content);
        buttonContainer = contentView.findViewById(R.id.ll_button_container);
        negativeButton = contentView.findViewById(R.id.dialog_negative);
        positiveButton = contentView.findViewById(R.id.dialog_positive);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        setTextOrHide(titleView, title);
        // A custom view replaces everything in the content container, including the message view,
        // so message is ignored in that case.
        if (customView != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(customView);
        } else {
            setTextOrHide(messageView, message);
            if (!TextUtils.isEmpty(message)) {
                messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }
        setupButton(negativeButton, negativeText, negativeListener);
        setupButton(positiveButton, positiveText, positiveListener);
        // When exactly one button is shown, that button gets the single-button background. When
        // both are shown, each keeps the background from the layout.
        if (!(TextUtils.isEmpty(negativeText)) && TextUtils.isEmpty(positiveText)) {
            negativeButton.setBackgroundResource(R.drawable.ztp_upgrade_selector_btn_bg);
        }
        if (TextUtils.isEmpty(negativeText) && !(TextUtils.isEmpty(positiveText))) {
            positiveButton.setBackgroundResource(R.drawable.ztp_upgrade_selector_btn_bg);
        }
        // With no buttons, the button row is hidden and the top part takes the full dialog
        // background. Otherwise the top part uses the background meant to sit above the button
        // row.
        if (TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(positiveText)) {
            buttonContainer.setVisibility(View.GONE);
            topContainer.setBackgroundResource(R.drawable.ztp_upgrade_dialog_bg);
        } else {
            buttonContainer.setVisibility(View.VISIBLE);
            topContainer.setBackgroundResource(R.drawable.ztp_upgrade_dialog_top_bg);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes for the new display size. For example, rotating 1080x1920 to 1920x1080 widens
        // the window from 673 to 1198 pixels.
        updateWindowLayout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment", container);
        // Removes the dialog's title bar. Window features must be requested before the dialog
        // receives its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.ztp_upgrade_dialog_layout, container, false);
        contentView = view;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment");
        return view;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment");
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the attributes apply to the visible
        // window.
        updateWindowLayout();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below brackets or precedes the superclass call with
        // instrumentation calls, so the superclass call must stay in place between them.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 按钮点击响应的监听器。
     */
    public interface ButtonClickListener {
        /**
         * 用户点击按钮时响应的回调。
         *
         * @param dialog 回调的来源。
         */
        void onClick2(@NonNull UpgradeDialogFragment dialog);
    }
}
