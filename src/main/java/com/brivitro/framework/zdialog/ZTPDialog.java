/*
 * A dialog fragment whose look and behaviour come from a controller that a nested builder fills
 * in. The builder gathers settings into a params object and inflates the layout. It finds the
 * title, message and button views, resolves width and height to pixels or layout constants, copies
 * everything onto the dialog's controller and then adds the fragment. The fragment then reads the
 * controller in its callbacks: style in onCreate, the back-key block in onCreateDialog, cancel
 * flags and button styling in onViewCreated, and window size, dim, gravity and animation in
 * onStart. onDestroy clears the controller, so every callback that reads it must run before that.
 */
package com.brivitro.framework.zdialog;

import com.brivitro.framework.zdialog.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.BaseDialogFragment2;


import java.lang.reflect.Field;

public class ZTPDialog extends BaseDialogFragment2 implements ZTPDialogInterface {
    /**
     * Created together with the fragment and filled in by Builder.create. It holds a weak
     * reference back to this dialog for the click listeners.
     */
    public ZTPDialogController controller = new ZTPDialogController(this);
    /**
     * A per-instance tag built from a fresh object's hash code. It is used both to look up an
     * earlier fragment and to add this one.
     */
    public final String tag = String.valueOf(new Object().hashCode());

    @Override
    public boolean isCancelable() {
        // Reads the controller instead of the fragment's own flag, so callers see the value set on
        // the builder.
        return controller.cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builder.create sets styleRes to 0, so a style is applied only if styleRes is changed on
        // the controller before onCreate runs.
        if (controller.styleRes > 0) {
            setStyle(STYLE_NORMAL, controller.styleRes);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog( savedInstanceState);
        // The title bar is removed and the window background is made transparent (colour 0), so
        // only the inflated layout's own background shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consumes the back key only on key down and only when the dialog is not
                // cancelable. Returning false leaves the normal back handling in place.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN && !controller.cancelable;
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Destruction is reported only when a lifecycle listener is set. onDestroyView and
        // onDestroy both report it, so the handler can be called twice for one dialog.
        if (controller.lifecycleListener != null) {
            BugRegisterHandler.onDialogDestroyed(this);
        }
        // Drops the views and listeners the controller holds; no code that runs after this point
        // may read controller.
        this.controller = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (controller.lifecycleListener != null) {
            BugRegisterHandler.onDialogDestroyed(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            // A resource id of 0 keeps the window's default animations.
            if (controller.windowAnimations > 0) {
                window.setWindowAnimations(controller.windowAnimations);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Values are either pixels or the constants resolved in Builder.create (-2 for wrap,
            // -1 for match). For example, a percentage width of 702 is applied as 702 px.
            params.width = controller.width;
            params.height = controller.height;
            params.dimAmount = controller.dimAmount;
            params.gravity = controller.gravity;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // The cancel flags copied from the builder params are pushed to the dialog here, once the
        // view exists.
        dialog.setCancelable(controller.cancelable);
        dialog.setCanceledOnTouchOutside(controller.canceledOnTouchOutside);
        // This runs only when both buttons exist in the layout. The bottom bar is shown, and if
        // one button stayed GONE the other gets the single-button background. Builder.create makes
        // a button visible only when its text is non-null.
        if (controller.negativeButton != null && controller.positiveButton != null) {
            if (controller.bottomLayout != null) {
                controller.bottomLayout.setVisibility(View.VISIBLE);
            }
            if (controller.negativeButton.getVisibility() == View.GONE) {
                controller.positiveButton.setBackgroundResource(R.drawable.bg_dialog_bottom_selector_only);
            } else if (controller.positiveButton.getVisibility() == View.GONE) {
                controller.negativeButton.setBackgroundResource(R.drawable.bg_dialog_bottom_selector_only);
            }
        }
        // The view-created listener runs last, after the button styling, so it can override what
        // was set above.
        if (controller.viewCreatedListener != null) {
            //控制布局
            controller.viewCreatedListener.onViewCreated(this, contentView);
        }
    }


    /**
     * Collects settings in a params object and turns them into a shown dialog in create. Each
     * setter returns the builder for chaining.
     */
    public static class Builder {
        public final ZTPDialogController.ZTPDialogParams params;

        public Builder(@NonNull Context context) {
            // The context must be an AppCompatActivity because create casts it to Activity for the
            // display size and to AppCompatActivity for the support fragment manager.
            if (!(context instanceof AppCompatActivity)) {
                throw new IllegalArgumentException("Context must be AppCompatActivity");
            }
            params = new ZTPDialogController.ZTPDialogParams(context);
        }

        // Setters of the params the window APIs and permission screens use (each sets one field).
        public Builder setTitle(@Nullable CharSequence title) { params.title = title; return this; }

        public Builder setMessage(@Nullable CharSequence message) { params.message = message; return this; }

        public Builder setLayoutResId(int layoutResId) { params.layoutResId = layoutResId; return this; }

        public Builder setViewListener(ZTPDialogInterface.ViewCreatedListener listener) { params.viewCreatedListener = listener; return this; }

        public Builder setWidthType(ZTPDialogSizeType widthType) { params.widthType = widthType; return this; }

        public Builder setHeightType(ZTPDialogSizeType heightType) { params.heightType = heightType; return this; }

        public Builder setGravity(int gravity) { params.gravity = gravity; return this; }

        public Builder setWindowAnimations(int windowAnimations) { params.windowAnimations = windowAnimations; return this; }

        public Builder setCancelable(boolean cancelable) { params.cancelable = cancelable; return this; }

        public Builder setCanceledOnTouchOutside(boolean canceled) { params.canceledOnTouchOutside = canceled; return this; }

        /**
         * With null text the button keeps its layout state and gets no click handler. With a null
         * listener it still gets a handler, which then does nothing.
         */
        public Builder setNegativeButton(@Nullable CharSequence text, ZTPDialogInterface.ButtonClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@Nullable CharSequence text, ZTPDialogInterface.ButtonClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public ZTPDialog create() {
            // Each call builds a fresh dialog but reuses this builder's params, including the
            // customView inflated on the first call.
            ZTPDialog dialog = new ZTPDialog();
            ZTPDialogController.ZTPDialogParams p = params;
            ZTPDialogController c = dialog.controller;
            if (params.customView == null) {
                // The layout is inflated without a parent, so the inflater does not apply the
                // layout params declared on its root.
                p.customView = p.layoutInflater.inflate(p.layoutResId, null);
            }
            c.rootView = p.customView;
            // Any of these lookups can return null when the layout lacks that id, and the steps
            // below check each view before using it.
            c.titleView = c.rootView.findViewById(R.id.dialog_title);
            c.contentView = c.rootView.findViewById(R.id.dialog_content);
            c.contentContainer = c.rootView.findViewById(R.id.dialog_content_view);
            c.bottomLayout = c.rootView.findViewById(R.id.dialog_bottom);
            c.negativeButton = c.rootView.findViewById(R.id.dialog_negative);
            c.positiveButton = c.rootView.findViewById(R.id.dialog_positive);
            if (p.title != null && c.titleView != null) {
                c.titleView.setVisibility(View.VISIBLE);
                c.titleView.setText(params.title);
            }
            if (p.message != null && c.contentView != null) {
                c.contentView.setVisibility(View.VISIBLE);
                c.contentView.setText(params.message);
                // Lets a long message scroll inside the TextView.
                c.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            if (p.positiveText != null && c.positiveButton != null) {
                c.positiveButton.setVisibility(View.VISIBLE);
                c.positiveButton.setText(p.positiveText);
                c.positiveButton.setOnClickListener(new PositiveClickListener(c, params.positiveListener));
            }
            if (p.negativeText != null && c.negativeButton != null) {
                c.negativeButton.setVisibility(View.VISIBLE);
                c.negativeButton.setText(p.negativeText);
                c.negativeButton.setOnClickListener(new NegativeClickListener(c, p.negativeListener));
            }
            // With WRAP_CONTENT or MATCH_PARENT the width becomes the matching layout constant.
            // With a percentage it is display width times widthPercent, for example 1080 × 0.65 =
            // 702 px, and 0 when there is no display.
            if (p.widthType == ZTPDialogSizeType.WRAP_CONTENT) {
                p.widthPx = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (p.widthType == ZTPDialogSizeType.MATCH_PARENT) {
                p.widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                Activity activity = (Activity) p.context;
                Point point = new Point();
                Display display = activity.getWindowManager().getDefaultDisplay();
                int sx;
                if (display != null) {
                    display.getSize(point);
                    sx = point.x;
                } else {
                    sx = 0;
                }
                p.widthPx = (int) (sx * p.widthPercent);
            }
            c.width = p.widthPx;
            // Height follows the same rule but subtracts the system status bar height before
            // scaling. For example, (2340 − 80) × 0.65 = 1469 px. This overwrites the shared
            // screenSize point.
            if (p.heightType == ZTPDialogSizeType.WRAP_CONTENT) {
                p.heightPx = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (p.heightType == ZTPDialogSizeType.MATCH_PARENT) {
                p.heightPx = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                Activity activity = (Activity) p.context;
                Display display = activity.getWindowManager().getDefaultDisplay();
                int sy;
                if (display != null) {
                    display.getSize(ZTPDialogController.screenSize);
                    Resources resources = activity.getResources();
                    sy = ZTPDialogController.screenSize.y
                            - resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
                } else {
                    sy = 0;
                }
                p.heightPx = (int) (sy * p.heightPercent);
            }
            c.height = p.heightPx;
            c.cancelable = p.cancelable;
            c.canceledOnTouchOutside = p.canceledOnTouchOutside;
            c.dimAmount = p.dimAmount;
            c.gravity = p.gravity;
            c.windowAnimations = p.windowAnimations;
            c.styleRes = 0;
            c.dismissListener = p.dismissListener;
            c.viewCreatedListener = p.viewCreatedListener;
            c.itemClickListener = null;
            c.lifecycleListener = p.lifecycleListener;
            Activity activity = (Activity) p.context;
            // When the activity is finishing or destroyed, the dialog is returned fully configured
            // but never added to a fragment manager.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return dialog;
            }
            FragmentManager manager = ((AppCompatActivity) p.context).getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Any fragment already registered under this tag is removed in its own commit before
            // the new dialog is added.
            Fragment prev = manager.findFragmentByTag(dialog.tag);
            if (prev != null) {
                transaction.remove(prev);
                transaction.commitAllowingStateLoss();
            }
            try {
                //通过反射设置显示状态，再以允许状态丢失的方式提交
                Field filedMDismissed = DialogFragment.class.getDeclaredField("mDismissed");
                filedMDismissed.setAccessible(true);
                filedMDismissed.set(dialog, false);
                Field filedMShowByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                filedMShowByMe.setAccessible(true);
                filedMShowByMe.set(dialog, true);
                FragmentTransaction tx = manager.beginTransaction();
                tx.add(dialog, dialog.tag);
                tx.commitAllowingStateLoss();
            } catch (Exception e) {
                // If the private fields cannot be reached, the standard show is used instead, and
                // it commits without allowing state loss.
                dialog.show(manager, dialog.tag);
            } finally {
                // Runs whether the reflective add or the fallback show was used. This notification
                // depends on the dismiss listener, while the destroy reports depend on the
                // lifecycle listener.
                if (dialog.controller.dismissListener != null) {
                    BugRegisterHandler.onDialogShown(dialog);
                }
            }
            return dialog;
        }
    }
}
