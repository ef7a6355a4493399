/*
 * A mutable holder of one dialog's settings and inflated views, shared by the dialog fragment and
 * its button and list click listeners. ZTPDialogParams holds the builder's inputs with their
 * defaults. Builder.create resolves them and copies them onto the controller, which the fragment
 * then reads during its lifecycle.
 */
package com.brivitro.framework.zdialog;

import com.brivitro.framework.zdialog.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ZTPDialogController {
    /**
     * One point shared by every controller, used as scratch space for the display size when
     * resolving percentage heights. Its contents are valid only right after getSize fills it.
     */
    public static Point screenSize = new Point();
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public float dimAmount;
    public int gravity;
    /**
     * Weak, so listeners that hold the controller do not keep the dialog alive. get() returns null
     * once the dialog has been collected.
     */
    public WeakReference<ZTPDialogInterface> dialogRef;
    public View rootView;
    public TextView titleView;
    public TextView contentView;
    public FrameLayout contentContainer;
    public LinearLayout bottomLayout;
    public Button negativeButton;
    public Button positiveButton;
    /**
     * Either a pixel size or a ViewGroup.LayoutParams constant (-2 for wrap, -1 for match),
     * written into the window attributes in onStart.
     */
    public int width;
    public int height;
    public int windowAnimations;
    /**
     * Applied in onCreate only when greater than 0.
     */
    public int styleRes;
    public ZTPDialogInterface.DismissListener dismissListener;
    public ZTPDialogInterface.ViewCreatedListener viewCreatedListener;
    public ZTPDialogInterface.LifecycleListener lifecycleListener;
    public ZTPDialogInterface.ItemClickListener itemClickListener;

    public ZTPDialogController(ZTPDialogInterface dialog) {
        this.dialogRef = new WeakReference<ZTPDialogInterface>(dialog);
    }

    public static class ZTPDialogParams {
        public final Context context;
        public final LayoutInflater layoutInflater;
        public int layoutResId;
        public View customView;
        public ZTPDialogSizeType widthType;
        public float widthPercent;
        public ZTPDialogSizeType heightType;
        public float heightPercent;
        /**
         * Outputs written by Builder.create; any value set before create is overwritten.
         */
        public int widthPx;
        public int heightPx;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public float dimAmount;
        public int gravity;
        public CharSequence title;
        public CharSequence message;
        public ZTPDialogInterface.ButtonClickListener positiveListener, negativeListener;
        public CharSequence positiveText, negativeText;
        public int windowAnimations;
        public ZTPDialogInterface.DismissListener dismissListener;
        public ZTPDialogInterface.ViewCreatedListener viewCreatedListener;
        public ZTPDialogInterface.LifecycleListener lifecycleListener;

        @SuppressLint("WrongConstant")
        public ZTPDialogParams(Context context) {
            this.context = context;
            // Defaults are the built-in dialog layout, 65% of the display width, and a wrapped
            // height. heightPercent applies only once the height type is switched to percentage.
            // The dialog is also cancelable by back and by outside touch, centered, and dims what
            // is behind it by half.
            this.layoutResId = R.layout.ztp_dialog2_layout;
            this.widthType = ZTPDialogSizeType.PRRCENTAGE;
            this.widthPercent = 0.65f;
            this.heightType = ZTPDialogSizeType.WRAP_CONTENT;
            this.heightPercent = 0.65f;
            this.cancelable = true;
            this.canceledOnTouchOutside = true;
            this.gravity = Gravity.CENTER;
            this.dimAmount = 0.5f;
            // layout_inflater is the system service name for the LayoutInflater, and the lint
            // suppression covers passing it as a raw string.
            this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        }
    }
}
