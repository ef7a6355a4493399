/*
 * Builds, in code, a bottom-anchored dialog whose white panel stacks a bar (cancel button,
 * stretching title, confirm button) above wheelsLayout, an empty row that subclasses fill with
 * their wheels after this constructor returns. Subclasses also set cancelListener after super(),
 * which works because the click handlers read the field only when clicked. Callers then use show()
 * and dismiss(); the dialog, panel and buttons are public so they can be restyled.
 */
package com.brivitro.framework.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitro.framework.pickerview.R;

/**
 * The picker's bottom dialog: a title bar (cancel, title, confirm) over a row of wheels. Confirm
 * hands the selection to the subclass's returnData, cancel to the cancel listener; both close the
 * dialog.
 */
public abstract class BasePickerView {
    public final Context context;
    public final Dialog dialog;
    public final FrameLayout rootView;
    public final LinearLayout contentContainer;
    public final LinearLayout wheelsLayout;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView titleView;
    public View.OnClickListener cancelListener;

    public BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = button("取消");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        confirmButton = button("确定");
        bar.addView(cancelButton);
        // Zero width with weight 1 gives the title all the space left between the two buttons,
        // keeping them at the edges.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirmButton);
        contentContainer.addView(bar);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsLayout);
        // Bottom gravity inside the frame keeps the panel at the bottom edge even if the frame is
        // laid out taller than the panel.
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            // Data is delivered before dismiss, so returnData reads the wheels while the dialog is
            // still open.
            returnData(v);
            dismiss();
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
        }
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(Color.rgb(0x05, 0x7d, 0xff));
        // 16 dp converted to pixels for this display; e.g. at density 2.0 the buttons get 32 px
        // left and right and 16 px top and bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        b.setPadding(pad, pad / 2, pad, pad / 2);
        return b;
    }

    /** Applies the title and the bar's text sizes (sp). */
    void applyTitle(String title, int titleSize, int buttonSize) {
        // A null title or non-positive size leaves the current value unchanged.
        if (title != null) titleView.setText(title);
        if (titleSize > 0) titleView.setTextSize(titleSize);
        if (buttonSize > 0) {
            cancelButton.setTextSize(buttonSize);
            confirmButton.setTextSize(buttonSize);
        }
    }

    /** Delivers the current selection; called when confirm is clicked. */
    public abstract void returnData(View confirm);

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Set after show() so the window spans the full screen width instead of the dialog's
            // default width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
